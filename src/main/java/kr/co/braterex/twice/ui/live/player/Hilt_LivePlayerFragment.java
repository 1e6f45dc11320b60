/*
 * Gives LivePlayerFragment its dependencies through Hilt. The first attach wraps the host context
 * in a context tied to the fragment component and injects the fragment; getContext and the layout
 * inflater then return that wrapped context. A single component manager is created lazily under a
 * lock and answers generatedComponent. View models use Hilt's fragment factory when it is
 * available, otherwise the Fragment default.
 */
package kr.co.braterex.twice.ui.live.player;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class that injects LivePlayerFragment's fields when it is attached, before its views are created.
 */
public abstract class Hilt_LivePlayerFragment extends Fragment implements GeneratedComponentManager<Object> {
  /**
   * Stays null until the first attach and is never cleared afterwards.
   */
  private ContextWrapper componentContext;

  /**
   * Volatile, so the unlocked read in componentManager sees a finished object.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  Hilt_LivePlayerFragment() {
    super();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
  }

  @Override
  @SuppressWarnings("deprecation")
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A second attach is allowed only if its activity is the one already wrapped; any other
    // activity fails this check.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
  }

  private void initializeComponentContext() {
    // The component context wraps the activity's, so lookups through getContext() reach the
    // fragment component; injection runs once, on the first attach.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      inject();
    }
  }

  @Override
  public Context getContext() {
    // Before the first attach this returns null; after it, the wrapper instead of the bare
    // activity.
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Wrapping the inflater gives views inflated here a context that reaches the fragment
    // component.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * The first null check avoids locking once the manager is set; the second, inside the lock,
   * keeps racing threads from creating two managers.
   */
  protected final FragmentComponentManager componentManager() {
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
   * Casting this to LivePlayerFragment is valid only because that class extends this one.
   */
  protected void inject() {
    ((LivePlayerFragment_GeneratedInjector) generatedComponent()).injectLivePlayerFragment(UnsafeCasts.<LivePlayerFragment>unsafeCast(this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Falls back to the Fragment default when Hilt offers no factory.
    ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this);
    if (factory != null) {
      return factory;
    }
    return super.getDefaultViewModelProviderFactory();
  }
}
