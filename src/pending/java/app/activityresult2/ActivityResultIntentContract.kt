package app.activityresult2

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult

/** Contract that launches the given intent and hands back the raw result code and data. */
class ActivityResultIntentContract : ActivityResultContract<Intent, ActivityResult>() {

    /**
     * The caller's intent is launched unchanged, with nothing added to it.
     */
    override fun createIntent(context: Context, input: Intent): Intent {
        return input
    }

    /**
     * Result code and data are passed through as given, including a null intent.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult {
        return ActivityResult(resultCode, intent)
    }
}
