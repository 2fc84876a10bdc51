/*
 * Hosts the zenvodex creation flow in a container whose outline shape depends on tablet or phone
 * layout. The container is clipped to that outline and given a white background. The first
 * fragment, the game chooser, is added only on a fresh start.
 */
package com.va.lottery.feature.pelmeren.create

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.fragment.app.f_2
import base.BaseActivity
import com.va.lottery.R
import createplayslip.ChooseZenvodexGameFragment
import util.MarkerIconFactory

class CreateZenvodexActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        configureWindow()
        setContentView(R.layout.activity_create_zenvodex)

        val container: View = findViewById(R.id.container)

        // The isTablet resource picks which outline provider shapes the container.
        val inTablet = resources.getBoolean(R.bool.isTablet)
        if (inTablet) {
            container.outlineProvider = MarkerIconFactory.tabletOutlineProvider
        } else {
            container.outlineProvider = MarkerIconFactory.phoneOutlineProvider
        }
        // Clipping makes the container's content follow the chosen outline shape.
        container.clipToOutline = true
        container.background = ColorDrawable(ContextCompat.getColor(this, R.color.white))

        val paddingAdjuster = f_2(this, container)
        // The result built from this activity and the container becomes the container's window
        // insets listener.
        ViewCompat.setOnApplyWindowInsetsListener(container, paddingAdjuster)

        // On recreation the fragment manager restores its fragments itself, so the chooser is only
        // added when there is no saved state. Otherwise a second copy would be stacked.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                val fragment: Fragment = ChooseZenvodexGameFragment()
                fragment.arguments = Bundle()
                add(R.id.container, fragment, "tag_choose_zenvodex_game")
            }
        }
    }

    companion object {

        const val DEFAULT_POSITION = 0
    }
}
