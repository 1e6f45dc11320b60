/*
 * Holds typed references to the five views of the twice_window_live layout: a player view, its
 * control view, and a camera-off overlay made of a background view, a message text and a
 * ConstraintLayout Group. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.twice_window_live. The bind overloads wrap a root that is already inflated. In both
 * cases the concrete subclass finds the views and fills these fields once, in the constructor.
 */
package kr.co.braterex.twice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.PlayerView;

import kr.co.braterex.twice.R;

/**
 * Binding for twice_window_live, the floating live window: player, camera-off overlay and its
 * controller. LiveWindow inflates the layout plainly, so nothing creates this binding today.
 */
public abstract class TwiceWindowLiveBinding extends ViewDataBinding {
  /**
   * Each field is final and set only by the constructor, so it keeps the view found at inflate or
   * bind time for the binding's whole life.
   */
  @NonNull
  public final View camOffBackground;

  @NonNull
  public final Group camOffGroup;

  @NonNull
  public final TextView camOffMessage;

  @NonNull
  public final PlayerView twiceWindowLivePlayer;

  @NonNull
  public final PlayerControlView twiceWindowPlayerControl;

  /**
   * The base constructor takes the component, the root and the count of observed fields before the
   * views are stored. Subclasses must pass the views in this parameter order, which is not the
   * layout's order.
   */
  protected TwiceWindowLiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View camOffBackground,
      Group camOffGroup,
      TextView camOffMessage,
      PlayerView twiceWindowLivePlayer,
      PlayerControlView twiceWindowPlayerControl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.camOffBackground = camOffBackground;
    this.camOffGroup = camOffGroup;
    this.camOffMessage = camOffMessage;
    this.twiceWindowLivePlayer = twiceWindowLivePlayer;
    this.twiceWindowPlayerControl = twiceWindowPlayerControl;
  }

  /**
   * Uses the default binding component. With attachToRoot false, root only supplies layout
   * parameters and the inflated view is not added to it.
   */
  @NonNull
  public static TwiceWindowLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TwiceWindowLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TwiceWindowLiveBinding>inflateInternal(inflater, R.layout.twice_window_live, root, attachToRoot, component);
  }

  /**
   * No parent is given and nothing is attached, so the inflated root has no parent layout
   * parameters until it is added somewhere.
   */
  @NonNull
  public static TwiceWindowLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TwiceWindowLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TwiceWindowLiveBinding>inflateInternal(inflater, R.layout.twice_window_live, null, false, component);
  }

  /**
   * The view must be the root of twice_window_live, or the cast below fails.
   */
  public static TwiceWindowLiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TwiceWindowLiveBinding bind(@NonNull View view, @Nullable Object component) {
    return (TwiceWindowLiveBinding)bind(component, view, R.layout.twice_window_live);
  }
}
