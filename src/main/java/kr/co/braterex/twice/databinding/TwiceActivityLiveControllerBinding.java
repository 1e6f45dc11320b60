/*
 * Declares the typed handle for the live-controller layout and keeps its two image buttons as
 * final fields. Its static inflate and bind methods hand the layout id to ViewDataBinding, which
 * builds the concrete binding and returns it cast to this type. Overloads without a component
 * forward to the deprecated ones with DataBindingUtil.getDefaultComponent().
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
 * Binding for twice_activity_live_controller: the play and pause buttons, which keep ExoPlayer's
 * own ids so that PlayerControlView wires them.
 */
public abstract class TwiceActivityLiveControllerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton exoPause;

  @NonNull
  public final AppCompatImageButton exoPlay;

  /**
   * Parameter order is pause, then play, so an implementation must pass its views in this order,
   * whatever slot numbers they have.
   */
  protected TwiceActivityLiveControllerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton exoPause,
      AppCompatImageButton exoPlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.exoPause = exoPause;
    this.exoPlay = exoPlay;
  }

  @NonNull
  public static TwiceActivityLiveControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent() is null unless a default component was set, and the
    // null is passed on as is.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TwiceActivityLiveControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated root is added to root; when false, root only supplies
    // layout parameters.
    return ViewDataBinding.<TwiceActivityLiveControllerBinding>inflateInternal(inflater, R.layout.twice_activity_live_controller, root, attachToRoot, component);
  }

  @NonNull
  public static TwiceActivityLiveControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot apply the root's layout_ attributes, so the caller must
    // add the returned root to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TwiceActivityLiveControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path as the four-argument overload, with root fixed to null and attachToRoot to false.
    return ViewDataBinding.<TwiceActivityLiveControllerBinding>inflateInternal(inflater, R.layout.twice_activity_live_controller, null, false, component);
  }

  /**
   * The view must be the root of twice_activity_live_controller, or the cast below fails.
   */
  public static TwiceActivityLiveControllerBinding bind(@NonNull View view) {
    // Uses the default component, as the non-deprecated inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TwiceActivityLiveControllerBinding bind(@NonNull View view, @Nullable Object component) {
    // The component is accepted as Object and forwarded as is to ViewDataBinding.bind with this
    // layout's id.
    return (TwiceActivityLiveControllerBinding)bind(component, view, R.layout.twice_activity_live_controller);
  }
}
