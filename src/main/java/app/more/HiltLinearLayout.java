/*
 * Base LinearLayout that injects itself through a Hilt view component as soon as it is
 * constructed, except inside the layout editor. Every constructor ends with inject(), which lazily
 * builds the component manager. It then hands this view to the generated component exactly once,
 * so the instance must be a MoreItemView.
 */
package app.more;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.va.lottery.feature.more.MoreItemView;

import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class HiltLinearLayout extends LinearLayout implements dagger.hilt.internal.GeneratedComponentManager {
    private ViewComponentManager componentManager;
    private boolean injected = false;

    public HiltLinearLayout(Context context) {
        super(context);
        if (!isInEditMode()) {
            inject();
        }
    }

    public HiltLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            inject();
        }
    }

    /**
     * The four-argument LinearLayout constructor exists only from API 21 on, hence the annotation.
     */
    @TargetApi(21)
    public HiltLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        if (!isInEditMode()) {
            inject();
        }
    }

    public HiltLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (!isInEditMode()) {
            inject();
        }
    }

    @Override
    public final Object generatedComponent() {
        return getOrCreateComponentManager().generatedComponent();
    }

    public dagger.hilt.internal.GeneratedComponentManager componentManager() {
        return getOrCreateComponentManager();
    }

    /**
     * Created lazily without a lock, unlike the fragment base class, and the same manager is
     * reused for every later call.
     */
    public final ViewComponentManager getOrCreateComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = createComponentManager();
        }
        return this.componentManager;
    }

    public ViewComponentManager createComponentManager() {
        return new ViewComponentManager(this, false);
    }

    public void inject() {
        // Prevents a second delivery if inject() is called again after construction.
        if (!this.injected) {
            this.injected = true;
            ((MoreItemViewListener) generatedComponent()).onMoreItemViewClicked((MoreItemView) this);
        }
    }
}
