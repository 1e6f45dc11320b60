/*
 * Holds the close and pip image buttons of twice_window_live_controller as final fields set by the
 * constructor. The inflate overloads all reach ViewDataBinding.inflateInternal with that layout
 * id, supplying the default binding component when none is passed. The bind overloads wrap a root
 * that was already inflated and cast the result to this type.
 */
package kr.co.braterex.twice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.braterex.twice.R;

/**
 * Binding for twice_window_live_controller: the back-to-screen and close buttons of the
 * floating LIVE window.
 */
public abstract class TwiceWindowLiveControllerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton twiceWindowControllerClose;

  @NonNull
  public final AppCompatImageButton twiceWindowControllerPip;

  /**
   * The close button comes before the pip button in this parameter list, and subclasses must pass
   * them in that order.
   */
  protected TwiceWindowLiveControllerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton twiceWindowControllerClose,
      AppCompatImageButton twiceWindowControllerPip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.twiceWindowControllerClose = twiceWindowControllerClose;
    this.twiceWindowControllerPip = twiceWindowControllerPip;
  }

  /**
   * With attachToRoot true the inflated view is added to root. With false, root only lends layout
   * parameters.
   */
  @NonNull
  public static TwiceWindowLiveControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TwiceWindowLiveControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the controller layout and returns the binding tied to the new root
    // view.
    return ViewDataBinding.<TwiceWindowLiveControllerBinding>inflateInternal(inflater, R.layout.twice_window_live_controller, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the returned root is detached.
   */
  @NonNull
  public static TwiceWindowLiveControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TwiceWindowLiveControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TwiceWindowLiveControllerBinding>inflateInternal(inflater, R.layout.twice_window_live_controller, null, false, component);
  }

  /**
   * The view must be the root of twice_window_live_controller, or the cast below fails.
   */
  public static TwiceWindowLiveControllerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TwiceWindowLiveControllerBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws ClassCastException if the binding found for the view belongs to another layout.
    return (TwiceWindowLiveControllerBinding)bind(component, view, R.layout.twice_window_live_controller);
  }
}
