/*
 * Declares the six view references of an item_twice_vod row and the isPlaying variable, plus the
 * static inflate and bind entry points for that layout. ItemTwiceVodBindingImpl writes mIsPlaying
 * only in setIsPlaying, where it also registers the observable and schedules a rebind.
 * getIsPlaying returns whatever was last set, or null before any call. Entry points without a
 * component use DataBindingUtil's default component and forward to the deprecated ones.
 */
package kr.co.braterex.twice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import kr.co.braterex.twice.R;

/**
 * Binding for item_twice_vod: one part of the VOD list. The isPlaying variable marks the part that
 * is playing; the layout colours that part's title.
 */
public abstract class ItemTwiceVodBinding extends ViewDataBinding {
  @NonNull
  public final View itemClickButton;

  @NonNull
  public final ImageView vodListThumbnail;

  @NonNull
  public final TextView vodListTitle;

  @NonNull
  public final TextView vodMasterTime;

  @NonNull
  public final ImageView vodMasterTimeIcon;

  @NonNull
  public final TextView vodMasterTimeText;

  @Bindable
  protected ObservableBoolean mIsPlaying;

  /**
   * ItemTwiceVodBindingImpl gives 1 as the local field count, one slot for the observed isPlaying,
   * and passes the six views cast from their slots.
   */
  protected ItemTwiceVodBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View itemClickButton,
      ImageView vodListThumbnail,
      TextView vodListTitle,
      TextView vodMasterTime,
      ImageView vodMasterTimeIcon,
      TextView vodMasterTimeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemClickButton = itemClickButton;
    this.vodListThumbnail = vodListThumbnail;
    this.vodListTitle = vodListTitle;
    this.vodMasterTime = vodMasterTime;
    this.vodMasterTimeIcon = vodMasterTimeIcon;
    this.vodMasterTimeText = vodMasterTimeText;
  }

  /**
   * Null is allowed: the row then reads the state as false, so the title takes the twice_text
   * colour.
   */
  public abstract void setIsPlaying(@Nullable ObservableBoolean isPlaying);

  @Nullable
  public ObservableBoolean getIsPlaying() {
    return mIsPlaying;
  }

  @NonNull
  public static ItemTwiceVodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTwiceVodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTwiceVodBinding>inflateInternal(inflater, R.layout.item_twice_vod, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTwiceVodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTwiceVodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTwiceVodBinding>inflateInternal(inflater, R.layout.item_twice_vod, null, false, component);
  }

  /**
   * The view must be the root of item_twice_vod, or the cast below fails.
   */
  public static ItemTwiceVodBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTwiceVodBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemTwiceVodBinding)bind(component, view, R.layout.item_twice_vod);
  }
}
