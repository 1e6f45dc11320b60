/*
 * Declares typed references to the views of the viewpager_live layout and the static ways to get a
 * binding for it. The inflate overloads that take no component fill in DataBindingUtil's default
 * component and pass on to the deprecated overloads. Those inflate R.layout.viewpager_live through
 * ViewDataBinding.inflateInternal, and bind does the same for a view that already exists. The
 * object returned is built by ViewpagerLiveBindingImpl, which casts each mapped view into the
 * constructor, so each final field is set once there and never changes.
 */
package co.kr.bririmex.stockinfoline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.kr.bririmex.stockinfoline.R;

/**
 * Binding for one live page: thumbnail with frame and badge, arrows, analyst photo and texts,
 * the homepage and call-centre buttons, and the empty view shown until data is drawn.
 */
public abstract class ViewpagerLiveBinding extends ViewDataBinding {
  @NonNull
  public final TextView Day;

  @NonNull
  public final TextView Description;

  @NonNull
  public final TextView Time;

  @NonNull
  public final TextView Title;

  @NonNull
  public final TextView customerCall;

  @NonNull
  public final LinearLayout diffview;

  @NonNull
  public final TextView emptyview;

  @NonNull
  public final ImageView frameView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView infoPlayTypeImg;

  @NonNull
  public final TextView leftArrowView;

  @NonNull
  public final ImageView play;

  @NonNull
  public final TextView rightArrowView;

  @NonNull
  public final TextView subject;

  @NonNull
  public final TextView widgetStockinfoHomeBtn;

  /**
   * Stores the view references in parameter order, and the subclass casts its slot array in this
   * same order, so adding or renaming a view means changing both lists. _localFieldCount is the
   * number of observed fields, and the subclass passes 0.
   */
  protected ViewpagerLiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView Day,
      TextView Description,
      TextView Time,
      TextView Title,
      TextView customerCall,
      LinearLayout diffview,
      TextView emptyview,
      ImageView frameView,
      ImageView imageView,
      ImageView infoPlayTypeImg,
      TextView leftArrowView,
      ImageView play,
      TextView rightArrowView,
      TextView subject,
      TextView widgetStockinfoHomeBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.Day = Day;
    this.Description = Description;
    this.Time = Time;
    this.Title = Title;
    this.customerCall = customerCall;
    this.diffview = diffview;
    this.emptyview = emptyview;
    this.frameView = frameView;
    this.imageView = imageView;
    this.infoPlayTypeImg = infoPlayTypeImg;
    this.leftArrowView = leftArrowView;
    this.play = play;
    this.rightArrowView = rightArrowView;
    this.subject = subject;
    this.widgetStockinfoHomeBtn = widgetStockinfoHomeBtn;
  }

  @NonNull
  public static ViewpagerLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewpagerLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the inflated tree comes back unattached, and root only lends it
    // layout parameters.
    return ViewDataBinding.<ViewpagerLiveBinding>inflateInternal(inflater, R.layout.viewpager_live, root, attachToRoot, component);
  }

  @NonNull
  public static ViewpagerLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewpagerLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so LayoutInflater ignores the layout_ attributes on the root view until
    // the caller adds it to a container.
    return ViewDataBinding.<ViewpagerLiveBinding>inflateInternal(inflater, R.layout.viewpager_live, null, false, component);
  }

  @NonNull
  public static ViewpagerLiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewpagerLiveBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a viewpager_live inflation, and the result is cast to this
    // type.
    return (ViewpagerLiveBinding)bind(component, view, R.layout.viewpager_live);
  }
}
