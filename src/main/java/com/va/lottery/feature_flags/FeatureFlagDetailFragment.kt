/*
 * Shows the details of one feature flag, which arrives as a navigation argument, by hosting a
 * Compose composable inside a view-binding layout. The binding exists only between onCreateView
 * and onDestroyView. The composable's back action pops the fragment off the navigation back stack.
 */
package com.va.lottery.feature_flags

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.binding.FeatureFlagDetailBinding

class FeatureFlagDetailFragment : Fragment() {

    private var _binding: FeatureFlagDetailBinding? = null

    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that window.
     */
    private val binding get() = _binding!!

    val viewModel: FeatureFlagDebugMenuViewModel by viewModels()

    private val args by navArgs<FeatureFlagDetailFragmentArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FeatureFlagDetailBinding.inflate(inflater, container, false)

        binding.composableFeatureFlagDetail.apply {
            // Ties disposal of the composition to the fragment's view lifecycle rather than to the
            // fragment itself, so it ends together with the binding.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                FeatureFlagDetailComposable(
                    featureFlag = args.FeatureFlag,
                    navigateBack = {
                        this@FeatureFlagDetailFragment.findNavController().popBackStack()
                    },
                )
            }
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference, because a fragment on the back stack outlives its view and
        // would otherwise keep the destroyed hierarchy alive.
        _binding = null
    }
}
