package com.va.lottery.feature.games.scratchers;




import com.va.lottery.BaseDetailFragment;



/**
 * Supplies a component-aware context and one-time injection to ScratcherGameDetailFragment.
 */
public abstract class ScratcherDetailBaseFragment extends BaseDetailFragment {
    private boolean injected = false;

    /**
     * The component context and attach hooks come from InjectableBottomSheetFragment; this base
     * only injects the fragment's fields, once.
     */
    @Override
    public void inject() {
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((ScratcherGameDetailFragment_GeneratedInjector) generatedComponent())
            .injectScratcherGameDetailFragment((ScratcherGameDetailFragment) this);
    }
}
