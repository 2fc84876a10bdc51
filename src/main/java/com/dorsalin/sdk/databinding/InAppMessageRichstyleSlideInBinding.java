/*
 * Gives typed access to the views of the in_app_message_richstyle_slide_in layout. The inflate
 * overloads create the layout and hand its root to bind. bind finds all ten public views by id in
 * a fixed nested order and builds an instance only if each was found. Otherwise it throws a
 * NullPointerException naming the first missing one. None of the public fields refers to the root:
 * the root is kept only in rootView, which getRoot returns.
 */
package com.dorsalin.sdk.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.dorsalin.sdk.R;
import com.dorsalin.sdk.view.component.InAppCloseButtonView;
import com.dorsalin.sdk.view.component.InAppImageView;
import com.dorsalin.sdk.view.component.InAppLabelView;
import com.dorsalin.sdk.view.layout.FrameLayoutWithoutOverflow;
import com.dorsalin.sdk.view.layout.RowFlexLayout;

/**
 * A constructed instance has no null field, since bind calls the constructor only after all ten
 * lookups succeed.
 */
public final class InAppMessageRichstyleSlideInBinding implements ViewBinding {
    /**
     * A CoordinatorLayout, filled by a cast in bind. That cast runs only after every lookup has
     * passed.
     */
    @NonNull
    private final CoordinatorLayout rootView;
    @NonNull
    public final InAppCloseButtonView buttonClose;
    @NonNull
    public final RowFlexLayout buttonsContainer;
    @NonNull
    public final FrameLayoutWithoutOverflow inAppMessageSlideInBackground;
    @NonNull
    public final InAppImageView inAppMessageSlideInBackgroundImage;
    @NonNull
    public final LinearLayout inAppMessageSlideInBody;
    /**
     * Found by id as a child. Unlike the two dialog bindings, no public field here stands for the
     * root.
     */
    @NonNull
    public final CardView inAppMessageSlideInContainer;
    /**
     * The left and right images share a type, so the constructor tells them apart only by argument
     * position.
     */
    @NonNull
    public final InAppImageView inAppMessageSlideInLeftImage;
    @NonNull
    public final InAppImageView inAppMessageSlideInRightImage;
    @NonNull
    public final InAppLabelView textViewBody;
    @NonNull
    public final InAppLabelView textViewTitle;

    /**
     * Private, so instances come only from bind. The argument order there must match these
     * parameters, since views of the same type would be swapped silently.
     */
    private InAppMessageRichstyleSlideInBinding(@NonNull CoordinatorLayout rootView,
                                                @NonNull InAppCloseButtonView buttonClose,
                                                @NonNull RowFlexLayout buttonsContainer,
                                                @NonNull FrameLayoutWithoutOverflow inAppMessageSlideInBackground,
                                                @NonNull InAppImageView inAppMessageSlideInBackgroundImage,
                                                @NonNull LinearLayout inAppMessageSlideInBody,
                                                @NonNull CardView inAppMessageSlideInContainer,
                                                @NonNull InAppImageView inAppMessageSlideInLeftImage,
                                                @NonNull InAppImageView inAppMessageSlideInRightImage,
                                                @NonNull InAppLabelView textViewBody,
                                                @NonNull InAppLabelView textViewTitle) {
        this.rootView = rootView;
        this.buttonClose = buttonClose;
        this.buttonsContainer = buttonsContainer;
        this.inAppMessageSlideInBackground = inAppMessageSlideInBackground;
        this.inAppMessageSlideInBackgroundImage = inAppMessageSlideInBackgroundImage;
        this.inAppMessageSlideInBody = inAppMessageSlideInBody;
        this.inAppMessageSlideInContainer = inAppMessageSlideInContainer;
        this.inAppMessageSlideInLeftImage = inAppMessageSlideInLeftImage;
        this.inAppMessageSlideInRightImage = inAppMessageSlideInRightImage;
        this.textViewBody = textViewBody;
        this.textViewTitle = textViewTitle;
    }

    @NonNull
    public static InAppMessageRichstyleSlideInBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so no container layout parameters and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InAppMessageRichstyleSlideInBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the inflater returns the new root. The parent, if any, only
        // shapes the layout parameters.
        View root = inflater.inflate(R.layout.in_app_message_richstyle_slide_in, parent, false);
        // With attachToParent true, a null parent makes addView throw a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InAppMessageRichstyleSlideInBinding bind(@NonNull View rootView) {
        // Tracks the id of the current lookup so the final error can name the view that was
        // absent.
        int id;
        // Any null result breaks out of this labeled block to the throw, and only the innermost
        // branch returns. When several views are missing, the earliest in lookup order is
        // reported; for example, buttonClose is reported before textViewBody.
        missingId: {
            id = R.id.buttonClose;
            // The assignment casts to the declared type, so a view of another class under this id
            // throws ClassCastException rather than the missing-view error.
            InAppCloseButtonView buttonClose = ViewBindings.findChildViewById(rootView, id);
            if (buttonClose != null) {
                id = R.id.buttonsContainer;
                RowFlexLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
                if (buttonsContainer != null) {
                    id = R.id.inAppMessageSlideInBackground;
                    FrameLayoutWithoutOverflow inAppMessageSlideInBackground = ViewBindings.findChildViewById(rootView, id);
                    if (inAppMessageSlideInBackground != null) {
                        id = R.id.inAppMessageSlideInBackgroundImage;
                        InAppImageView inAppMessageSlideInBackgroundImage = ViewBindings.findChildViewById(rootView, id);
                        if (inAppMessageSlideInBackgroundImage != null) {
                            id = R.id.inAppMessageSlideInBody;
                            LinearLayout inAppMessageSlideInBody = ViewBindings.findChildViewById(rootView, id);
                            if (inAppMessageSlideInBody != null) {
                                id = R.id.inAppMessageSlideInContainer;
                                CardView inAppMessageSlideInContainer = ViewBindings.findChildViewById(rootView, id);
                                if (inAppMessageSlideInContainer != null) {
                                    id = R.id.inAppMessageSlideInLeftImage;
                                    InAppImageView inAppMessageSlideInLeftImage =
                                            ViewBindings.findChildViewById(rootView, id);
                                    if (inAppMessageSlideInLeftImage != null) {
                                        id = R.id.inAppMessageSlideInRightImage;
                                        InAppImageView inAppMessageSlideInRightImage =
                                                ViewBindings.findChildViewById(rootView, id);
                                        if (inAppMessageSlideInRightImage != null) {
                                            id = R.id.textViewBody;
                                            InAppLabelView textViewBody = ViewBindings.findChildViewById(rootView, id);
                                            if (textViewBody != null) {
                                                id = R.id.textViewTitle;
                                                InAppLabelView textViewTitle =
                                                        ViewBindings.findChildViewById(rootView, id);
                                                if (textViewTitle != null) {
                                                    // The root cast happens only here, after all ten
                                                    // lookups. A root that is not a CoordinatorLayout
                                                    // therefore throws ClassCastException only when
                                                    // every child was found.
                                                    return new InAppMessageRichstyleSlideInBinding(
                                                            (CoordinatorLayout) rootView,
                                                            buttonClose,
                                                            buttonsContainer,
                                                            inAppMessageSlideInBackground,
                                                            inAppMessageSlideInBackgroundImage,
                                                            inAppMessageSlideInBody,
                                                            inAppMessageSlideInContainer,
                                                            inAppMessageSlideInLeftImage,
                                                            inAppMessageSlideInRightImage,
                                                            textViewBody,
                                                            textViewTitle);
                                                }
                                                break missingId;
                                            }
                                            break missingId;
                                        }
                                        break missingId;
                                    }
                                    break missingId;
                                }
                                break missingId;
                            }
                            break missingId;
                        }
                        break missingId;
                    }
                    break missingId;
                }
                break missingId;
            }
            break missingId;
        }
        // Converts the numeric id to its package:type/entry name for the exception message.
        final String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
