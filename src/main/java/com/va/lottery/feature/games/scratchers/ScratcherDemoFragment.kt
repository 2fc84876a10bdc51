/*
 * Shows a scratch-ticket demo, as a full-screen translucent dialog, built from two image links
 * kept in the fragment arguments. onCreateView checks a feature flag and builds either a Compose
 * screen that gets both links or an XML layout whose scratch view Glide fills. On the XML path the
 * revealed image becomes the view's drawable and the unrevealed image is passed as a bitmap to
 * setUnrevealedBitmap. Two load flags, shared by all four Glide callbacks, keep the ticket hidden
 * until both images succeed, and an error StateFlow drives an error view whose retry calls
 * loadImages again. binding exists only on the XML path, so loadImages must run after
 * createXmlView inflates it.
 */
package com.va.lottery.feature.games.scratchers

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.constraintlayout.widget.ConstraintLayout
import app.compose.lambda.InjectableFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.va.lottery.R
import com.va.lottery.feature_flags.FeatureFlagRepository
import com.va.lottery.feature_flags.FeatureFlags
import com.va.lottery.view.errors.ErrorViewType
import com.va.lottery.view.errors.compose.ErrorView
import app.ui.binding.ScratchTicketBinding
import app.helpers.getMarginLayoutParams
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class ScratcherDemoFragment() : InjectableFragment() {
    // The links are kept in the arguments, so the fragment the system re-creates (rotation,
    // process restore) through the no-argument constructor still has them.
    constructor(exampleImage: String, exampleImageRevealed: String) : this() {
        arguments = Bundle().apply {
            putString("exampleImage", exampleImage)
            putString("exampleImageRevealed", exampleImageRevealed)
        }
    }

    /**
     * Both getters read the arguments on every access and throw if the fragment was built without
     * the two-link constructor.
     */
    private val exampleImage: String get() = requireArguments().getString("exampleImage")!!
    private val exampleImageRevealed: String get() = requireArguments().getString("exampleImageRevealed")!!
    private lateinit var binding: ScratchTicketBinding

    /**
     * Must be assigned before onCreateView reads it, or the lateinit access throws.
     */
    lateinit var featureFlagRepository: FeatureFlagRepository

    /**
     * A failure resets only its own flag. A success sets its flag and clears the error only when
     * the other flag is already true.
     */
    private var topImageLoaded: Boolean = false
    private var bottomImageLoaded: Boolean = false

    /**
     * Null hides the error view and any non-null value shows it.
     */
    private val _error = MutableStateFlow<ErrorViewType?>(null)
    private val error = _error.asStateFlow()

    private fun displayImagesTogether() {
        // Show the ticket only once both images are ready
        if (topImageLoaded && bottomImageLoaded) {
            binding.scratchImage.visibility = View.VISIBLE
        }
    }

    /**
     * The two requests finish in either order. For example, if the bitmap arrives first,
     * bottomImageLoaded becomes true while top is still false, so the view stays invisible and the
     * error is kept. When the drawable then arrives, both flags are true, so the error clears and
     * the view is shown. A retry does not reset the flags first.
     */
    fun loadImages() {
        Glide.with(this)
            .load(exampleImageRevealed)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean,
                ): Boolean {
                    binding.scratchImage.visibility = View.GONE
                    _error.value = ErrorViewType.GENERIC_ERROR
                    topImageLoaded = false
                    // Returning false lets Glide go on with its usual failure handling for the
                    // target.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean,
                ): Boolean {
                    // INVISIBLE rather than VISIBLE keeps the revealed image from showing before
                    // the mask is ready, while still keeping its place in the layout.
                    binding.scratchImage.visibility = View.INVISIBLE
                    topImageLoaded = true
                    if (bottomImageLoaded) {
                        _error.value = null
                    }
                    displayImagesTogether()
                    return false
                }
            })
            .into(binding.scratchImage)

        Glide.with(this).asBitmap().load(exampleImage).into(object : CustomTarget<Bitmap>() {
            override fun onLoadCleared(placeholder: Drawable?) {
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                binding.scratchImage.visibility = View.GONE
                bottomImageLoaded = false
                _error.value = ErrorViewType.GENERIC_ERROR
                super.onLoadFailed(errorDrawable)
            }

            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                val params = binding.scratchImage.layoutParams as ConstraintLayout.LayoutParams

                // Keep the view at the bitmap's aspect ratio, filling the longer side
                params.dimensionRatio = "${resource.width}:${resource.height}"

                // For a 600x400 bitmap the ratio is "600:400", the width fills the parent and the
                // zero height is worked out from the ratio. A square or portrait bitmap fills the
                // height instead and gets its width from the ratio.
                if (resource.width > resource.height) {
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT
                    params.height = 0
                } else {
                    params.width = 0
                    params.height = ViewGroup.LayoutParams.MATCH_PARENT
                }
                binding.scratchImage.layoutParams = params

                binding.scratchImage.visibility = View.INVISIBLE
                binding.scratchImage.setUnrevealedBitmap(resource)
                bottomImageLoaded = true
                if (topImageLoaded) {
                    _error.value = null
                }
                displayImagesTogether()
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NO_FRAME,
            android.R.style.Theme_Translucent_NoTitleBar,
        )

        setCancelable(true)
    }

    private fun createComposeView(): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view tree's lifecycle is destroyed, so it does not
            // outlive the fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                ScratcherDemoScreen(
                    onClose = { dismiss() },
                    maskUrl = exampleImage,
                    cardUrl = exampleImageRevealed,
                )
            }
        }
    }

    private fun createXmlView(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): View {
        binding = ScratchTicketBinding.inflate(inflater, container, false)

        binding.composeErrorView.setContent {
            // Whether the error view appears depends only on whether the value is null. The view
            // always shows the generic error type, whatever the value is.
            error.collectAsState().value?.let {
                ErrorView(errorType = ErrorViewType.GENERIC_ERROR, onRetry = { loadImages() }, analytics = null)
            }
        }

        // The top margin is the system top inset plus margin_s, so the close control sits below
        // the status bar. Consuming the insets stops them from reaching other views.
        binding.closeContainer.setOnApplyWindowInsetsListener { v, insets ->
            v.getMarginLayoutParams().apply {
                topMargin = insets.systemWindowInsetTop +
                    resources.getDimensionPixelSize(R.dimen.margin_s)
            }

            insets.consumeSystemWindowInsets()
        }

        binding.exampleTicketUnrevealed.setOnClickListener { dismiss() }

        loadImages()

        return binding.root
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The flag is read each time the view is created, so a re-created view can switch between
        // the two layouts.
        return if (featureFlagRepository.readFeatureFlag(FeatureFlags.V2ScratcherDetailsFeatureFlag)) {
            createComposeView()
        } else {
            createXmlView(inflater, container)
        }
    }

    override fun onStart() {
        super.onStart()
        // dialog is null when the fragment is not shown as a dialog. Otherwise the window is
        // stretched to full screen with a transparent background, so only the content is drawn.
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setBackgroundDrawableResource(android.R.color.transparent)
        }
    }
}
