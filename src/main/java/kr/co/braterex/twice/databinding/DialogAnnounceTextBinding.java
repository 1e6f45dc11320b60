/*
 * Holds typed references to the views of the dialog_announce_text layout: a title and a content
 * text view, close and visible buttons, and two divider views. The inflate overloads without a
 * component add DataBindingUtil's default component and hand off to
 * ViewDataBinding.inflateInternal with this layout id. The bind overloads wrap an existing tree
 * through ViewDataBinding.bind in the same way. DialogAnnounceTextBindingImpl finds the views and
 * fills the final fields through the constructor.
 */
package kr.co.braterex.twice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class DialogAnnounceTextBinding extends ViewDataBinding {
  @NonNull
  public final View buttonDivider;

  @NonNull
  public final AppCompatButton closeButton;

  @NonNull
  public final AppCompatTextView content;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatButton visibleButton;

  /**
   * Stores views a subclass has found. DialogAnnounceTextBindingImpl passes them in this parameter
   * order, so any change here must be matched in that call.
   */
  protected DialogAnnounceTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View buttonDivider, AppCompatButton closeButton, AppCompatTextView content, View divider,
      AppCompatTextView title, AppCompatButton visibleButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonDivider = buttonDivider;
    this.closeButton = closeButton;
    this.content = content;
    this.divider = divider;
    this.title = title;
    this.visibleButton = visibleButton;
  }

  @NonNull
  public static DialogAnnounceTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, so the four-argument overload performs the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAnnounceTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params and the view is not added to
    // it.
    return ViewDataBinding.<DialogAnnounceTextBinding>inflateInternal(inflater, kr.co.braterex.twice.R.layout.dialog_announce_text, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAnnounceTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAnnounceTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated root stands alone.
    return ViewDataBinding.<DialogAnnounceTextBinding>inflateInternal(inflater, kr.co.braterex.twice.R.layout.dialog_announce_text, null, false, component);
  }

  public static DialogAnnounceTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAnnounceTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id passed is dialog_announce_text.
    return (DialogAnnounceTextBinding)bind(component, view, kr.co.braterex.twice.R.layout.dialog_announce_text);
  }
}
