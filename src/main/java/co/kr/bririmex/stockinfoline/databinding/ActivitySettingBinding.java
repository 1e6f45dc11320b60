/*
 * Abstract binding for the settings layout, holding the back and version text views and the three
 * SwitchCompat toggles; static inflate and bind entry points route to the library with
 * R.layout.activity_setting, and a concrete subclass supplies the looked-up views.
 */
package co.kr.bririmex.stockinfoline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.kr.bririmex.stockinfoline.R;

/**
 * Binding for the settings screen: back, the three toggles and the version text.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final TextView settingAppVersion;

  @NonNull
  public final TextView settingBack;

  @NonNull
  public final SwitchCompat settingCheckAutoLogin;

  @NonNull
  public final SwitchCompat settingCheckShakyActive;

  @NonNull
  public final SwitchCompat settingCheckWatchData;

  /**
   * The views arrive already cast by the subclass; this constructor keeps them in final fields so
   * callers read them directly.
   */
  protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView settingAppVersion,
      TextView settingBack,
      SwitchCompat settingCheckAutoLogin,
      SwitchCompat settingCheckShakyActive,
      SwitchCompat settingCheckWatchData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.settingAppVersion = settingAppVersion;
    this.settingBack = settingBack;
    this.settingCheckAutoLogin = settingCheckAutoLogin;
    this.settingCheckShakyActive = settingCheckShakyActive;
    this.settingCheckWatchData = settingCheckWatchData;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil.getDefaultComponent() on to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root at once; otherwise root only lends
    // layout params.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root comes back unattached.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View view) {
    // For a view that already has the settings layout inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the mapper matched the tag layout/activity_setting_0; any other tag
    // throws IllegalArgumentException first.
    return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
  }
}
