package com.va.lottery.feature.games.scratchers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.DialogFragment
import app.theme.LotteryTheme
import com.va.lottery.R
import com.va.lottery.feature_flags.FeatureFlagRepository

/**
 * Demo scratch ticket in a full-screen dialog: the example ticket's cover ([ARG_EXAMPLE_IMAGE]) is
 * scratched off to show the revealed ticket ([ARG_EXAMPLE_IMAGE_REVEALED]).
 */
class ScratcherDemoFragment : DialogFragment() {

    /** Set by the fragment component (FragmentComponentImpl.injectScratcherDemo). */
    lateinit var featureFlagRepository: FeatureFlagRepository

    private val exampleImage: String? get() = arguments?.getString(ARG_EXAMPLE_IMAGE)
    private val exampleImageRevealed: String? get() = arguments?.getString(ARG_EXAMPLE_IMAGE_REVEALED)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.Theme_App_BottomSheetDialog)
        isCancelable = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                LotteryTheme {
                    ScratcherDemoScreen(
                        maskUrl = exampleImage,
                        cardUrl = exampleImageRevealed,
                        onClose = { dismiss() },
                    )
                }
            }
        }

    companion object {
        const val ARG_EXAMPLE_IMAGE = "exampleImage"
        const val ARG_EXAMPLE_IMAGE_REVEALED = "exampleImageRevealed"
        const val TAG = "scratcherDemo"

        fun newInstance(exampleImage: String?, exampleImageRevealed: String?): ScratcherDemoFragment =
            ScratcherDemoFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_EXAMPLE_IMAGE, exampleImage)
                    putString(ARG_EXAMPLE_IMAGE_REVEALED, exampleImageRevealed)
                }
            }
    }
}
