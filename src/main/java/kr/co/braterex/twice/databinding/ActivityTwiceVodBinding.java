/*
 * Holds typed references to the views of the activity_twice_vod layout and offers static entry
 * points that inflate that layout or bind an existing view tree. Every inflate and bind overload
 * ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout resource.
 * When the caller gives no component, DataBindingUtil's default component is filled in. The two
 * subclasses, ActivityTwiceVodBindingImpl and ActivityTwiceVodBindingLandImpl, find the views and
 * pass them to the constructor, which stores them in final public fields.
 */
package kr.co.braterex.twice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityTwiceVodBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final View emptyView;

  /**
   * This is the only nullable view. ActivityTwiceVodBindingImpl passes null here while
   * ActivityTwiceVodBindingLandImpl passes a found view, so callers must null-check it before use.
   */
  @Nullable
  public final Guideline guideline;

  @NonNull
  public final TextView recentChatTextView;

  @NonNull
  public final ImageButton scrollDownButton;

  @NonNull
  public final FragmentContainerView twiceVodPlayer;

  @NonNull
  public final ImageButton vodChatButton;

  @NonNull
  public final RecyclerView vodList;

  @NonNull
  public final AppCompatImageButton vodLockedButton;

  @NonNull
  public final View vodLockedView;

  @NonNull
  public final AppCompatTextView vodMasterName;

  @NonNull
  public final AppCompatImageView vodMasterProfile;

  @NonNull
  public final AppCompatTextView vodMasterTime;

  @NonNull
  public final AppCompatImageView vodMasterTimeIcon;

  @NonNull
  public final AppCompatTextView vodMasterTimeText;

  @NonNull
  public final AppCompatTextView vodMasterTitle;

  /**
   * Only stores views a subclass has already found. Both subclasses pass arguments in this exact
   * order, so reordering parameters here without changing both subclass calls puts views into the
   * wrong fields.
   */
  protected ActivityTwiceVodBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout, View emptyView, Guideline guideline, TextView recentChatTextView,
      ImageButton scrollDownButton, FragmentContainerView twiceVodPlayer, ImageButton vodChatButton,
      RecyclerView vodList, AppCompatImageButton vodLockedButton, View vodLockedView,
      AppCompatTextView vodMasterName, AppCompatImageView vodMasterProfile, AppCompatTextView vodMasterTime,
      AppCompatImageView vodMasterTimeIcon, AppCompatTextView vodMasterTimeText,
      AppCompatTextView vodMasterTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.emptyView = emptyView;
    this.guideline = guideline;
    this.recentChatTextView = recentChatTextView;
    this.scrollDownButton = scrollDownButton;
    this.twiceVodPlayer = twiceVodPlayer;
    this.vodChatButton = vodChatButton;
    this.vodList = vodList;
    this.vodLockedButton = vodLockedButton;
    this.vodLockedView = vodLockedView;
    this.vodMasterName = vodMasterName;
    this.vodMasterProfile = vodMasterProfile;
    this.vodMasterTime = vodMasterTime;
    this.vodMasterTimeIcon = vodMasterTimeIcon;
    this.vodMasterTimeText = vodMasterTimeText;
    this.vodMasterTitle = vodMasterTitle;
  }

  /**
   * This is the usual entry point when a parent is known; it supplies the default component and
   * lets the deprecated overload do the work.
   */
  @NonNull
  public static ActivityTwiceVodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTwiceVodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource and returns the binding built for it. When
    // attachToRoot is false, root only supplies layout params.
    return ViewDataBinding.<ActivityTwiceVodBinding>inflateInternal(inflater, kr.co.braterex.twice.R.layout.activity_twice_vod, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent: the overload it calls passes null and false to inflateInternal.
   */
  @NonNull
  public static ActivityTwiceVodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTwiceVodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTwiceVodBinding>inflateInternal(inflater, kr.co.braterex.twice.R.layout.activity_twice_vod, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from activity_twice_vod instead of inflating a new one.
   */
  public static ActivityTwiceVodBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTwiceVodBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id passed being activity_twice_vod, the layout this type
    // describes.
    return (ActivityTwiceVodBinding)bind(component, view, kr.co.braterex.twice.R.layout.activity_twice_vod);
  }
}
