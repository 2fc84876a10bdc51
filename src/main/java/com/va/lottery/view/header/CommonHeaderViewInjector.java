/*
 * One method through which a component fills a CommonHeaderView's fields.
 */
package com.va.lottery.view.header;

public interface CommonHeaderViewInjector {
    void injectView(CommonHeaderView view);
}
