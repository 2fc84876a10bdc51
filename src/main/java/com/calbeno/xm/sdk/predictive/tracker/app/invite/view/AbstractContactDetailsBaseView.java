/*
 * Builds the shared contact-details form: an input field, optional country-code label and spinner,
 * an error line, and a submit/cancel button pair. addInviteBody looks up the views and wires the
 * field listeners. setupButtons starts submit disabled, and the text watcher enables it only while
 * the field holds text. Subclasses supply the contact type and read input through getContactText
 * and getCountryCode. The progress-dialog methods forward to the activity delegate.
 */
package com.calbeno.xm.sdk.predictive.tracker.app.invite.view;

import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import com.calbeno.xm.sdk.common.Logging;
import com.calbeno.xm.sdk.common.configuration.ContactType;
import com.calbeno.xm.sdk.common.configuration.IConfiguration;
import com.calbeno.xm.sdk.common.constants.LogTags;
import com.calbeno.xm.sdk.common.ui.drawables.InviteButtonBackground;
import com.calbeno.xm.sdk.common.utils.ButtonImages;
import com.calbeno.xm.sdk.common.utils.Util;
import com.calbeno.xm.sdk.predictive.R;
import com.calbeno.xm.sdk.predictive.tracker.app.invite.AbstractInviteActivityDelegate;
import com.calbeno.xm.sdk.predictive.tracker.drawables.ExpEditText;

/**
 * Base class which implements the common contact details input form layout and functionality
 */
public abstract class AbstractContactDetailsBaseView extends AbstractInviteBaseView {

    public static final int SMS_BUTTON = 0;
    public static final int EMAIL_BUTTON = 1;
    /**
     * Set in addInviteBody; stays null if the layout lacks the view, so most methods guard against
     * that case.
     */
    protected ExpEditText contactDetailsText;
    protected TextView countryCodeLabel;
    protected Spinner countryCodeSelection;
    protected TextView errorText;
    /**
     * Holds "-1" until assigned elsewhere; getCountryCode returns it unchanged.
     */
    protected String selectedCountryCode = "-1";

    public AbstractContactDetailsBaseView(AbstractInviteActivityDelegate inviteActivityDelegate) {
        super(inviteActivityDelegate);
    }

    @Override
    public int getButtonsResourceId() {
        return R.layout.exp_invite_buttons_standard;
    }

    @Override
    public int getBodyResourceId() {
        return R.layout.exp_invite_body_contact_details;
    }

    @Override
    public String getScreenDescription() {
        return stringsProvider.getContactInformationScreenDescription();
    }

    @Override
    public void addInviteBody(IConfiguration configuration) {
        // The parent body setup must run first, because it supplies titleText, bodyText and
        // delegate lookups used below.
        super.addInviteBody(configuration);

        try {
            if (titleText != null) {
                titleText.setVisibility(View.GONE);
            } else {
                Logging.log(Logging.LogLevel.ERROR, LogTags.UI, "Title text view not found in layout");
            }
            errorText = (TextView) delegate.findViewById(R.id.EXP_textview_error);
            if (errorText == null) {
                Logging.log(Logging.LogLevel.ERROR, LogTags.UI, "Error text view not found in layout");
            }
            if (bodyText != null) {
                bodyText.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
            } else {
                Logging.log(Logging.LogLevel.ERROR, LogTags.UI, "Body text view not found in layout");
            }

            // The country-code views are optional, so their absence is logged as a warning rather
            // than an error.
            countryCodeLabel = (TextView) delegate.findViewById(R.id.EXP_textview_country_codes);
            countryCodeSelection = (Spinner) delegate.findViewById(R.id.EXP_spinner_country_codes);
            if (countryCodeLabel == null) {
                Logging.log(Logging.LogLevel.WARN, LogTags.UI, "Country code label view not found in layout");
            }
            if (countryCodeSelection == null) {
                Logging.log(Logging.LogLevel.WARN, LogTags.UI, "Country code selection view not found in layout");
            }

            contactDetailsText = (ExpEditText) delegate.findViewById(R.id.EXP_edittext_contact_details);
            if (contactDetailsText != null) {
                contactDetailsText.setHighlightColor(configuration.getInvite().getHighlightColor());
                // Listeners are attached only when the field exists, because
                // setUpEditTextListeners dereferences contactDetailsText without a null check.
                setUpEditTextListeners();
            } else {
                Logging.log(Logging.LogLevel.ERROR, LogTags.UI, "Contact details text view not found in layout");
            }

        } catch (Exception e) {
            Logging.log(Logging.LogLevel.ERROR, LogTags.UI, "Error initializing invite body: " + e.getMessage());
        }
    }

    public void setUpEditTextListeners() {
        // Assumes contactDetailsText and leftButton are non-null; it is only called from
        // addInviteBody after the field check.
        contactDetailsText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // A null event, as some keyboards send for IME actions, does not submit.
                // Submission also waits until the submit button is enabled. Returning false lets
                // the default editor action still run.
                if ((event != null) && leftButton.isEnabled()) {
                    delegate.onButtonPressed(0);
                }
                return false;
            }
        });

        // The submit button is only enabled while the field has text
        contactDetailsText.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                //do nothing
            }

            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                final Button submitButton = (Button) leftButton;
                // For example, deleting the last character gives an empty sequence, which disables
                // submit and grays its text; typing one character re-enables it with white text.
                if (TextUtils.isEmpty(charSequence)) {
                    submitButton.setEnabled(false);
                    submitButton.setTextColor(Util.getColorFromResource(delegate, R.color.EXP_text_disabled));
                } else {
                    submitButton.setEnabled(true);
                    submitButton.setTextColor(Util.getColorFromResource(delegate, R.color.EXP_white));
                }
            }

            public void afterTextChanged(Editable editable) {
                //do nothing
            }
        });
    }

    @Override
    public void setupButtons(ButtonImages layoutBuilder) {
        super.setupButtons(layoutBuilder);

        final Button submitButton = (Button) leftButton;
        submitButton.setText(stringsProvider.getContactSubmitText());
        submitButton.setBackground(InviteButtonBackground.enabledPositiveButton(delegate, layoutBuilder, baseColor));
        // Submit starts disabled because the field starts empty. The text watcher is what turns it
        // on later.
        submitButton.setTextColor(Util.getColorFromResource(delegate, R.color.EXP_text_disabled));
        submitButton.setEnabled(false);

        final Button cancelButton = (Button) rightButton;
        cancelButton.setText(stringsProvider.getContactCancelText());
        cancelButton.setBackground(InviteButtonBackground.enabledNegativeButton(delegate, layoutBuilder, baseColor));
        cancelButton.setTextColor(Util.getColorFromResource(delegate, R.color.EXP_off_black));
        cancelButton.setEnabled(true);
    }

    @Override
    public void setupFooter() {
        super.setupFooter();
    }

    public void setError(String s) {
        if (errorText == null) {
            Logging.log(Logging.LogLevel.ERROR, LogTags.UI, "Cannot set error: errorText view is null");
            return;
        }

        // A non-null message shows the error, flags the field as a warning and moves accessibility
        // focus to it; null only hides the error line.
        if (s != null) {
            errorText.setText(s);
            errorText.setVisibility(View.VISIBLE);

            if (contactDetailsText != null) {
                contactDetailsText.setIsWarning(true);
            }

            errorText.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);

        } else {
            errorText.setVisibility(View.GONE);
        }
    }

    public void showKeyboardAndSetPersistedContactDetails(final String persistedContactDetails,
                                                          final String hint) {
        if (contactDetailsText == null) {
            Logging.log(Logging.LogLevel.WARN, LogTags.UI, "Cannot set contact details: contactDetailsText view is null");
            return;
        }

        contactDetailsText.setHint(hint);
        // Persisted text is restored and fully selected, so the first keystroke replaces it. A
        // blank value leaves the field as is.
        if (!Util.isBlank(persistedContactDetails)) {
            contactDetailsText.setText(persistedContactDetails);
            contactDetailsText.selectAll();
        }

        // The Handler is bound to the calling thread's Looper, so the runnable runs there after a
        // 1000 ms delay. The keyboard is forced only if the field still exists and actually gains
        // focus.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                //show keyboard asynchronously
                InputMethodManager imm = (InputMethodManager)
                        delegate.getSystemService(Context.INPUT_METHOD_SERVICE);

                if (contactDetailsText != null) {
                    if (contactDetailsText.requestFocus()) {
                        if (imm != null) {
                            imm.showSoftInput(contactDetailsText, InputMethodManager.SHOW_FORCED);
                        }
                    }
                }
            }
        }, 1000);
    }

    public String getContactText() {
        if (contactDetailsText == null) {
            Logging.log(Logging.LogLevel.WARN, LogTags.UI, "Cannot get contact text: contactDetailsText view is null");
            // Returns an empty string instead of null when the field is missing, so callers can
            // treat it as no input.
            return "";
        }

        return contactDetailsText.getText().toString();
    }

    /**
     * Form submission counts as in progress exactly while the delegate reports its progress dialog
     * as showing.
     */
    public boolean getIsFormSubmittingInProgress() {
        return delegate.getIsProgressDialogShowing();
    }

    public void dismissProgressDialog() {
        delegate.dismissProgressDialog();
    }

    public void showProgressDialog() {
        delegate.showProgressDialog();
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Besides the parent's handling, the field loses focusability when disabled, so it cannot
        // be typed into.
        super.setEnabled(enabled);
        if (contactDetailsText != null) {
            contactDetailsText.setFocusable(enabled);
            contactDetailsText.setFocusableInTouchMode(enabled);
            contactDetailsText.setEnabled(enabled);
        }
    }

    public abstract ContactType getContactType();

    public String getCountryCode() {
        return selectedCountryCode;
    }

    @Override
    public boolean canFullScreen() {
        return true;
    }
}
