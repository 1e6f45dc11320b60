/*
 * Gives typed access to the dialog_maintenance layout, whose only exposed view is its web view.
 * The inflate methods inflate that layout through the data-binding runtime, and the bind methods
 * wrap a view that is already inflated. The overloads without a component pass the default binding
 * component from DataBindingUtil. The concrete instance comes from the mapper, which returns
 * DialogMaintenanceBindingImpl for this layout.
 */
package kr.co.braterex.wings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.braterex.wings.R;

public abstract class DialogMaintenanceBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the mapped view array and never reassigned.
   */
  @NonNull
  public final WebView htmlWebView;

  protected DialogMaintenanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView htmlWebView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.htmlWebView = htmlWebView;
  }

  @NonNull
  public static DialogMaintenanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMaintenanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so the inflated root must carry the layout/dialog_maintenance_0
    // tag or the mapper throws.
    return ViewDataBinding.<DialogMaintenanceBinding>inflateInternal(inflater, R.layout.dialog_maintenance, root, attachToRoot, component);
  }

  @NonNull
  public static DialogMaintenanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMaintenanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller has to add the returned root to a view tree
    // itself.
    return ViewDataBinding.<DialogMaintenanceBinding>inflateInternal(inflater, R.layout.dialog_maintenance, null, false, component);
  }

  @NonNull
  public static DialogMaintenanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMaintenanceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the mapper returning this layout's binding for a view of this layout.
    return (DialogMaintenanceBinding)bind(component, view, R.layout.dialog_maintenance);
  }
}
