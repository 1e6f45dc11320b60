/*
 * Gives typed access to the ListView of the fragment_vod_new layout. The binding is created either
 * by inflating that layout or by attaching to a view already inflated from it. Each short overload
 * fills in the default binding component and forwards to a deprecated form naming
 * R.layout.fragment_vod_new. Rows shown in the list are bound separately by
 * ListviewVodItemBinding.
 */
package co.kr.bririmex.stockinfoline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.kr.bririmex.stockinfoline.R;

/**
 * Binding for the VOD tab: its list of recorded broadcasts.
 */
public abstract class FragmentVodNewBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the view under vod_list_view.
   */
  @NonNull
  public final ListView vodListView;

  protected FragmentVodNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListView vodListView) {
    // The subclass passes 0, as it tracks no observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.vodListView = vodListView;
  }

  @NonNull
  public static FragmentVodNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the layout joins root. When it is false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVodNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentVodNewBinding>inflateInternal(inflater, R.layout.fragment_vod_new, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVodNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVodNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout attributes are not resolved against any container.
    return ViewDataBinding.<FragmentVodNewBinding>inflateInternal(inflater, R.layout.fragment_vod_new, null, false, component);
  }

  @NonNull
  public static FragmentVodNewBinding bind(@NonNull View view) {
    // Attaches to a view already inflated from fragment_vod_new instead of inflating anew.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVodNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view coming from fragment_vod_new.
    return (FragmentVodNewBinding)bind(component, view, R.layout.fragment_vod_new);
  }
}
