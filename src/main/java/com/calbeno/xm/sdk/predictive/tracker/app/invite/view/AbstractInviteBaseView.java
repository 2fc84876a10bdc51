/*
 * Builds and refreshes the content of an invite screen inside an activity delegate, while
 * subclasses supply the body and button layouts, the full-screen rule and the screen description.
 * The constructor captures the delegate's configuration, its base colour and the shared strings
 * provider. On its first call, render runs the full setup. Later calls re-bind the views, resize
 * the invite area and refresh the contents, fading them in when the size changed. Each refresh
 * empties the body and button containers and inflates them again, so the view fields are
 * reassigned and must be read again after every render. Clicks come back through onClick and go to
 * the delegate as left, right or close presses, and accessibility announcements plus a delayed
 * focus on the right button guide screen readers.
 */
package com.calbeno.xm.sdk.predictive.tracker.app.invite.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.calbeno.xm.sdk.common.Logging;
import com.calbeno.xm.sdk.common.configuration.IConfiguration;
import com.calbeno.xm.sdk.common.constants.LogTags;
import com.calbeno.xm.sdk.common.ui.drawables.InviteButtonBackground;
import com.calbeno.xm.sdk.common.utils.ButtonImages;
import com.calbeno.xm.sdk.common.utils.DefaultStringsProvider;
import com.calbeno.xm.sdk.common.utils.StringsProvider;
import com.calbeno.xm.sdk.common.utils.Util;
import com.calbeno.xm.sdk.predictive.R;
import com.calbeno.xm.sdk.predictive.tracker.TrackingContext;
import com.calbeno.xm.sdk.predictive.tracker.app.invite.AbstractInviteActivityDelegate;

import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

public abstract class AbstractInviteBaseView implements View.OnClickListener {
    /**
     * Two pairs of codes share the values 0 and 1: onClick reports the left button as 0 and the
     * right button as 1, the same values as the positive and negative codes.
     */
    public static final int POSITIVE_BUTTON = 0;
    public static final int NEGATIVE_BUTTON = 1;
    public static final int LEFT_BUTTON = 0;
    public static final int RIGHT_BUTTON = 1;
    protected AbstractInviteActivityDelegate delegate;

    protected ImageView header;
    protected TextView titleText;
    protected TextView bodyText;
    protected TextView smallPrint;

    protected ViewGroup footer;
    protected TextView footerTextView;
    protected TextView footerTermsText;

    protected View logoHolder;
    protected LinearLayout descriptionContainer;

    protected View leftButton;
    protected View rightButton;
    protected Button buttonX;
    protected Button innerButtonX;
    protected IConfiguration configuration;
    protected StringsProvider stringsProvider;
    protected int baseColor;
    protected FrameLayout inviteAreaLayout;
    protected ImageView logo;
    protected ViewGroup inviteBody;

    /**
     * Empties the button container and inflates the subclass's button layout into it. setupButtons
     * must run afterwards, because it looks up the buttons in this newly inflated layout.
     */
    public void addInviteButtons(IConfiguration configuration) {
        ViewGroup buttonsContainer = delegate.findViewById(R.id.EXP_container_buttons);
        // Remove previous children before inflating
        while (buttonsContainer.getChildCount() > 0) {
            // Removing from the end keeps the indices of the remaining children stable while the
            // loop runs.
            buttonsContainer.removeView(buttonsContainer.getChildAt(buttonsContainer.getChildCount() - 1));
        }
        LayoutInflater inflater = (LayoutInflater) delegate.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(getButtonsResourceId(), buttonsContainer);
    }

    public void addInviteBody(IConfiguration configuration) {
        ViewGroup bodyContainer = delegate.findViewById(R.id.EXP_container_body);
        // Remove previous children before inflating
        while (bodyContainer.getChildCount() > 0) {
            bodyContainer.removeView(bodyContainer.getChildAt(bodyContainer.getChildCount() - 1));
        }
        LayoutInflater inflater = (LayoutInflater) delegate.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // When inflate is given a non-null root, it attaches the layout and returns that root, so
        // inviteBody holds the body container itself and not the inflated layout; setEnabled later
        // toggles this container.
        inviteBody = (ViewGroup) inflater.inflate(getBodyResourceId(), bodyContainer);
        // The body text view is looked up again after every inflation, and subclasses overwrite
        // the in-session text set here after calling this method.
        bodyText = delegate.findViewById(R.id.EXP_textview_body);
        bodyText.setText(stringsProvider.getInSessionInviteText());
    }

    protected int TEN_SECONDS = 10000;
    /**
     * Used by onPostResume: the right button gets focus 10 s after resume plus the 1 s delay in
     * setInitialAccessibilityFocus, 11 s in total.
     */
    protected int DELAY_TO_GIVE_TALKBACK_ENOUGH_TIME_TO_FINISH = 10000;

    private void hideKeyboard() {
        View view = delegate.getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) delegate.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view != null ? view.getWindowToken() : null, 0);
        }
    }

    /**
     * Sizes the invite area and the logo holder for the current mode and reports whether the
     * area's width or height changed, compared with a copy taken before the edits. render uses the
     * result to choose between a fade-in refresh and a direct one.
     */
    private boolean resizeScreen() {
        ViewGroup.MarginLayoutParams logoParams = (ViewGroup.MarginLayoutParams) logoHolder.getLayoutParams();
        View inviteArea = delegate.findViewById(R.id.EXP_invite_area);
        ViewGroup.LayoutParams inviteParams = inviteArea.getLayoutParams();
        ViewGroup.LayoutParams oldParams = new ViewGroup.LayoutParams(inviteParams);
        if(!canFullScreen()) {
            // When the view is not full screen, the area wraps its content and the logo is pushed
            // down by half its own height; for example, an 80 px holder gets a 40 px top margin.
            logoParams.topMargin = (int) (logoParams.height / 2.0f);
            inviteParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            inviteParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            boolean isTablet = isTablet();
            DisplayMetrics metrics = new DisplayMetrics();
            this.delegate.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            // Change multiplier to something that's not 1 if you want screens
            // on super large/high res devices to take up more or less of the available space.
            float multiplier = isTablet ? 0.8f : 1f;
            // Example: a phone at 1080x2340 gets width min(2340,1080)x1 = 1080 and height 2340; a
            // tablet at 1600x2560 gets width 1600x0.8 = 1280 and height 1280x1.1 = 1408.
            int width = (int) (Math.min(metrics.heightPixels, metrics.widthPixels) * multiplier);
            int height = isTablet ? (int) (width * 1.1f) : metrics.heightPixels;
            logoParams.topMargin = 0;
            inviteParams.height = height;
            inviteParams.width = width;
        }
        logoHolder.setLayoutParams(logoParams);
        inviteArea.setLayoutParams(inviteParams);
        // WRAP_CONTENT is a negative constant, so switching between wrapped and fixed sizes always
        // counts as a change.
        return inviteParams.height != oldParams.height ||
                inviteParams.width != oldParams.width;
    }

    /**
     * Re-binds the view fields by id from the delegate's current layout, and render calls it
     * before every later refresh. A view that the current layout lacks leaves its field null.
     */
    public void getUIElements() {
        header = delegate.findViewById(R.id.EXP_imageview_header);
        titleText = delegate.findViewById(R.id.EXP_textview_title);
        smallPrint = delegate.findViewById(R.id.EXP_textview_small_print);
        footer = delegate.findViewById(R.id.EXP_Misc_Footer);
        footerTextView = delegate.findViewById(R.id.EXP_textview_footer_text);
        footerTermsText = delegate.findViewById(R.id.EXP_textview_terms);
        descriptionContainer = delegate.findViewById(R.id.EXP_container_desc);
        logo = delegate.findViewById(R.id.EXP_custom_logo);
        logoHolder = delegate.findViewById(R.id.EXP_custom_logo_holder);
        buttonX = delegate.findViewById(R.id.EXP_button_x);
        innerButtonX = delegate.findViewById(R.id.EXP_inner_button_x);
    }

    /**
     * Hook for subclasses that does nothing in the base; it is called during both the first setup
     * and later refreshes.
     */
    public void setupHeader(IConfiguration config) { }

    public void setupFooter() {
        String termsText = stringsProvider.getTermsLinkText();
        String termsUrl = stringsProvider.getTermsUrl();
        String attributionText = stringsProvider.getAttributionText();
        // The footer shows only when the attribution text, the terms link text and the terms URL
        // are all non-empty and none is a placeholder. For example, a missing URL hides the whole
        // footer, yet its inner views are still made visible and filled.
        boolean hasFooter = attributionText != null && attributionText.length() > 0 && !DefaultStringsProvider.isPlaceholderString(attributionText) &&
                termsText != null && termsText.length() > 0 && !DefaultStringsProvider.isPlaceholderString(termsText) &&
                termsUrl != null && termsUrl.length() > 0 && !DefaultStringsProvider.isPlaceholderString(termsUrl);
        footer.setVisibility(hasFooter ? View.VISIBLE : View.GONE);
        footerTextView.setVisibility(View.VISIBLE);
        footerTermsText.setVisibility(View.VISIBLE);
        footerTextView.setText(stringsProvider.getAttributionText());
        // The terms link is tinted with the configuration's base colour, and a tap on it opens the
        // terms through the delegate.
        footerTermsText.setTextColor(configuration.getInvite().getBaseColor());
        footerTermsText.setText(stringsProvider.getTermsLinkText());

        footerTermsText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delegate.onTermsClick();
            }
        });
    }

    @Override
    public void onClick(View view) {
        // The keyboard is dismissed on every click, even for views that match none of the
        // branches.
        hideKeyboard();
        // Matches by identity against the fields set in setupButtons, so a view that setupButtons
        // has not bound is ignored.
        if (view == rightButton) {
            delegate.onButtonPressed(RIGHT_BUTTON);
        } else if (view == leftButton) {
            delegate.onButtonPressed(LEFT_BUTTON);
        } else if (view == buttonX || view == innerButtonX) {
            delegate.onButtonXPressed();
        }
    }

    /**
     * Reads the configuration and the base colour once, and all later styling uses these values;
     * the strings provider comes from the shared tracking context.
     */
    public AbstractInviteBaseView(AbstractInviteActivityDelegate delegate) {
        this.delegate = delegate;
        this.configuration = delegate.getConfiguration();
        this.baseColor = configuration.getInvite().getBaseColor();
        this.stringsProvider = TrackingContext.getInstance().getStringsProvider();
    }

    public void onAfterRender() { }
    public void onBeforeRender() {
        announceScreenDescriptionForAccessibility();
    }

    /**
     * On the first render the full setup runs and tablets also get the resize hook. Later renders
     * re-bind the views and resize the invite area; if its size changed, the new content fades in
     * after a delay, otherwise it refreshes at once. Both paths start with the announcement in
     * onBeforeRender.
     */
    public void render(boolean firstRender) {
        onBeforeRender();
        if (firstRender) {
            setupUIElements();
            if (isTablet()) {
                resizeScreenForTablet();
            }
        } else {
            getUIElements();
            if (resizeScreen()) {
                animateContentRefresh();
            } else {
                refreshContents();
            }
        }
        onAfterRender();
    }

    /**
     * The buttons are inflated before setupButtons looks them up, and the body is added last; in
     * setupUIElements the body comes before the buttons.
     */
    public void refreshContents() {
        DisplayMetrics displayMetrics = this.delegate.getResources().getDisplayMetrics();
        ButtonImages buttonImages = new ButtonImages(displayMetrics);
        addInviteButtons(this.configuration);
        setupButtons(buttonImages);
        setupFooter();
        setupHeader(this.configuration);
        addInviteBody(this.configuration);
    }

    /**
     * Hides the content and the outer close button, then after 500 ms refreshes and fades the
     * content from transparent to opaque over 500 ms with a decelerating curve. setupButtons,
     * called inside refreshContents, decides which close button becomes visible again.
     */
    private void animateContentRefresh() {
        final View contentContainerView = delegate.findViewById(R.id.EXP_invite_content_container);
        contentContainerView.setAlpha(0f);
        buttonX.setVisibility(View.GONE);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshContents();
                int duration = 500;
                AlphaAnimation alpha = new AlphaAnimation(0.0f, 1.0f);
                alpha.setInterpolator(new DecelerateInterpolator());
                alpha.setDuration(duration);
                AnimationSet animation = new AnimationSet(false);
                animation.addAnimation(alpha);
                contentContainerView.setAnimation(animation);
                // Setting alpha to 1 after attaching the animation leaves the view opaque once the
                // fade ends.
                contentContainerView.setAlpha(1f);
            }
        }, 500);
    }

    public void resizeScreenForTablet() { }

    /**
     * First-time setup binds the views and fills the logo and title. It then builds the header,
     * body, buttons and footer in that order, and finally orders the close button for
     * accessibility traversal.
     */
    public void setupUIElements() {
        getUIElements();
        DisplayMetrics displayMetrics = this.delegate.getResources().getDisplayMetrics();
        ButtonImages buttonImages = new ButtonImages(displayMetrics);
        this.logo.setContentDescription(stringsProvider.getCustomLogoDescription());
        this.delegate.setTitle(stringsProvider.getEmptyString());
        String logoPath = this.configuration.getInvite().getLogoFileName();
        // A missing or empty logo name falls back to a default file name, which loadBitmap
        // resolves as a class-loader resource or as a drawable.
        if (logoPath == null || logoPath.length() == 0) {
            logoPath = "exp_custom_logo.png";
        }
        ClassLoader loader = this.getClass().getClassLoader();
        // Throws NullPointerException before any logo lookup if the class has no class loader.
        Objects.requireNonNull(loader);
        Bitmap logoBitmap = loadBitmap(logoPath, loader, this.delegate);
        // If neither source yields a decodable bitmap, the logo view is hidden.
        if (logoBitmap == null) {
            this.logo.setVisibility(View.GONE);
        } else {
            logo.setVisibility(View.VISIBLE);
            this.logo.setImageBitmap(logoBitmap);
        }
        this.titleText.setText(this.stringsProvider.getInviteTitle());

        setupHeader(this.configuration);
        addInviteBody(this.configuration);
        addInviteButtons(this.configuration);
        setupButtons(buttonImages);
        setupFooter();

        // Customize the close button's accessibility node info with the terms text view
        ViewCompat.setAccessibilityDelegate(buttonX, new AccessibilityDelegateCompat(){
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
                // Screen readers then reach the close button after the terms link, not in layout
                // order.
                info.setTraversalAfter(footerTermsText);
                super.onInitializeAccessibilityNodeInfo(host, info);
            }
        });
    }

    /**
     * Binds the four clickable views from the inflated layouts to this listener, each one only if
     * it is present, then shows exactly one of the two close buttons.
     */
    public void setupButtons(ButtonImages images) {
        rightButton = delegate.findViewById(R.id.EXP_button_two);
        if (rightButton != null) {
            rightButton.setOnClickListener(this);
        }
        leftButton = delegate.findViewById(R.id.EXP_button_one);
        if (leftButton != null) {
            leftButton.setOnClickListener(this);
        }
        buttonX = delegate.findViewById(R.id.EXP_button_x);
        if (buttonX != null) {
            buttonX.setOnClickListener(this);
        }
        innerButtonX = delegate.findViewById(R.id.EXP_inner_button_x);
        if (innerButtonX != null) {
            innerButtonX.setOnClickListener(this);
        }

        // The inner close button shows when the view can go full screen or runs on a tablet; a
        // view on a phone that is not full screen shows the outer one.
        if (this.shouldDisplayInnerXButton(isTablet())) {
            buttonX.setVisibility(View.GONE);
            innerButtonX.setVisibility(View.VISIBLE);
        } else {
            buttonX.setVisibility(View.VISIBLE);
            innerButtonX.setVisibility(View.GONE);
        }
    }

    /**
     * A Button of the standard layout: filled in the base colour with white text, or outlined.
     */
    protected void styleButton(View view, String text, ButtonImages images, boolean positive) {
        // Views that are not Buttons are left untouched.
        if (view instanceof Button) {
            Button button = (Button) view;
            button.setText(text);
            button.setBackground(positive
                    ? InviteButtonBackground.enabledPositiveButton(delegate, images, baseColor)
                    : InviteButtonBackground.enabledNegativeButton(delegate, images, baseColor));
            button.setTextColor(positive ? Util.getColorFromResource(delegate, R.color.EXP_white) : baseColor);
        }
    }

    public abstract boolean canFullScreen();
    public abstract int getBodyResourceId();
    public abstract int getButtonsResourceId();

    /**
     * setupButtons consults this method, so overriding it changes which close button is shown.
     */
    public boolean shouldDisplayInnerXButton(boolean isTablet) {
        return canFullScreen() || isTablet;
    }

    public String getAppName() {
        return Util.getPredefinedAppName(delegate, configuration, stringsProvider);
    }

    public abstract String getScreenDescription();

    public void onClose() { }
    public void onDestroy() { }
    /**
     * The null checks cover calls made before setupButtons or addInviteBody has bound these views;
     * the close buttons are not affected.
     */
    public void setEnabled(boolean enabled) {
        if (rightButton != null) {
            rightButton.setEnabled(enabled);
        }
        if (leftButton != null) {
            leftButton.setEnabled(enabled);
        }
        if (inviteBody != null) {
            inviteBody.setEnabled(enabled);
        }
    }

    @Nullable
    public static Bitmap loadBitmap(String fileName, ClassLoader loader, Context context) {
        Bitmap logoBitmap = null;
        InputStream is = null;
        try {
            is = loader.getResourceAsStream(fileName);
            if (is != null) {
                logoBitmap = BitmapFactory.decodeStream(is);
                // Closing the first stream and setting it to null leaves the finally block to
                // close only the drawable stream.
                is.close();
                is = null;
            }
            if (logoBitmap == null) {
                // For example, exp_custom_logo.png becomes exp_custom_logo and a.b.png becomes
                // just a; a name without a dot is used whole.
                int dotIndex = fileName.indexOf(".");
                if (dotIndex == -1) { // what kind of file is this?
                    dotIndex = fileName.length();
                }
                String resourceName = fileName.substring(0, dotIndex);
                int tryResourceId =
                        context.getResources().getIdentifier(resourceName,
                                "drawable", context.getPackageName());
                // getIdentifier returns 0 when no drawable of that name exists, and only then is
                // the warning logged. A drawable that exists but fails to decode returns null
                // without a warning.
                if (tryResourceId != 0) {
                    is = context.getResources().openRawResource(tryResourceId);
                    if (is != null) {
                        logoBitmap = BitmapFactory.decodeStream(is);
                    }
                } else {
                    logCustomLogoError(fileName);
                }
            }
        } catch (IOException e) {
            return null;
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
            } catch (Exception ignored) {}
        }
        return logoBitmap;
    }

    public static void logCustomLogoError(String fileName) {
        Logging.log(Logging.LogLevel.WARN, LogTags.CONFIG, "Custom logo file not found: " + fileName + "." +
                " Please see the configuration section of the documentation for instructions on how to add a custom logo to the invite");
    }

    /**
     * Sends a focus event 1 s later on the UI thread through the view's queue. A failure there is
     * logged, not thrown.
     */
    public void setInitialAccessibilityFocus(final View view) {
        // A null view is ignored without any logging.
        if (view == null) {
            return;
        }

        // The TimerTask serves only as a Runnable on the view's message queue; no Timer schedules
        // it.
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                if (view != null) {
                    try {
                        view.sendAccessibilityEvent(android.view.accessibility.AccessibilityEvent.TYPE_VIEW_FOCUSED);
                    } catch (Exception e) {
                        Logging.log(Logging.LogLevel.WARN, LogTags.UI, "Failed to send accessibility event: " + e.getMessage());
                    }
                }
            }
        };

        view.postDelayed(task, 1000L);
    }


    /**
     * The right-button field is read when the delayed runnable fires, so focus goes to whichever
     * right button the latest setupButtons call bound.
     */
    public void onPostResume() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                setInitialAccessibilityFocus(rightButton);
            }
        }, DELAY_TO_GIVE_TALKBACK_ENOUGH_TIME_TO_FINISH);
    }

    private boolean isTablet() {
        return this.delegate.getResources().getBoolean(R.bool.isTablet);
    }

    /**
     * Announces the subclass's screen description only when accessibility is enabled; this runs at
     * the start of every render.
     */
    public void announceScreenDescriptionForAccessibility() {
        AccessibilityManager am =
                (AccessibilityManager) this.delegate.getSystemService(Context.ACCESSIBILITY_SERVICE);
        if (am != null && am.isEnabled()) {
            AccessibilityEvent e = AccessibilityEvent.obtain();
            e.setEventType(AccessibilityEvent.TYPE_ANNOUNCEMENT);
            e.setClassName(getClass().getName());
            e.setPackageName(delegate.getPackageName());
            e.getText().add(getScreenDescription());
            am.sendAccessibilityEvent(e);
        }
    }
}
