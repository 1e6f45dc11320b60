/*
 * Supplies the static ways to inflate item_twice_current_vod, or to wrap a view already inflated
 * from it, and returns a binding that exposes only the root. Overloads without a component fall
 * back to DataBindingUtil's default component and forward to the deprecated ones, which resolve
 * the layout through ViewDataBinding.inflateInternal.
 */
package kr.co.braterex.twice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.braterex.twice.R;

/**
 * Binding for item_twice_current_vod. The layout has no view with an id, so there are no fields.
 */
public abstract class ItemTwiceCurrentVodBinding extends ViewDataBinding {
  /**
   * Only passes the component, the root and the observed field count through.
   * ItemTwiceCurrentVodBindingImpl gives a count of 0, since nothing in the layout is observed.
   */
  protected ItemTwiceCurrentVodBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemTwiceCurrentVodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTwiceCurrentVodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A given root supplies the layout parameters, and attachToRoot decides whether the row is
    // also added to it before it is returned.
    return ViewDataBinding.<ItemTwiceCurrentVodBinding>inflateInternal(inflater, R.layout.item_twice_current_vod, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTwiceCurrentVodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTwiceCurrentVodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The one-argument path ends here with no parent, so the row is returned unattached.
    return ViewDataBinding.<ItemTwiceCurrentVodBinding>inflateInternal(inflater, R.layout.item_twice_current_vod, null, false, component);
  }

  /**
   * The view must be the root of item_twice_current_vod, or the cast below fails.
   */
  public static ItemTwiceCurrentVodBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTwiceCurrentVodBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemTwiceCurrentVodBinding)bind(component, view, R.layout.item_twice_current_vod);
  }
}
