/*
 * Declares typed fields for every view of the live player layout and the static entry points that
 * build a binding for it. Each `inflate` overload ends in `inflateInternal` with
 * `R.layout.live_player_fragment`, and each `bind` overload wraps a view already inflated from
 * that layout. Because this class is abstract, the object returned is a concrete subclass. That
 * subclass finds the views and passes them to the protected constructor, and callers then reach
 * the views through the public final fields instead of looking them up by id.
 */
package kr.co.braterex.twice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.PlayerView;

import kr.co.braterex.twice.R;

public abstract class LivePlayerFragmentBinding extends ViewDataBinding {
  @NonNull
  public final View camOffBackground;

  /**
   * A ConstraintLayout Group: a visibility set on it applies to every view it references, so the
   * camOff views can be shown or hidden together.
   */
  @NonNull
  public final Group camOffGroup;

  @NonNull
  public final ImageView camOffImage;

  @NonNull
  public final TextView camOffMessage;

  @NonNull
  public final View liveBrightnessBar;

  /**
   * Like `camOffGroup`, this group toggles the brightness views as a unit. `liveVolumeGroup` does
   * the same for the volume views.
   */
  @NonNull
  public final Group liveBrightnessGroup;

  @NonNull
  public final AppCompatImageView liveBrightnessIcon;

  @NonNull
  public final LinearLayout liveBrightnessLayout;

  @NonNull
  public final AppCompatTextView liveBrightnessValue;

  @NonNull
  public final LinearLayout liveBrightnessValueLayout;

  @NonNull
  public final View liveVolumeBar;

  @NonNull
  public final Group liveVolumeGroup;

  @NonNull
  public final AppCompatImageView liveVolumeIcon;

  @NonNull
  public final LinearLayout liveVolumeLayout;

  @NonNull
  public final AppCompatTextView liveVolumeValue;

  @NonNull
  public final LinearLayout liveVolumeValueLayout;

  /**
   * ExoPlayer's PlayerView, which renders video from a player attached to it. `twicePlayerControl`
   * below is a separate PlayerControlView, not the one built into this view.
   */
  @NonNull
  public final PlayerView twiceLivePlayer;

  @NonNull
  public final PlayerControlView twicePlayerControl;

  @NonNull
  public final AppCompatImageView twiceRadio;

  @NonNull
  public final View twiceTouchView;

  /**
   * Only stores the views. Callers must keep this exact parameter order: several parameters share
   * a type (View, Group, LinearLayout, AppCompatImageView), so swapping two of them still compiles
   * but binds the wrong views. `_localFieldCount` tells the superclass how many observable fields
   * to track.
   */
  protected LivePlayerFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View camOffBackground, Group camOffGroup, ImageView camOffImage, TextView camOffMessage,
      View liveBrightnessBar, Group liveBrightnessGroup, AppCompatImageView liveBrightnessIcon,
      LinearLayout liveBrightnessLayout, AppCompatTextView liveBrightnessValue,
      LinearLayout liveBrightnessValueLayout, View liveVolumeBar, Group liveVolumeGroup,
      AppCompatImageView liveVolumeIcon, LinearLayout liveVolumeLayout, AppCompatTextView liveVolumeValue,
      LinearLayout liveVolumeValueLayout, PlayerView twiceLivePlayer,
      PlayerControlView twicePlayerControl, AppCompatImageView twiceRadio, View twiceTouchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.camOffBackground = camOffBackground;
    this.camOffGroup = camOffGroup;
    this.camOffImage = camOffImage;
    this.camOffMessage = camOffMessage;
    this.liveBrightnessBar = liveBrightnessBar;
    this.liveBrightnessGroup = liveBrightnessGroup;
    this.liveBrightnessIcon = liveBrightnessIcon;
    this.liveBrightnessLayout = liveBrightnessLayout;
    this.liveBrightnessValue = liveBrightnessValue;
    this.liveBrightnessValueLayout = liveBrightnessValueLayout;
    this.liveVolumeBar = liveVolumeBar;
    this.liveVolumeGroup = liveVolumeGroup;
    this.liveVolumeIcon = liveVolumeIcon;
    this.liveVolumeLayout = liveVolumeLayout;
    this.liveVolumeValue = liveVolumeValue;
    this.liveVolumeValueLayout = liveVolumeValueLayout;
    this.twiceLivePlayer = twiceLivePlayer;
    this.twicePlayerControl = twicePlayerControl;
    this.twiceRadio = twiceRadio;
    this.twiceTouchView = twiceTouchView;
  }

  /**
   * Uses the component set as default in DataBindingUtil. When `attachToRoot` is true, the
   * inflated layout is added to `root`.
   */
  @NonNull
  public static LivePlayerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LivePlayerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // `inflateInternal` inflates the layout through DataBindingUtil and returns its binding;
    // `component` may be null.
    return ViewDataBinding.<LivePlayerFragmentBinding>inflateInternal(inflater, R.layout.live_player_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static LivePlayerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root element's layout params are not applied until the view
    // is added somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LivePlayerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and `attachToRoot` false.
    return ViewDataBinding.<LivePlayerFragmentBinding>inflateInternal(inflater, R.layout.live_player_fragment, null, false, component);
  }

  /**
   * Builds a binding for an existing view, which is expected to be the root of a
   * `live_player_fragment` layout. Uses the default component.
   */
  public static LivePlayerFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LivePlayerFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding found for that layout id being a `LivePlayerFragmentBinding`.
    return (LivePlayerFragmentBinding)bind(component, view, R.layout.live_player_fragment);
  }
}
