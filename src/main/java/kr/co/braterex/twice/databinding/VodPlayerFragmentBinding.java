/*
 * Provides typed references to the views of the vod_player_fragment layout, plus static factories
 * that create them. The `inflate` overloads build a new view tree through
 * `ViewDataBinding.inflateInternal`, and the `bind` overloads wrap a tree that has already been
 * inflated. Overloads without a component argument pass `DataBindingUtil.getDefaultComponent()` on
 * to the deprecated ones. The concrete subclass finds each view and hands it to the protected
 * constructor. Every field is final and is set once there.
 */
package kr.co.braterex.twice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.PlayerView;

import kr.co.braterex.twice.R;

/**
 * Abstract so that the data binding runtime can return its layout-specific subclass, which calls
 * the constructor with the views it found in the inflated tree.
 */
public abstract class VodPlayerFragmentBinding extends ViewDataBinding {
  /**
   * The layout holds two `PlayerControlView` instances, this one and `twicePlayerControl`, besides
   * the `twiceVodPlayer` `PlayerView`.
   */
  @NonNull
  public final PlayerControlView genplayerPlayerControl2;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final PlayerControlView twicePlayerControl;

  @NonNull
  public final AppCompatImageView twiceRadio;

  @NonNull
  public final View twiceTouchView;

  @NonNull
  public final PlayerView twiceVodPlayer;

  /**
   * The brightness views (bar, group, icon, outer layout, value text and value layout) have a
   * matching volume set from `vodVolumeBar` onward, with the same view types in the same order.
   */
  @NonNull
  public final View vodBrightnessBar;

  @NonNull
  public final Group vodBrightnessGroup;

  @NonNull
  public final AppCompatImageView vodBrightnessIcon;

  @NonNull
  public final LinearLayout vodBrightnessLayout;

  @NonNull
  public final AppCompatTextView vodBrightnessValue;

  @NonNull
  public final LinearLayout vodBrightnessValueLayout;

  @NonNull
  public final View vodVolumeBar;

  @NonNull
  public final Group vodVolumeGroup;

  @NonNull
  public final AppCompatImageView vodVolumeIcon;

  @NonNull
  public final LinearLayout vodVolumeLayout;

  @NonNull
  public final AppCompatTextView vodVolumeValue;

  @NonNull
  public final LinearLayout vodVolumeValueLayout;

  /**
   * `_localFieldCount` is the number of observable fields the binding tracks. The subclass passes
   * 0 because this layout has none. The view parameters must keep this exact order, because the
   * subclass passes its array slots by position.
   */
  protected VodPlayerFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PlayerControlView genplayerPlayerControl2, Guideline guideline1, Guideline guideline2,
      Guideline guideline3, PlayerControlView twicePlayerControl, AppCompatImageView twiceRadio,
      View twiceTouchView, PlayerView twiceVodPlayer, View vodBrightnessBar,
      Group vodBrightnessGroup, AppCompatImageView vodBrightnessIcon,
      LinearLayout vodBrightnessLayout, AppCompatTextView vodBrightnessValue,
      LinearLayout vodBrightnessValueLayout, View vodVolumeBar, Group vodVolumeGroup,
      AppCompatImageView vodVolumeIcon, LinearLayout vodVolumeLayout,
      AppCompatTextView vodVolumeValue, LinearLayout vodVolumeValueLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.genplayerPlayerControl2 = genplayerPlayerControl2;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.twicePlayerControl = twicePlayerControl;
    this.twiceRadio = twiceRadio;
    this.twiceTouchView = twiceTouchView;
    this.twiceVodPlayer = twiceVodPlayer;
    this.vodBrightnessBar = vodBrightnessBar;
    this.vodBrightnessGroup = vodBrightnessGroup;
    this.vodBrightnessIcon = vodBrightnessIcon;
    this.vodBrightnessLayout = vodBrightnessLayout;
    this.vodBrightnessValue = vodBrightnessValue;
    this.vodBrightnessValueLayout = vodBrightnessValueLayout;
    this.vodVolumeBar = vodVolumeBar;
    this.vodVolumeGroup = vodVolumeGroup;
    this.vodVolumeIcon = vodVolumeIcon;
    this.vodVolumeLayout = vodVolumeLayout;
    this.vodVolumeValue = vodVolumeValue;
    this.vodVolumeValueLayout = vodVolumeValueLayout;
  }

  /**
   * Inflates with an optional parent. When `attachToRoot` is true, the new tree is added to
   * `root`. When it is false, `root` only serves as the parent for layout parameters.
   */
  @NonNull
  public static VodPlayerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both public `inflate` paths end here or in the no-parent variant, and both always inflate
   * `R.layout.vod_player_fragment`.
   */
  @Deprecated
  @NonNull
  public static VodPlayerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VodPlayerFragmentBinding>inflateInternal(inflater, R.layout.vod_player_fragment, root, attachToRoot, component);
  }

  /**
   * Use this when there is no parent. It passes through to the variant that supplies a null root
   * and `attachToRoot` false.
   */
  @NonNull
  public static VodPlayerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VodPlayerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VodPlayerFragmentBinding>inflateInternal(inflater, R.layout.vod_player_fragment, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout, for example one a fragment received,
   * instead of inflating a new one.
   */
  public static VodPlayerFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VodPlayerFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // `ViewDataBinding.bind` returns the general binding type, so the result is cast to this
    // layout's binding.
    return (VodPlayerFragmentBinding)bind(component, view, R.layout.vod_player_fragment);
  }
}
