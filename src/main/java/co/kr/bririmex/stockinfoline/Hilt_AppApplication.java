/*
 * Application base that holds the app-wide Hilt component: the manager creates it through the
 * supplier, generatedComponent exposes it, and onCreate uses it to inject the subclass.
 */
package co.kr.bririmex.stockinfoline;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class that builds the application component and injects AppApplication before its
 * onCreate runs.
 */
public abstract class Hilt_AppApplication extends Application implements GeneratedComponentManager<Object> {
  /**
   * The supplier passes this Application as the context module, so the component can provide the
   * application context.
   */
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerAppApplication_HiltComponents_ApplicationC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_AppApplication.this))
          .build();
    }
  });

  protected final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    ((AppApplication_GeneratedInjector) generatedComponent()).injectAppApplication(UnsafeCasts.<AppApplication>unsafeCast(this));
    // Injection runs before Application.onCreate, so subclass code after its own super.onCreate
    // call sees injected fields.
    super.onCreate();
  }
}
