/*
 * Gives typed access to the emoji chat item layout, exposing a TextView as chatTextView and an
 * ImageView as imageView3. Instances come from inflating R.layout.twice_item_emoji_chat or from
 * binding an existing root. The non-deprecated overloads supply
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones, which call the
 * ViewDataBinding helpers.
 */
package kr.co.braterex.twice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.braterex.twice.R;

public abstract class TwiceItemEmojiChatBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observable fields the subclass watches; the implementation
   * in this package passes 0.
   */
  protected TwiceItemEmojiChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView chatTextView, ImageView imageView3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatTextView = chatTextView;
    this.imageView3 = imageView3;
  }

  public static TwiceItemEmojiChatBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // The default component is null unless one has been set on DataBindingUtil, and it is passed
    // on as is.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  public static TwiceItemEmojiChatBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<TwiceItemEmojiChatBinding>inflateInternal(inflater, R.layout.twice_item_emoji_chat, root, attachToRoot, component);
  }

  public static TwiceItemEmojiChatBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  public static TwiceItemEmojiChatBinding inflate(LayoutInflater inflater, Object component) {
    // Without a parent, the root gets no layout parameters from a container and is returned
    // unattached.
    return ViewDataBinding.<TwiceItemEmojiChatBinding>inflateInternal(inflater, R.layout.twice_item_emoji_chat, null, false, component);
  }

  public static TwiceItemEmojiChatBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static TwiceItemEmojiChatBinding bind(View view, Object component) {
    // The view must be the root of twice_item_emoji_chat for the result to be this type.
    return (TwiceItemEmojiChatBinding)bind(component, view, R.layout.twice_item_emoji_chat);
  }

  @NonNull
  public final TextView chatTextView;

  @NonNull
  public final ImageView imageView3;
}
