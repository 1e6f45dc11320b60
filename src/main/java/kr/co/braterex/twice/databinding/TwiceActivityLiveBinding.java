/*
 * Declares typed fields for the views of the live activity layout and static factories that create
 * or attach a binding for it. The `inflate` overloads reach `inflateInternal` with
 * `R.layout.twice_activity_live`, and the `bind` overloads wrap a view already inflated from that
 * layout. The result is always a concrete subclass. That subclass locates the views and passes
 * them to the protected constructor, after which they are read through the public final fields.
 */
package kr.co.braterex.twice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import kr.co.braterex.twice.R;

public abstract class TwiceActivityLiveBinding extends ViewDataBinding {
  /**
   * A FragmentContainerView hosts a fragment; `chatViewFrame` and `twiceLivePlayer` are the other
   * two containers.
   */
  @NonNull
  public final FragmentContainerView chatTopLayout;

  @NonNull
  public final FragmentContainerView chatViewFrame;

  @NonNull
  public final View chatViewFrameLayout;

  /**
   * A ConstraintLayout Guideline only positions other views and draws nothing.
   * `TwiceActivityLiveBindingImpl` passes null for it, so callers get null here.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageButton liveLockedButton;

  @NonNull
  public final View liveLockedView;

  /**
   * A ConstraintLayout Group, so one visibility change shows or hides all the progress views it
   * references.
   */
  @NonNull
  public final Group liveProgress;

  @NonNull
  public final ProgressBar liveProgressBar;

  @NonNull
  public final View liveProgressLockedView;

  @NonNull
  public final TextView liveProgressTextView;

  /**
   * A fragment container here, not the PlayerView of the same name in `LivePlayerFragmentBinding`.
   */
  @NonNull
  public final FragmentContainerView twiceLivePlayer;

  /**
   * Only stores the views. Three parameters are FragmentContainerView and three are View, so
   * swapping two of the same type still compiles but binds the wrong views.
   */
  protected TwiceActivityLiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView chatTopLayout, FragmentContainerView chatViewFrame,
      View chatViewFrameLayout, Guideline guideline, AppCompatImageButton liveLockedButton,
      View liveLockedView, Group liveProgress, ProgressBar liveProgressBar,
      View liveProgressLockedView, TextView liveProgressTextView,
      FragmentContainerView twiceLivePlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatTopLayout = chatTopLayout;
    this.chatViewFrame = chatViewFrame;
    this.chatViewFrameLayout = chatViewFrameLayout;
    this.guideline = guideline;
    this.liveLockedButton = liveLockedButton;
    this.liveLockedView = liveLockedView;
    this.liveProgress = liveProgress;
    this.liveProgressBar = liveProgressBar;
    this.liveProgressLockedView = liveProgressLockedView;
    this.liveProgressTextView = liveProgressTextView;
    this.twiceLivePlayer = twiceLivePlayer;
  }

  @NonNull
  public static TwiceActivityLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates using DataBindingUtil's default component; `attachToRoot` true adds the result to
    // `root`.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TwiceActivityLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // `component` may be null.
    return ViewDataBinding.<TwiceActivityLiveBinding>inflateInternal(inflater, R.layout.twice_activity_live, root, attachToRoot, component);
  }

  @NonNull
  public static TwiceActivityLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are ignored.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TwiceActivityLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TwiceActivityLiveBinding>inflateInternal(inflater, R.layout.twice_activity_live, null, false, component);
  }

  public static TwiceActivityLiveBinding bind(@NonNull View view) {
    // Expects `view` to be the root of a `twice_activity_live` layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TwiceActivityLiveBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for that layout id is a `TwiceActivityLiveBinding`.
    return (TwiceActivityLiveBinding)bind(component, view, R.layout.twice_activity_live);
  }
}
