/*
 * Gives typed access to the live controller layout, which holds seventeen views: eight image
 * buttons, one plain button, three text views, one image view, three guidelines and the
 * ConstraintLayout root in liveLayout. Both implementations in this package pass all seventeen
 * into the constructor, which stores them in public final fields. Inflate and bind overloads take
 * the same path as the other base bindings: a plain overload adds the default component and
 * forwards to a deprecated twin that calls the ViewDataBinding helper with
 * R.layout.twice_live_controller.
 */
package kr.co.braterex.twice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.braterex.twice.R;

public abstract class TwiceLiveControllerBinding extends ViewDataBinding {
  /**
   * Parameters run in alphabetical order of field name, not in layout order; the subclasses pick
   * each argument from its own bindings index, so adding a view means changing this signature and
   * both super calls together.
   */
  protected TwiceLiveControllerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton exoPause, AppCompatImageButton exoPlay, AppCompatButton liveBtnLastChat,
      AppCompatImageButton liveChat, AppCompatImageView liveCurrent,
      AppCompatTextView liveCurrentText, ConstraintLayout liveLayout,
      AppCompatImageButton liveLock, AppCompatImageButton livePip,
      AppCompatTextView livePosition, AppCompatImageButton liveRadio,
      AppCompatImageButton liveReduce, AppCompatImageButton liveRotation,
      Guideline liveRotationBottomGuideline, Guideline liveRotationTopGuideline,
      AppCompatTextView liveTitle, Guideline liveTitleGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.exoPause = exoPause;
    this.exoPlay = exoPlay;
    this.liveBtnLastChat = liveBtnLastChat;
    this.liveChat = liveChat;
    this.liveCurrent = liveCurrent;
    this.liveCurrentText = liveCurrentText;
    // The root view of the layout; the subclasses take it from bindings[0] rather than from an id
    // entry.
    this.liveLayout = liveLayout;
    this.liveLock = liveLock;
    this.livePip = livePip;
    this.livePosition = livePosition;
    this.liveRadio = liveRadio;
    this.liveReduce = liveReduce;
    this.liveRotation = liveRotation;
    this.liveRotationBottomGuideline = liveRotationBottomGuideline;
    this.liveRotationTopGuideline = liveRotationTopGuideline;
    this.liveTitle = liveTitle;
    this.liveTitleGuideline = liveTitleGuideline;
  }

  public static TwiceLiveControllerBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  public static TwiceLiveControllerBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // The helper inflates the layout and returns whichever implementation matches the inflated
    // root.
    return ViewDataBinding.<TwiceLiveControllerBinding>inflateInternal(inflater, R.layout.twice_live_controller, root, attachToRoot, component);
  }

  public static TwiceLiveControllerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  public static TwiceLiveControllerBinding inflate(LayoutInflater inflater, Object component) {
    // A null parent and false leave the root detached and without container layout parameters.
    return ViewDataBinding.<TwiceLiveControllerBinding>inflateInternal(inflater, R.layout.twice_live_controller, null, false, component);
  }

  public static TwiceLiveControllerBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static TwiceLiveControllerBinding bind(View view, Object component) {
    // The cast holds only when view is the root of twice_live_controller.
    return (TwiceLiveControllerBinding)bind(component, view, R.layout.twice_live_controller);
  }

  @NonNull
  public final AppCompatImageButton exoPause;

  @NonNull
  public final AppCompatImageButton exoPlay;

  @NonNull
  public final AppCompatButton liveBtnLastChat;

  @NonNull
  public final AppCompatImageButton liveChat;

  @NonNull
  public final AppCompatImageView liveCurrent;

  @NonNull
  public final AppCompatTextView liveCurrentText;

  @NonNull
  public final ConstraintLayout liveLayout;

  @NonNull
  public final AppCompatImageButton liveLock;

  @NonNull
  public final AppCompatImageButton livePip;

  @NonNull
  public final AppCompatTextView livePosition;

  @NonNull
  public final AppCompatImageButton liveRadio;

  @NonNull
  public final AppCompatImageButton liveReduce;

  @NonNull
  public final AppCompatImageButton liveRotation;

  /**
   * Exposed like the other views; moving a guideline repositions any view constrained to it.
   */
  @NonNull
  public final Guideline liveRotationBottomGuideline;

  @NonNull
  public final Guideline liveRotationTopGuideline;

  @NonNull
  public final AppCompatTextView liveTitle;

  @NonNull
  public final Guideline liveTitleGuideline;
}
