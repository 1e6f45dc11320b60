/*
 * Declares the typed handle for the hide-controller layout, whose only state is the bindable
 * visible value. The implementation's setVisible stores mVisible and schedules a rebind, and
 * getVisible reads it back. The static inflate and bind methods pass the layout id to
 * ViewDataBinding and cast its result to this type.
 */
package kr.co.braterex.twice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.braterex.twice.R;

/**
 * Binding for twice_hide_controller, a controller layout with no controls. Its visible variable
 * shows or hides the root.
 */
public abstract class TwiceHideControllerBinding extends ViewDataBinding {
  @Bindable
  protected boolean mVisible;

  /**
   * No views are passed up, because the root is the only view the layout binds.
   */
  protected TwiceHideControllerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implemented by the subclass, which also raises the dirty bit; writing mVisible directly would
   * skip the rebind.
   */
  public abstract void setVisible(boolean visible);

  public boolean getVisible() {
    // Returns the stored value, which may be newer than what the root shows if a rebind is still
    // pending.
    return mVisible;
  }

  @NonNull
  public static TwiceHideControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TwiceHideControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TwiceHideControllerBinding>inflateInternal(inflater, R.layout.twice_hide_controller, root, attachToRoot, component);
  }

  @NonNull
  public static TwiceHideControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TwiceHideControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root to
    // a container.
    return ViewDataBinding.<TwiceHideControllerBinding>inflateInternal(inflater, R.layout.twice_hide_controller, null, false, component);
  }

  /**
   * The view must be the root of twice_hide_controller, or the cast below fails.
   */
  public static TwiceHideControllerBinding bind(@NonNull View view) {
    // Uses DataBindingUtil.getDefaultComponent(), which is null unless one was set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TwiceHideControllerBinding bind(@NonNull View view, @Nullable Object component) {
    return (TwiceHideControllerBinding)bind(component, view, R.layout.twice_hide_controller);
  }
}
