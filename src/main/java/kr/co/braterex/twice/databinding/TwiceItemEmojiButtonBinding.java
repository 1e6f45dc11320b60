/*
 * Gives typed access to the emoji button item layout, whose only exposed view is the
 * AppCompatImageButton in imageView2. Callers get an instance by inflating
 * R.layout.twice_item_emoji_button or by binding an existing root view. Each plain overload adds
 * DataBindingUtil.getDefaultComponent() and forwards to its deprecated twin, which calls the
 * ViewDataBinding helper that returns the concrete subclass.
 */
package kr.co.braterex.twice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.braterex.twice.R;

public abstract class TwiceItemEmojiButtonBinding extends ViewDataBinding {
  protected TwiceItemEmojiButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton imageView2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView2 = imageView2;
  }

  public static TwiceItemEmojiButtonBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only lends layout parameters and the new view is not added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  public static TwiceItemEmojiButtonBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<TwiceItemEmojiButtonBinding>inflateInternal(inflater, R.layout.twice_item_emoji_button, root, attachToRoot, component);
  }

  public static TwiceItemEmojiButtonBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  public static TwiceItemEmojiButtonBinding inflate(LayoutInflater inflater, Object component) {
    // A null parent means no layout parameters come from a container and the root is returned
    // unattached.
    return ViewDataBinding.<TwiceItemEmojiButtonBinding>inflateInternal(inflater, R.layout.twice_item_emoji_button, null, false, component);
  }

  public static TwiceItemEmojiButtonBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static TwiceItemEmojiButtonBinding bind(View view, Object component) {
    // The view must be the root of this layout for the lookup to yield this type.
    return (TwiceItemEmojiButtonBinding)bind(component, view, R.layout.twice_item_emoji_button);
  }

  @NonNull
  public final AppCompatImageButton imageView2;
}
