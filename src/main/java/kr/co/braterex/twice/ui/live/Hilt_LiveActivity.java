/*
 * Base activity that wires Hilt injection into LiveActivity: onCreate first asks the lazily built
 * activity component to inject the subclass, then runs the normal creation path. The component
 * manager is built at most once per activity through double-checked locking, and
 * generatedComponent exposes its component. ViewModels default to the Hilt activity factory when
 * one is available.
 */
package kr.co.braterex.twice.ui.live;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_LiveActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
  /**
   * Volatile so the unlocked first read in componentManager sees a fully built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  Hilt_LiveActivity() {
    super();
  }

  /**
   * Layout constructor
   */
  Hilt_LiveActivity(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Injection precedes super.onCreate so fields are set before the superclass's creation work,
    // including any restored fragments, can reach them.
    inject();
    super.onCreate(savedInstanceState);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Second null check inside the lock stops two threads from each creating a manager.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    ((LiveActivity_GeneratedInjector) generatedComponent()).injectLiveActivity(UnsafeCasts.<LiveActivity>unsafeCast(this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory factory = DefaultViewModelFactories.getActivityFactory(this);
    if (factory != null) {
      return factory;
    }

    return super.getDefaultViewModelProviderFactory();
  }
}
