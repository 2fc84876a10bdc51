/*
 * Supplies PostLoginNavigationService objects that need no dependencies. get() and newInstance()
 * build a new service on every call, while create() returns one shared factory.
 */
package com.va.lottery.feature.login;

import M2.PostLoginNavigationService;

import dagger.internal.Provider;

public final class PostLoginNavigationService_Factory implements Provider<PostLoginNavigationService> {
  @Override
  public PostLoginNavigationService get() {
    return newInstance();
  }

  public static PostLoginNavigationService_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PostLoginNavigationService newInstance() {
    return new PostLoginNavigationService();
  }

  /**
   * The shared factory is built when this holder class is first initialized, which happens on the
   * first create() call.
   */
  public static final class InstanceHolder {
    public static final PostLoginNavigationService_Factory INSTANCE = new PostLoginNavigationService_Factory();
  }
}
