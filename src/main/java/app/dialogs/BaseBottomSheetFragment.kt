/*
 * Makes bottom sheet dialogs draw edge to edge: onCreate fixes one theme, onCreateDialog builds a
 * ThemedBottomSheetDialog with that theme, and once its window is attached the sheet stops fitting
 * system windows and pads its own bottom by the system inset instead. Subclasses always get this
 * theme because onCreate is final, though they may still override onCreateDialog.
 */
package app.dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BaseBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * Being final stops subclasses from skipping setStyle, which has to run before onCreateDialog
     * reads theme.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, 2132083151)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // theme here returns the style set by setStyle in onCreate.
        return ThemedBottomSheetDialog(requireContext(), theme)
    }

    /**
     * The window and the Material sheet views only exist once the dialog is attached, so all inset
     * setup waits for onAttachedToWindow and runs after the base dialog's own handling.
     */
    class ThemedBottomSheetDialog(context: Context, theme: Int) : BottomSheetDialog(context, theme) {
        override fun onAttachedToWindow() {
            super.onAttachedToWindow()
            window?.apply {
                // Allow content to draw behind system bars
                WindowCompat.setDecorFitsSystemWindows(this, false)
            }

            // Manually disable auto-handling of insets for children
            val coordinator = findViewById<View>(R.id.coordinator)
            // findViewById returns null when the layout has no such id, and that step is then
            // skipped.
            coordinator?.fitsSystemWindows = false

            val container = findViewById<View>(R.id.container)
            container?.fitsSystemWindows = false

            val bottomSheet = findViewById<ViewGroup>(R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                // Handle the bottom inset on the sheet itself
                ViewCompat.setOnApplyWindowInsetsListener(bottomSheet) { _, insets ->
                    val systemInsets = insets.getInsets(527)
                    // Only the bottom padding changes, so each inset pass replaces the last one
                    // rather than adding to it: a bottom inset of 48 px gives 48 px of padding,
                    // and a later pass reporting 0 brings it back to 0.
                    bottomSheet.setPaddingRelative(bottomSheet.paddingStart, bottomSheet.paddingTop, bottomSheet.paddingEnd, systemInsets.bottom)
                    // Returning CONSUMED keeps the insets from reaching the sheet's children, so
                    // they do not pad a second time.
                    WindowInsetsCompat.CONSUMED
                }
            }
        }
    }
}
