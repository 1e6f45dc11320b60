/*
 * Abstract binding for the permission request layout with its deny and grant buttons; the static
 * inflate and bind methods all go through the library with R.layout.activity_permission_request.
 */
package co.kr.bririmex.stockinfoline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.kr.bririmex.stockinfoline.R;

/**
 * Binding for the permission consent dialog: deny and grant buttons.
 */
public abstract class ActivityPermissionRequestBinding extends ViewDataBinding {
  @NonNull
  public final Button btnPermissionDeny;

  @NonNull
  public final Button btnPermissionGrant;

  /**
   * Only stores the two buttons the subclass looked up; the subclass passes 0 observable fields.
   */
  protected ActivityPermissionRequestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnPermissionDeny,
      Button btnPermissionGrant) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPermissionDeny = btnPermissionDeny;
    this.btnPermissionGrant = btnPermissionGrant;
  }

  @NonNull
  public static ActivityPermissionRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and defers to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPermissionRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root and returns the binding the mapper builds for
    // it.
    return ViewDataBinding.<ActivityPermissionRequestBinding>inflateInternal(inflater, R.layout.activity_permission_request, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPermissionRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPermissionRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent the root is returned unattached and must be added before it can show.
    return ViewDataBinding.<ActivityPermissionRequestBinding>inflateInternal(inflater, R.layout.activity_permission_request, null, false, component);
  }

  @NonNull
  public static ActivityPermissionRequestBinding bind(@NonNull View view) {
    // Binds an existing view of this layout with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPermissionRequestBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast needs the view's tag to be layout/activity_permission_request_0; any other tag
    // makes the mapper throw before the cast.
    return (ActivityPermissionRequestBinding)bind(component, view, R.layout.activity_permission_request);
  }
}
