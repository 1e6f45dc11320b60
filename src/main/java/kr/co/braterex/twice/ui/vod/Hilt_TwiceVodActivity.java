/*
 * Base activity giving TwiceVodActivity Hilt field injection: onCreate injects through the
 * activity component, then continues normal creation. The ActivityComponentManager is created
 * lazily on first use and kept for the activity's life, guarded by a lock and a volatile field.
 * Default ViewModel creation prefers the Hilt activity factory and otherwise falls back to
 * AppCompatActivity's own.
 */
package kr.co.braterex.twice.ui.vod;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_TwiceVodActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
  /**
   * Null until componentManager first runs; volatile makes the published manager visible to other
   * threads.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  Hilt_TwiceVodActivity() {
    super();
  }

  /**
   * Layout constructor
   */
  Hilt_TwiceVodActivity(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Must come before super.onCreate so injected fields exist before superclass creation work
    // touches them.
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
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    ((TwiceVodActivity_GeneratedInjector) generatedComponent()).injectTwiceVodActivity(UnsafeCasts.<TwiceVodActivity>unsafeCast(this));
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
