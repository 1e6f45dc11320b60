/*
 * Holds typed references to the views of the dialog_announce_image layout: an image content view,
 * close and visible buttons, and two divider views. The static inflate overloads either attach to
 * a parent or inflate standalone, and the bind overloads wrap a view tree that already exists. The
 * overloads without a component supply DataBindingUtil's default component; each path then calls
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id.
 * DialogAnnounceImageBindingImpl finds the views and passes them to the constructor.
 */
package kr.co.braterex.twice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class DialogAnnounceImageBinding extends ViewDataBinding {
  @NonNull
  public final View buttonDivider;

  @NonNull
  public final AppCompatButton closeButton;

  @NonNull
  public final AppCompatImageView content;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatButton visibleButton;

  /**
   * Stores views a subclass has found. DialogAnnounceImageBindingImpl passes them in this
   * parameter order, so the signature and that call must change together.
   */
  protected DialogAnnounceImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View buttonDivider, AppCompatButton closeButton, AppCompatImageView content, View divider,
      AppCompatButton visibleButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonDivider = buttonDivider;
    this.closeButton = closeButton;
    this.content = content;
    this.divider = divider;
    this.visibleButton = visibleButton;
  }

  @NonNull
  public static DialogAnnounceImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component so that callers only need an inflater and a parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAnnounceImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the view is not added to root, and root only supplies layout
    // params.
    return ViewDataBinding.<DialogAnnounceImageBinding>inflateInternal(inflater, kr.co.braterex.twice.R.layout.dialog_announce_image, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAnnounceImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAnnounceImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<DialogAnnounceImageBinding>inflateInternal(inflater, kr.co.braterex.twice.R.layout.dialog_announce_image, null, false, component);
  }

  public static DialogAnnounceImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAnnounceImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast matches because dialog_announce_image is the layout id passed to bind.
    return (DialogAnnounceImageBinding)bind(component, view, kr.co.braterex.twice.R.layout.dialog_announce_image);
  }
}
