/*
 * Builds a Hilt service component on first use and injects the concrete VodService's fields from
 * it in onCreate, before StandOutWindow's own onCreate runs. generatedComponent() and inject()
 * both reach the component through componentManager(), which creates the ServiceComponentManager
 * at most once.
 */
package kr.co.braterex.twice.ui.vod.service;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import kr.co.braterex.twice.ui.window.StandOutWindow;

/**
 * Base class that injects VodService's fields in onCreate, before the window service sets itself up.
 */
public abstract class Hilt_VodService extends StandOutWindow implements GeneratedComponentManager<Object> {
  /**
   * Volatile so that the double-checked lock in componentManager() hands other threads a fully
   * built manager.
   */
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  Hilt_VodService() {
    super();
  }

  @CallSuper
  @Override
  public void onCreate() {
    inject();
    super.onCreate();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  /**
   * Double-checked locking: once the manager exists, the outer null check skips the lock, and the
   * inner check stops two racing threads from both creating one.
   */
  protected final ServiceComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * The component is cast to the injector interface that has injectVodService, and this object is
   * cast to VodService, the only subclass it injects.
   */
  protected void inject() {
    ((VodService_GeneratedInjector) generatedComponent()).injectVodService(UnsafeCasts.<VodService>unsafeCast(this));
  }
}
