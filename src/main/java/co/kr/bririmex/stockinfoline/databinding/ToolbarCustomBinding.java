/*
 * Gives typed access to the three text views of the toolbar_custom layout: refresh, settings and
 * title. The binding is created either by inflating that layout or by attaching to a view already
 * inflated from it. Each short overload fills in the default binding component and forwards to a
 * deprecated form naming R.layout.toolbar_custom.
 */
package co.kr.bririmex.stockinfoline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.kr.bririmex.stockinfoline.R;

/**
 * Binding for the toolbar included by activity_main: refresh, title and settings.
 */
public abstract class ToolbarCustomBinding extends ViewDataBinding {
  /**
   * All three fields are set once in the constructor and are never null afterwards.
   */
  @NonNull
  public final TextView commonRefresh;

  @NonNull
  public final TextView commonSettings;

  @NonNull
  public final TextView commonTitle;

  protected ToolbarCustomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView commonRefresh,
      TextView commonSettings,
      TextView commonTitle) {
    // The subclass passes 0 observable fields. Parameters are in field order, refresh, settings,
    // title, which differs from the id slot order, refresh 1, title 2, settings 3.
    super(_bindingComponent, _root, _localFieldCount);
    this.commonRefresh = commonRefresh;
    this.commonSettings = commonSettings;
    this.commonTitle = commonTitle;
  }

  @NonNull
  public static ToolbarCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the toolbar is added to root. Otherwise root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ToolbarCustomBinding>inflateInternal(inflater, R.layout.toolbar_custom, root, attachToRoot, component);
  }

  @NonNull
  public static ToolbarCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent, the toolbar root's layout attributes have no container to resolve
    // against.
    return ViewDataBinding.<ToolbarCustomBinding>inflateInternal(inflater, R.layout.toolbar_custom, null, false, component);
  }

  @NonNull
  public static ToolbarCustomBinding bind(@NonNull View view) {
    // Binds an existing toolbar_custom root, such as one already present inside another inflated
    // layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarCustomBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from toolbar_custom.
    return (ToolbarCustomBinding)bind(component, view, R.layout.toolbar_custom);
  }
}
