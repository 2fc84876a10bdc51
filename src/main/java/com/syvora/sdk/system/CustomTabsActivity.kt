/*
 * Opens the EXTERNAL_URL extra in a Custom Tab and finishes when that tab returns a result, or at
 * once if the extra is missing. The result launcher is registered on every onCreate, but the tab
 * is launched only on a first creation. After recreation the activity re-registers and only waits
 * for the tab's result.
 */
package com.syvora.sdk.system

import android.net.Uri
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.browser.customtabs.CustomTabsIntent
import com.syvora.sdk.infrastructure.logger.Logger

/**
 * CustomTabsActivity - окно Chrome Custom Tabs
 *
 * CustomTabsActivity стартует с параметрами:
 * - экстра-строка EXTERNAL_URL с url-ссылкой, которую необходимо открыть в Custom Tabs
 */
class CustomTabsActivity : DialogActivity() {
    companion object {
        const val EXTERNAL_URL = "external_url"
    }

    /**
     * Set in onCreate from savedInstanceState. It is true after a configuration change or a
     * process restore, so the tab is not opened twice.
     */
    private var isRecreated = false

    /**
     * Регистрируем запуск CustomTab через ActivityResult API
     */
    private fun launchCustomTabs(url: String) {
        val customTabsResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            Logger.logD(this, "Custom tabs has been closed")
            finish()
        }

        Logger.logD(this, "Launch custom tabs with - $url")

        // запускаем Custom Tabs
        if (!isRecreated) {
            customTabsResultLauncher.launch(
                CustomTabsIntent.Builder().build().intent.setData(Uri.parse(url))
            )
        }
    }

    private fun parseIntent() {
        intent.getStringExtra(EXTERNAL_URL)?.also {
            launchCustomTabs(it)
        } ?: run {
            finish()
        }
    }

    override fun onCreate(
        savedInstanceState: Bundle?
    ) {
        super.onCreate(savedInstanceState)

        isRecreated = savedInstanceState != null
        parseIntent()
    }
}
