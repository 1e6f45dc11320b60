/*
 * Abstract binding type for the login layout: it holds one final reference per id'd view and
 * offers static inflate and bind entry points that all go through the library with
 * R.layout.activity_login, leaving the concrete subclass to look up the views.
 */
package co.kr.bririmex.stockinfoline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.kr.bririmex.stockinfoline.R;

/**
 * Binding for the login screen: id/pw fields, save checkboxes, the login button, the call-centre and
 * homepage links and the loading overlay that covers the form until the update check ends.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final Button introLoginBtnLogin;

  @NonNull
  public final CheckBox introLoginChkId;

  @NonNull
  public final CheckBox introLoginChkPw;

  @NonNull
  public final EditText introLoginEdtId;

  @NonNull
  public final EditText introLoginEdtPw;

  @NonNull
  public final FrameLayout loadingLayout;

  @NonNull
  public final TextView stockinfoCall;

  @NonNull
  public final TextView stockinfoHome;

  /**
   * Only stores views the subclass already resolved; the login subclass passes 0 for
   * _localFieldCount, as it observes nothing.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button introLoginBtnLogin,
      CheckBox introLoginChkId,
      CheckBox introLoginChkPw,
      EditText introLoginEdtId,
      EditText introLoginEdtPw,
      FrameLayout loadingLayout,
      TextView stockinfoCall,
      TextView stockinfoHome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.introLoginBtnLogin = introLoginBtnLogin;
    this.introLoginChkId = introLoginChkId;
    this.introLoginChkPw = introLoginChkPw;
    this.introLoginEdtId = introLoginEdtId;
    this.introLoginEdtPw = introLoginEdtPw;
    this.loadingLayout = loadingLayout;
    this.stockinfoCall = stockinfoCall;
    this.stockinfoHome = stockinfoHome;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component and defers to the four-argument overload, which
    // does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_login and obtains the binding from the mapper,
    // whose getDataBinder expects the root tag layout/activity_login_0.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the caller must add the returned root to a view
    // hierarchy itself.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View view) {
    // Binds a view where this layout is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the mapper returns ActivityLoginBindingImpl for this layout id; a
    // view with another tag makes the mapper throw IllegalArgumentException first.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
