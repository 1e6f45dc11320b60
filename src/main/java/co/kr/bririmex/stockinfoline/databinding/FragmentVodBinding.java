/*
 * Gives typed access to the WebView of the fragment_vod layout. The binding is created either by
 * inflating that layout or by attaching to a view already inflated from it. Each short overload
 * supplies the default binding component and defers to a deprecated overload that passes
 * R.layout.fragment_vod to the library.
 */
package co.kr.bririmex.stockinfoline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.kr.bririmex.stockinfoline.R;

/**
 * Binding for the legacy VOD tab: its WebView.
 */
public abstract class FragmentVodBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the view under vod_web.
   */
  @NonNull
  public final WebView vodWeb;

  protected FragmentVodBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView vodWeb) {
    // The subclass passes a local field count of 0, because it observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.vodWeb = vodWeb;
  }

  @NonNull
  public static FragmentVodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true, the layout is added to root. Otherwise root only provides layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentVodBinding>inflateInternal(inflater, R.layout.fragment_vod, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached and without a parent, so the root's layout attributes have nothing to
    // resolve against.
    return ViewDataBinding.<FragmentVodBinding>inflateInternal(inflater, R.layout.fragment_vod, null, false, component);
  }

  @NonNull
  public static FragmentVodBinding bind(@NonNull View view) {
    // Binds a view that is already the root of an inflated fragment_vod layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVodBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view came from fragment_vod.
    return (FragmentVodBinding)bind(component, view, R.layout.fragment_vod);
  }
}
