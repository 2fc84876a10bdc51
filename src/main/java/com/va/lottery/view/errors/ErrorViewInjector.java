package com.va.lottery.view.errors;

/**
 * Implemented by the view component; ErrorViewBase injects the error view through it.
 */
public interface ErrorViewInjector {
    void injectErrorView(ErrorView errorView);
}
