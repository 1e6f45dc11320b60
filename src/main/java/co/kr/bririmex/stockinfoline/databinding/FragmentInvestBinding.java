/*
 * Gives typed access to the WebView of the fragment_invest layout. The binding is created either
 * by inflating that layout or by attaching to a view already inflated from it. Each short overload
 * supplies the default binding component and delegates to a deprecated form that passes
 * R.layout.fragment_invest to the library.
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
 * Binding for the invest tab: its WebView.
 */
public abstract class FragmentInvestBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor and never null afterwards.
   */
  @NonNull
  public final WebView investWeb;

  protected FragmentInvestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView investWeb) {
    // _localFieldCount is the number of observable fields the binding tracks, and the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.investWeb = investWeb;
  }

  @NonNull
  public static FragmentInvestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated layout is added to root. Otherwise root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInvestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentInvestBinding>inflateInternal(inflater, R.layout.fragment_invest, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInvestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInvestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching. The root's layout attributes therefore have
    // no container to resolve against.
    return ViewDataBinding.<FragmentInvestBinding>inflateInternal(inflater, R.layout.fragment_invest, null, false, component);
  }

  @NonNull
  public static FragmentInvestBinding bind(@NonNull View view) {
    // Wraps a view that is already the root of an inflated fragment_invest layout, without
    // inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInvestBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from fragment_invest.
    return (FragmentInvestBinding)bind(component, view, R.layout.fragment_invest);
  }
}
