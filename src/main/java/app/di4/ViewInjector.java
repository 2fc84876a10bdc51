/*
 * Injects fields into three kinds of views. Each method writes current values from the singleton
 * component's providers into the given view through the members injectors. The class holds only
 * that singleton component, so every view it serves gets its values from the same component.
 */
package app.di4;

import app.more.MoreItemViewListener;

import com.va.lottery.feature.more.MoreItemView;
import com.va.lottery.feature.more.MoreItemView_MembersInjector;
import com.va.lottery.view.header.CommonHeaderView;
import com.va.lottery.view.header.CommonHeaderViewInjector;
import com.va.lottery.view.header.CommonHeaderView_MembersInjector;
import com.va.lottery.view.errors.ErrorView;
import com.va.lottery.view.errors.ErrorViewInjector;
import com.va.lottery.view.errors.ErrorView_MembersInjector;

import dagger.hilt.android.components.ViewComponent;

public final class ViewInjector implements MoreItemViewListener, CommonHeaderViewInjector, ErrorViewInjector, ViewComponent, dagger.hilt.internal.GeneratedComponent {
  public final SingletonComponentImpl singletonComponent;

  public ViewInjector(SingletonComponentImpl singletonComponent) {
    this.singletonComponent = singletonComponent;
  }

  @Override
  public final void onMoreItemViewClicked(MoreItemView view) {
    // Despite its listener-style name, the method only injects analytics into the view and handles
    // no click.
    MoreItemView_MembersInjector.injectAnalytics(view, singletonComponent.analytics.get());
  }

  @Override
  public final void injectView(CommonHeaderView view) {
    // Five fields, each fetched from its provider at the moment of injection and set in this
    // order.
    CommonHeaderView_MembersInjector.injectDatastore(view, singletonComponent.datastore.get());
    CommonHeaderView_MembersInjector.injectLoginRepository(view, singletonComponent.loginRepository.get());
    CommonHeaderView_MembersInjector.injectAnalytics(view, singletonComponent.analytics.get());
    CommonHeaderView_MembersInjector.injectTutorialRepository(view, singletonComponent.ratingRepository.get());
    CommonHeaderView_MembersInjector.injectLoyaltyRepository(view, singletonComponent.loyaltyRepository.get());
  }

  @Override
  public final void injectErrorView(ErrorView view) {
    // An error view receives only the analytics value.
    ErrorView_MembersInjector.injectAnalytics(view, singletonComponent.analytics.get());
  }
}
