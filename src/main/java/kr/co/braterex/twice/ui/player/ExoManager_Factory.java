/*
 * Dagger factory turning a Context provider into ExoManager instances; create and the constructor
 * both just keep the provider.
 */
package kr.co.braterex.twice.ui.player;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExoManager_Factory implements Factory<ExoManager> {
  private final Provider<Context> contextProvider;

  public ExoManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ExoManager get() {
    // No caching: each call reads the provider again and builds a separate ExoManager, so two
    // calls give two objects.
    return newInstance(contextProvider.get());
  }

  public static ExoManager_Factory create(Provider<Context> contextProvider) {
    return new ExoManager_Factory(contextProvider);
  }

  public static ExoManager newInstance(Context context) {
    return new ExoManager(context);
  }
}
