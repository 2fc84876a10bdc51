/*
 * Gives typed access to the views of the in_app_message_dialog layout. Both inflate overloads
 * create the layout and pass its root to bind. bind looks up each required child by id in a fixed
 * order and calls the private constructor only when every lookup has found a view. A missing view
 * ends in a NullPointerException that names its resource. Every field is final and set once, and
 * getRoot returns the same root that bind received.
 */
package com.dorsalin.sdk.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorsalin.sdk.R;
import com.dorsalin.sdk.view.InAppMessageDialogImageView;

/**
 * Every public field is non-null on a constructed instance, because bind never reaches the
 * constructor while any lookup has returned null.
 */
public final class InAppMessageDialogBinding implements ViewBinding {
    @NonNull
    public final Button buttonAction1;
    @NonNull
    public final Button buttonAction2;
    @NonNull
    public final Button buttonClose;
    @NonNull
    public final Space buttonSpace;
    @NonNull
    public final InAppMessageDialogImageView imageViewImage;
    /**
     * Not found by id: bind stores the root view itself here, so this field and getRoot return the
     * same object.
     */
    @NonNull
    public final ConstraintLayout inAppMessageDialogContainer;
    /**
     * A child found through R.id.inAppMessageDialogRoot, distinct from the root view that getRoot
     * returns.
     */
    @NonNull
    public final ConstraintLayout inAppMessageDialogRoot;
    @NonNull
    public final LinearLayout linearLayoutBackground;
    @NonNull
    public final TextView textViewBody;
    @NonNull
    public final TextView textViewTitle;
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Private, so instances come only from bind, after all of its null checks.
     */
    private InAppMessageDialogBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull Button buttonAction1,
                                      @NonNull Button buttonAction2,
                                      @NonNull Button buttonClose,
                                      @NonNull Space buttonSpace,
                                      @NonNull InAppMessageDialogImageView imageViewImage,
                                      @NonNull ConstraintLayout inAppMessageDialogContainer,
                                      @NonNull ConstraintLayout inAppMessageDialogRoot,
                                      @NonNull LinearLayout linearLayoutBackground,
                                      @NonNull TextView textViewBody,
                                      @NonNull TextView textViewTitle) {
        this.rootView = rootView;
        this.buttonAction1 = buttonAction1;
        this.buttonAction2 = buttonAction2;
        this.buttonClose = buttonClose;
        this.buttonSpace = buttonSpace;
        this.imageViewImage = imageViewImage;
        this.inAppMessageDialogContainer = inAppMessageDialogContainer;
        this.inAppMessageDialogRoot = inAppMessageDialogRoot;
        this.linearLayoutBackground = linearLayoutBackground;
        this.textViewBody = textViewBody;
        this.textViewTitle = textViewTitle;
    }

    @NonNull
    public static InAppMessageDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InAppMessageDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets false even when attachment is requested, so parent only supplies
        // layout parameters and the call returns the new root rather than the parent.
        View root = inflater.inflate(R.layout.in_app_message_dialog, parent, false);
        // Attaching is done by hand, so with attachToParent true a null parent throws a
        // NullPointerException from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InAppMessageDialogBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so it still names the missing view when control
        // reaches the throw.
        int id;
        // Each failed null check breaks out of this labeled block to the throw, and only the
        // innermost path returns. Lookups run in a fixed order, so if both buttonAction1 and
        // textViewTitle are missing, the error names buttonAction1.
        missingId: {
            id = R.id.buttonAction1;
            // The assignment casts the found view to Button, so a view of another class under this
            // id throws ClassCastException instead of the missing-view error.
            Button buttonAction1 = ViewBindings.findChildViewById(rootView, id);
            if (buttonAction1 != null) {
                id = R.id.buttonAction2;
                Button buttonAction2 = ViewBindings.findChildViewById(rootView, id);
                if (buttonAction2 != null) {
                    id = R.id.buttonClose;
                    Button buttonClose = ViewBindings.findChildViewById(rootView, id);
                    if (buttonClose != null) {
                        id = R.id.buttonSpace;
                        Space buttonSpace = ViewBindings.findChildViewById(rootView, id);
                        if (buttonSpace != null) {
                            id = R.id.imageViewImage;
                            InAppMessageDialogImageView imageViewImage = ViewBindings.findChildViewById(rootView, id);
                            if (imageViewImage != null) {
                                // This cast throws ClassCastException if the layout root is not a
                                // ConstraintLayout. It runs only after the first five lookups
                                // succeed.
                                ConstraintLayout inAppMessageDialogContainer = (ConstraintLayout) rootView;
                                id = R.id.inAppMessageDialogRoot;
                                ConstraintLayout inAppMessageDialogRoot = ViewBindings.findChildViewById(rootView, id);
                                if (inAppMessageDialogRoot != null) {
                                    id = R.id.linearLayoutBackground;
                                    LinearLayout linearLayoutBackground = ViewBindings.findChildViewById(rootView, id);
                                    if (linearLayoutBackground != null) {
                                        id = R.id.textViewBody;
                                        TextView textViewBody = ViewBindings.findChildViewById(rootView, id);
                                        if (textViewBody != null) {
                                            id = R.id.textViewTitle;
                                            TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
                                            if (textViewTitle != null) {
                                                // Reached only when all nine lookups have found a
                                                // view.
                                                return new InAppMessageDialogBinding((ConstraintLayout) rootView,
                                                        buttonAction1,
                                                        buttonAction2,
                                                        buttonClose,
                                                        buttonSpace,
                                                        imageViewImage,
                                                        inAppMessageDialogContainer,
                                                        inAppMessageDialogRoot,
                                                        linearLayoutBackground,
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
        // getResourceName turns the numeric id into its full package:type/entry name for the
        // message.
        final String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
