/*
 * Holds the player view and its control view from the twice_window_vod layout, each in a final
 * field set once by the constructor. Every inflate overload reaches
 * ViewDataBinding.inflateInternal with R.layout.twice_window_vod, using the default binding
 * component unless one is passed. The bind overloads attach a binding to a root that is already
 * inflated and cast it to this type.
 */
package kr.co.braterex.twice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.PlayerView;

import kr.co.braterex.twice.R;

/**
 * Binding for twice_window_vod, the floating VOD window: the player and its controller. VodWindow
 * inflates the layout plainly, so nothing creates this binding today.
 */
public abstract class TwiceWindowVodBinding extends ViewDataBinding {
  @NonNull
  public final PlayerControlView twiceWindowVodPlayerControl;

  @NonNull
  public final PlayerView twiceWindowVodPlayerView;

  /**
   * The control view comes first and the player view second. A subclass must pass them in this
   * order whatever their slots are.
   */
  protected TwiceWindowVodBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PlayerControlView twiceWindowVodPlayerControl,
      PlayerView twiceWindowVodPlayerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.twiceWindowVodPlayerControl = twiceWindowVodPlayerControl;
    this.twiceWindowVodPlayerView = twiceWindowVodPlayerView;
  }

  /**
   * attachToRoot decides whether the new root is added to root or only sized by its layout
   * parameters.
   */
  @NonNull
  public static TwiceWindowVodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TwiceWindowVodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the VOD window layout and returns the binding that belongs to the
    // new root.
    return ViewDataBinding.<TwiceWindowVodBinding>inflateInternal(inflater, R.layout.twice_window_vod, root, attachToRoot, component);
  }

  /**
   * No parent: the inflated root is returned detached and gets no layout parameters from a
   * container.
   */
  @NonNull
  public static TwiceWindowVodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TwiceWindowVodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TwiceWindowVodBinding>inflateInternal(inflater, R.layout.twice_window_vod, null, false, component);
  }

  /**
   * The view must be the root of twice_window_vod, or the cast below fails.
   */
  public static TwiceWindowVodBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TwiceWindowVodBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails with ClassCastException when the view's binding comes from a different
    // layout.
    return (TwiceWindowVodBinding)bind(component, view, R.layout.twice_window_vod);
  }
}
