/*
 * Abstract binding for the main layout, exposing the four tab text views, the content frame and
 * the included toolbar's own binding; every static inflate and bind call goes to the library with
 * R.layout.activity_main.
 */
package co.kr.bririmex.stockinfoline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.kr.bririmex.stockinfoline.R;

/**
 * Binding for the main screen: the included toolbar, the fragment container and the four tabs.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final TextView commonInvest;

  @NonNull
  public final TextView commonLive;

  @NonNull
  public final TextView commonSms;

  @NonNull
  public final TextView commonVod;

  @NonNull
  public final FrameLayout contentFrame;

  /**
   * The toolbar is a nested binding rather than a view, so its views are reached through
   * toolbarCustom's own fields.
   */
  @NonNull
  public final ToolbarCustomBinding toolbarCustom;

  /**
   * Stores the views the subclass resolved; the subclass passes 1 for _localFieldCount, for the
   * observed toolbar binding.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView commonInvest,
      TextView commonLive,
      TextView commonSms,
      TextView commonVod,
      FrameLayout contentFrame,
      ToolbarCustomBinding toolbarCustom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonInvest = commonInvest;
    this.commonLive = commonLive;
    this.commonSms = commonSms;
    this.commonVod = commonVod;
    this.contentFrame = contentFrame;
    this.toolbarCustom = toolbarCustom;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates through inflateInternal; a non-null root with attachToRoot false only supplies
    // layout params.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the caller attaches the returned root itself.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the mapper's activity_main case; a root whose tag is not
    // layout/activity_main_0 throws there instead.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
