/*
 * Hosts the feature-flag debug menu in a Compose view inside a view-binding layout. onCreateView
 * inflates the binding, ties disposal of the composition to the view tree lifecycle, and wires
 * back clicks to popping the back stack and flag clicks to navigating to the detail destination.
 * The binding exists only between onCreateView and onDestroyView.
 */
package com.va.lottery.feature_flags

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.fragment.findNavController
import app.helpers.navigateSafely
import app.di4.FeatureFlagDetailDirections
import app.ui.binding.FeatureFlagDebugMenuBinding
import com.va.lottery.BaseFragment

class FeatureFlagDebugMenuFragment :
    BaseFragment() {
    private var _binding: FeatureFlagDebugMenuBinding? = null

    /**
     * Throws if read outside that window, that is before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FeatureFlagDebugMenuBinding.inflate(inflater, container, false)

        binding.composableFeatureFlagDebugMenu.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )

        binding.composableFeatureFlagDebugMenu.setContent {
            FeatureFlagDebugMenuComposable(
                onBackClick = { findNavController().popBackStack() },
                onFeatureFlagClick = { featureFlag ->
                    findNavController().navigateSafely(
                        FeatureFlagDetailDirections(featureFlag)
                    )
                }
            )
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Clearing it drops the reference to the view hierarchy, since the fragment can outlive
        // its view.
        _binding = null
    }
}
