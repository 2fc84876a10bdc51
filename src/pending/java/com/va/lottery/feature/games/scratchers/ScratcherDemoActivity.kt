/*
 * Shows a demo scratch-off ticket by loading two image URLs from the launching intent with Glide.
 * The revealed artwork goes straight into the ScratchImageView, and the unrevealed artwork is
 * loaded as a bitmap and handed to that view. Two flags record which load has finished, and the
 * view stays invisible until both are set. A failure in either load hides the view and shows a
 * generic error screen, whose button runs both loads again. Views and URLs must be bound in
 * onCreate before loadTicketImages runs.
 */
package com.va.lottery.feature.games.scratchers

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.updatePadding

import base.BaseActivity

import com.bumptech.glide.Glide
import com.va.lottery.R
import com.va.lottery.view.ScratchImageView
import com.va.lottery.view.errors.ErrorView

import com.va.lottery.view.errors.ErrorViewType

import imageload.DataSource

import com.va.lottery.feature.games.printnplay.ImageLoadListener

import imagetarget.BitmapTarget
import imagetarget.Target

class ScratcherDemoActivity : BaseActivity() {

    private lateinit var exampleTicketImage: String
    private lateinit var exampleTicketImageRevealed: String

    /**
     * Each flag is set by its own load callback and cleared only by its own failure callback, and
     * both are read together by showScratcherIfReady.
     */
    private var revealImageLoaded = false
    private var unrevealedImageLoaded = false

    private lateinit var closeContainer: LinearLayout

    private lateinit var scratcherImageView: ScratchImageView
    private lateinit var closeButton: FrameLayout
    private lateinit var errorScreen: ErrorView

    fun loadTicketImages() {
        Glide.with(this)
            .load(exampleTicketImageRevealed)
            .listener(object : ImageLoadListener<Drawable>() {
                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    dataSource: DataSource
                ) {
                    // Invisible rather than visible, so the view keeps its layout space while a
                    // ticket with only one of its two images stays hidden.
                    scratcherImageView.isInvisible = true
                    revealImageLoaded = true
                    showScratcherIfReady(revealImageLoaded, unrevealedImageLoaded)
                }

                override fun onLoadFailed(target: Target<Drawable>): Boolean {
                    // Gone rather than invisible, so the error screen takes over the space.
                    scratcherImageView.isGone = true
                    errorScreen.setErrorType(ErrorViewType.GENERIC_ERROR)
                    errorScreen.isVisible = true
                    revealImageLoaded = false
                    return false
                }
            })
            .into(scratcherImageView)

        Glide.with(this)
            .asBitmap()
            .load(exampleTicketImage)
            .into(object : BitmapTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap) {
                    // For example, a 600x400 bitmap gives the ratio "600:400" and is wider than
                    // tall, so the width fills the parent and a height of 0 is derived from the
                    // ratio. A square image takes the else branch and fills the height instead.
                    val layoutParams =
                        scratcherImageView.layoutParams as ConstraintLayout.LayoutParams
                    val aspectRatioUnrevealed =
                        "${resource.width}:${resource.height}"
                    layoutParams.dimensionRatio = aspectRatioUnrevealed
                    if (resource.width > resource.height) {
                        layoutParams.width = ConstraintLayout.LayoutParams.MATCH_PARENT
                        layoutParams.height = 0
                    } else {
                        layoutParams.width = 0
                        layoutParams.height = ConstraintLayout.LayoutParams.MATCH_PARENT
                    }
                    // The params must be reassigned for the changed width, height and ratio to
                    // take effect.
                    scratcherImageView.layoutParams = layoutParams
                    scratcherImageView.isInvisible = true
                    scratcherImageView.setUnrevealedBitmap(resource)
                    unrevealedImageLoaded = true
                    showScratcherIfReady(revealImageLoaded, unrevealedImageLoaded)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    scratcherImageView.isGone = true
                    errorScreen.setErrorType(ErrorViewType.GENERIC_ERROR)
                    errorScreen.isVisible = true
                    unrevealedImageLoaded = false
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
    }

    // Shows the scratcher only once both ticket images have loaded.
    private fun showScratcherIfReady(revealImageLoaded: Boolean, unrevealedImageLoaded: Boolean) {
        val revealImageLoaded1 = revealImageLoaded
        val unrevealedImageLoaded1 = unrevealedImageLoaded
        // Whichever callback finishes second sees both flags true, shows the scratcher and hides
        // any error screen left from an earlier failure.
        if (revealImageLoaded1 && unrevealedImageLoaded1) {
            scratcherImageView.isVisible = true
            errorScreen.isGone = true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initialize()
        setContentView(R.layout.activity_scratcher_demo)
        val revealLabel: TextView = findViewById(R.id.reveal_label)
        closeContainer = findViewById(R.id.close_container)
        errorScreen = findViewById(R.id.scratcher_demo_error_screen)


        scratcherImageView = findViewById(R.id.example_ticket_unrevealed)
        closeButton = findViewById(R.id.scratcher_demo_close_button)

        // A missing extra becomes an empty string, so both lateinit fields are set before
        // loadTicketImages reads them.
        exampleTicketImage = intent.getStringExtra(ARG_EXAMPLE_TICKET_IMAGE) ?: ""
        exampleTicketImageRevealed = intent.getStringExtra(ARG_EXAMPLE_TICKET_IMAGE_REVEALED) ?: ""

        // Retry restarts both loads, including one that had already succeeded.
        errorScreen.setOnErrorButtonClickedListener {
            loadTicketImages()
        }

        closeContainer.setOnApplyWindowInsetsListener { _, insets ->
            closeContainer.updatePadding(top = insets.systemWindowInsetTop)
            insets
        }
        closeButton.setOnClickListener {
            finish()
        }
        loadTicketImages()
    }

    companion object {

        /**
         * Intent extra keys read in onCreate.
         */
        private const val ARG_EXAMPLE_TICKET_IMAGE = "args_example_image"
        private const val ARG_EXAMPLE_TICKET_IMAGE_REVEALED = "args_example_image_revealed"
    }
}
