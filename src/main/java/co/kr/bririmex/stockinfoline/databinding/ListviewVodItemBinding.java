/*
 * Gives typed access to the five views of one listview_vod_item row: an image and four text views.
 * The binding is created either by inflating the row layout or by attaching to a row view already
 * inflated. Each short overload fills in the default binding component and delegates to a
 * deprecated form that names R.layout.listview_vod_item. The fields are final, so a binding stays
 * tied to the row views it was built with.
 */
package co.kr.bririmex.stockinfoline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.kr.bririmex.stockinfoline.R;

/**
 * Binding for one VOD row: analyst photo, name, title, date and the free badge.
 */
public abstract class ListviewVodItemBinding extends ViewDataBinding {
  /**
   * Each of the five fields is assigned once in the constructor and is never null afterwards.
   */
  @NonNull
  public final ImageView vodAnalystsImageview;

  @NonNull
  public final TextView vodAnalystsNameTextview;

  @NonNull
  public final TextView vodBroadcastDateTextview;

  @NonNull
  public final TextView vodBroadcastSubTextview;

  /**
   * Holds the vod_free text view, which the subclass takes from slot 5.
   */
  @NonNull
  public final TextView vodFree;

  protected ListviewVodItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView vodAnalystsImageview,
      TextView vodAnalystsNameTextview,
      TextView vodBroadcastDateTextview,
      TextView vodBroadcastSubTextview,
      TextView vodFree) {
    // The subclass passes 0 observable fields. The parameter order, not the slot numbers, decides
    // which view lands in which field: slot 4 arrives as the date and slot 3 as the subtitle.
    super(_bindingComponent, _root, _localFieldCount);
    this.vodAnalystsImageview = vodAnalystsImageview;
    this.vodAnalystsNameTextview = vodAnalystsNameTextview;
    this.vodBroadcastDateTextview = vodBroadcastDateTextview;
    this.vodBroadcastSubTextview = vodBroadcastSubTextview;
    this.vodFree = vodFree;
  }

  @NonNull
  public static ListviewVodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // For a ListView row, pass the list as root with attachToRoot false, since a ListView does not
    // accept children added directly. Root then only lends layout parameters to the row.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListviewVodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListviewVodItemBinding>inflateInternal(inflater, R.layout.listview_vod_item, root, attachToRoot, component);
  }

  @NonNull
  public static ListviewVodItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListviewVodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the row's layout attributes are not resolved against the list.
    return ViewDataBinding.<ListviewVodItemBinding>inflateInternal(inflater, R.layout.listview_vod_item, null, false, component);
  }

  @NonNull
  public static ListviewVodItemBinding bind(@NonNull View view) {
    // Suits a recycled row view that was inflated from listview_vod_item, avoiding another
    // inflation.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListviewVodItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is a listview_vod_item root.
    return (ListviewVodItemBinding)bind(component, view, R.layout.listview_vod_item);
  }
}
