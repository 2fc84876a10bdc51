/*
 * Gives typed access to the views of the in_app_message_richstyle_dialog layout. There are
 * fourteen public fields: thirteen come from id lookups, and one is the layout root itself. The
 * inflate overloads create the layout and hand its root to bind. bind checks each lookup in a
 * fixed nested order and builds an instance only when none is null. Otherwise it throws a
 * NullPointerException naming the first absent view. The root must be a RelativeLayout, because
 * bind casts it to that type both for inAppMessageDialogWindow and for the value getRoot returns.
 */
package com.dorsalin.sdk.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.dorsalin.sdk.R;
import com.dorsalin.sdk.view.component.InAppCloseButtonView;
import com.dorsalin.sdk.view.component.InAppImageView;
import com.dorsalin.sdk.view.component.InAppLabelView;
import com.dorsalin.sdk.view.layout.FrameLayoutWithoutOverflow;
import com.dorsalin.sdk.view.layout.RelativeLayoutWithMaxWidth;
import com.dorsalin.sdk.view.layout.RowFlexLayout;

/**
 * A constructed instance never holds a null field, because bind builds one only after every lookup
 * has found a view.
 */
public final class InAppMessageRichstyleDialogBinding implements ViewBinding {
    @NonNull
    public final InAppCloseButtonView buttonClose;
    @NonNull
    public final RowFlexLayout buttonsContainer;
    @NonNull
    public final FrameLayoutWithoutOverflow inAppMessageDialogBackground;
    @NonNull
    public final InAppImageView inAppMessageDialogBackgroundImage;
    @NonNull
    public final LinearLayout inAppMessageDialogBody;
    @NonNull
    public final InAppImageView inAppMessageDialogBottomImage;
    /**
     * Here the container is a CardView found by id, not the root. The root is exposed as
     * inAppMessageDialogWindow.
     */
    @NonNull
    public final CardView inAppMessageDialogContainer;
    @NonNull
    public final ScrollView inAppMessageDialogContent;
    /**
     * Declared as plain View, so this lookup can fail only when the view is absent, never on its
     * class.
     */
    @NonNull
    public final View inAppMessageDialogSpacer;
    @NonNull
    public final InAppImageView inAppMessageDialogTopImage;
    @NonNull
    public final RelativeLayoutWithMaxWidth inAppMessageDialogWidthLimiter;
    /**
     * The same object as rootView: bind assigns the root here instead of looking it up.
     */
    @NonNull
    public final RelativeLayout inAppMessageDialogWindow;
    @NonNull
    public final InAppLabelView textViewBody;
    @NonNull
    public final InAppLabelView textViewTitle;
    /**
     * Typed RelativeLayout because bind casts the root to that class before passing it in. getRoot
     * returns it unchanged.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Private, so only bind creates instances. The parameter order must match the argument order
     * in bind. There are three InAppImageView and two InAppLabelView parameters, so swapping two
     * of the same type would still compile and bind the wrong views.
     */
    private InAppMessageRichstyleDialogBinding(@NonNull RelativeLayout rootView,
                                               @NonNull InAppCloseButtonView buttonClose,
                                               @NonNull RowFlexLayout buttonsContainer,
                                               @NonNull FrameLayoutWithoutOverflow inAppMessageDialogBackground,
                                               @NonNull InAppImageView inAppMessageDialogBackgroundImage,
                                               @NonNull LinearLayout inAppMessageDialogBody,
                                               @NonNull InAppImageView inAppMessageDialogBottomImage,
                                               @NonNull CardView inAppMessageDialogContainer,
                                               @NonNull ScrollView inAppMessageDialogContent,
                                               @NonNull View inAppMessageDialogSpacer,
                                               @NonNull InAppImageView inAppMessageDialogTopImage,
                                               @NonNull RelativeLayoutWithMaxWidth inAppMessageDialogWidthLimiter,
                                               @NonNull RelativeLayout inAppMessageDialogWindow,
                                               @NonNull InAppLabelView textViewBody,
                                               @NonNull InAppLabelView textViewTitle) {
        this.rootView = rootView;
        this.buttonClose = buttonClose;
        this.buttonsContainer = buttonsContainer;
        this.inAppMessageDialogBackground = inAppMessageDialogBackground;
        this.inAppMessageDialogBackgroundImage = inAppMessageDialogBackgroundImage;
        this.inAppMessageDialogBody = inAppMessageDialogBody;
        this.inAppMessageDialogBottomImage = inAppMessageDialogBottomImage;
        this.inAppMessageDialogContainer = inAppMessageDialogContainer;
        this.inAppMessageDialogContent = inAppMessageDialogContent;
        this.inAppMessageDialogSpacer = inAppMessageDialogSpacer;
        this.inAppMessageDialogTopImage = inAppMessageDialogTopImage;
        this.inAppMessageDialogWidthLimiter = inAppMessageDialogWidthLimiter;
        this.inAppMessageDialogWindow = inAppMessageDialogWindow;
        this.textViewBody = textViewBody;
        this.textViewTitle = textViewTitle;
    }

    @NonNull
    public static InAppMessageRichstyleDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no container layout parameters and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InAppMessageRichstyleDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                             boolean attachToParent) {
        // Inflates with attachToRoot false so the returned view is the new root. The parent only
        // shapes the layout parameters.
        View root = inflater.inflate(R.layout.in_app_message_richstyle_dialog, parent, false);
        // With attachToParent true, parent must be non-null or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InAppMessageRichstyleDialogBinding bind(@NonNull View rootView) {
        // Always holds the id of the most recent lookup, so the error message names the view whose
        // check failed.
        int id;
        // Every failed check breaks to the throw below this block, and only the innermost success
        // path returns. If several views are missing, the one reported is the earliest in lookup
        // order; for example, buttonClose is reported ahead of textViewTitle.
        missingId: {
            id = R.id.buttonClose;
            // The found view is cast to the declared type on assignment, so a view of another
            // class under this id throws ClassCastException, not the missing-view error.
            InAppCloseButtonView buttonClose = ViewBindings.findChildViewById(rootView, id);
            if (buttonClose != null) {
                id = R.id.buttonsContainer;
                RowFlexLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
                if (buttonsContainer != null) {
                    id = R.id.inAppMessageDialogBackground;
                    FrameLayoutWithoutOverflow inAppMessageDialogBackground = ViewBindings.findChildViewById(rootView, id);
                    if (inAppMessageDialogBackground != null) {
                        id = R.id.inAppMessageDialogBackgroundImage;
                        InAppImageView inAppMessageDialogBackgroundImage = ViewBindings.findChildViewById(rootView, id);
                        if (inAppMessageDialogBackgroundImage != null) {
                            id = R.id.inAppMessageDialogBody;
                            LinearLayout inAppMessageDialogBody = ViewBindings.findChildViewById(rootView, id);
                            if (inAppMessageDialogBody != null) {
                                id = R.id.inAppMessageDialogBottomImage;
                                InAppImageView inAppMessageDialogBottomImage =
                                        ViewBindings.findChildViewById(rootView, id);
                                if (inAppMessageDialogBottomImage != null) {
                                    id = R.id.inAppMessageDialogContainer;
                                    CardView inAppMessageDialogContainer = ViewBindings.findChildViewById(rootView, id);
                                    if (inAppMessageDialogContainer != null) {
                                        id = R.id.inAppMessageDialogContent;
                                        ScrollView inAppMessageDialogContent = ViewBindings.findChildViewById(rootView, id);
                                        if (inAppMessageDialogContent != null) {
                                            id = R.id.inAppMessageDialogSpacer;
                                            View inAppMessageDialogSpacer = ViewBindings.findChildViewById(rootView, id);
                                            if (inAppMessageDialogSpacer != null) {
                                                id = R.id.inAppMessageDialogTopImage;
                                                InAppImageView inAppMessageDialogTopImage =
                                                        ViewBindings.findChildViewById(rootView, id);
                                                if (inAppMessageDialogTopImage != null) {
                                                    id = R.id.inAppMessageDialogWidthLimiter;
                                                    RelativeLayoutWithMaxWidth inAppMessageDialogWidthLimiter =
                                                            ViewBindings.findChildViewById(rootView, id);
                                                    if (inAppMessageDialogWidthLimiter != null) {
                                                        // The root itself, not a lookup. This cast throws
                                                        // ClassCastException when the root is not a
                                                        // RelativeLayout, and it runs only after the first
                                                        // eleven lookups have succeeded.
                                                        RelativeLayout inAppMessageDialogWindow =
                                                                (RelativeLayout) rootView;
                                                        // The two text views are checked last, so a layout
                                                        // missing only textViewTitle passes twelve lookups
                                                        // before failing.
                                                        id = R.id.textViewBody;
                                                        InAppLabelView textViewBody = ViewBindings.findChildViewById(rootView, id);
                                                        if (textViewBody != null) {
                                                            id = R.id.textViewTitle;
                                                            InAppLabelView textViewTitle =
                                                                    ViewBindings.findChildViewById(rootView, id);
                                                            if (textViewTitle != null) {
                                                                // Reached only when all thirteen lookups have found
                                                                // a view. The root is cast again for the rootView
                                                                // parameter.
                                                                return new InAppMessageRichstyleDialogBinding(
                                                                        (RelativeLayout) rootView,
                                                                        buttonClose,
                                                                        buttonsContainer,
                                                                        inAppMessageDialogBackground,
                                                                        inAppMessageDialogBackgroundImage,
                                                                        inAppMessageDialogBody,
                                                                        inAppMessageDialogBottomImage,
                                                                        inAppMessageDialogContainer,
                                                                        inAppMessageDialogContent,
                                                                        inAppMessageDialogSpacer,
                                                                        inAppMessageDialogTopImage,
                                                                        inAppMessageDialogWidthLimiter,
                                                                        inAppMessageDialogWindow,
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
                    break missingId;
                }
                break missingId;
            }
            break missingId;
        }
        // Turns the numeric id into its package:type/entry resource name for the message.
        final String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
