/*
 * Exposes the views of the twice_old_vod_controller layout as typed, non-null public fields, so
 * playback-control code can reach the time labels, seek bar, play and pause buttons, side buttons,
 * title and guidelines without findViewById. Instances come only from the static inflate and bind
 * methods. These hand the layout id to the data-binding runtime, which builds the concrete
 * subclass, and that subclass's constructor fills every field once. The layout declares no binding
 * variables, so the object is a fixed view holder whose fields never change after construction.
 */
package kr.co.braterex.twice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.braterex.twice.R;

public abstract class TwiceOldVodControllerBinding extends ViewDataBinding {
    /**
     * The five exo-prefixed views carry the ids exo_duration, exo_pause, exo_play, exo_position
     * and exo_progress. These are the ids ExoPlayer's control view looks up when a layout serves
     * as its controller.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView exoDuration;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton exoPause;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton exoPlay;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView exoPosition;
    @NonNull
    public final com.google.android.exoplayer2.ui.DefaultTimeBar exoProgress;
    /**
     * Guidelines draw nothing and only anchor constraints inside the root ConstraintLayout;
     * holding them here lets code move them at run time, for example with setGuidelinePercent.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Guideline genplayerExoNextGuide;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline genplayerExoPrevGuide;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline5;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline6;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton vodChat;
    /**
     * Root of the layout: it fills slot 0 of the mapped view array, so getRoot returns this same
     * view.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout vodControllerLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton vodLock;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton vodNext;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton vodPip;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton vodPrev;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton vodRadio;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton vodReduce;
    /**
     * Typed as an image view rather than an image button, so unlike its neighbours it is not
     * focusable by default.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView vodRotation;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton vodSetting;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline vodTitleGuideline;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView vodTitleTextView;

    /**
     * Called only from the subclass with views already cast from the mapped array. Many
     * neighbouring parameters share a type, so swapped arguments would still compile but wire the
     * wrong view.
     */
    protected TwiceOldVodControllerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.appcompat.widget.AppCompatTextView exoDuration,
        androidx.appcompat.widget.AppCompatImageButton exoPause,
        androidx.appcompat.widget.AppCompatImageButton exoPlay,
        androidx.appcompat.widget.AppCompatTextView exoPosition,
        com.google.android.exoplayer2.ui.DefaultTimeBar exoProgress,
        androidx.constraintlayout.widget.Guideline genplayerExoNextGuide,
        androidx.constraintlayout.widget.Guideline genplayerExoPrevGuide,
        androidx.constraintlayout.widget.Guideline guideline5,
        androidx.constraintlayout.widget.Guideline guideline6,
        androidx.appcompat.widget.AppCompatImageButton vodChat,
        androidx.constraintlayout.widget.ConstraintLayout vodControllerLayout,
        androidx.appcompat.widget.AppCompatImageButton vodLock,
        androidx.appcompat.widget.AppCompatImageButton vodNext,
        androidx.appcompat.widget.AppCompatImageButton vodPip,
        androidx.appcompat.widget.AppCompatImageButton vodPrev,
        androidx.appcompat.widget.AppCompatImageButton vodRadio,
        androidx.appcompat.widget.AppCompatImageButton vodReduce,
        androidx.appcompat.widget.AppCompatImageView vodRotation,
        androidx.appcompat.widget.AppCompatImageButton vodSetting,
        androidx.constraintlayout.widget.Guideline vodTitleGuideline,
        androidx.appcompat.widget.AppCompatTextView vodTitleTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.exoDuration = exoDuration;
        this.exoPause = exoPause;
        this.exoPlay = exoPlay;
        this.exoPosition = exoPosition;
        this.exoProgress = exoProgress;
        this.genplayerExoNextGuide = genplayerExoNextGuide;
        this.genplayerExoPrevGuide = genplayerExoPrevGuide;
        this.guideline5 = guideline5;
        this.guideline6 = guideline6;
        this.vodChat = vodChat;
        this.vodControllerLayout = vodControllerLayout;
        this.vodLock = vodLock;
        this.vodNext = vodNext;
        this.vodPip = vodPip;
        this.vodPrev = vodPrev;
        this.vodRadio = vodRadio;
        this.vodReduce = vodReduce;
        this.vodRotation = vodRotation;
        this.vodSetting = vodSetting;
        this.vodTitleGuideline = vodTitleGuideline;
        this.vodTitleTextView = vodTitleTextView;
    }

    /**
     * Uses the process-wide default component, which stays null unless the app sets one through
     * DataBindingUtil.setDefaultComponent. As in LayoutInflater, attachToRoot true adds the root
     * to the parent, while false uses the parent only for layout params.
     */
    @NonNull
    public static TwiceOldVodControllerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TwiceOldVodControllerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The runtime inflates the layout and picks the implementation class registered for this
        // layout id.
        return ViewDataBinding.<TwiceOldVodControllerBinding>inflateInternal(inflater, R.layout.twice_old_vod_controller, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent, so the root gets no layout params until the caller adds it to a
     * container.
     */
    @NonNull
    public static TwiceOldVodControllerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TwiceOldVodControllerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<TwiceOldVodControllerBinding>inflateInternal(inflater, R.layout.twice_old_vod_controller, null, false, component);
    }
    /**
     * The view must be the root of a twice_old_vod_controller tree inflated for data binding, or
     * the runtime cannot match it to this class.
     */
    public static TwiceOldVodControllerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static TwiceOldVodControllerBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds because the runtime returns the binding registered for this layout id.
        return (TwiceOldVodControllerBinding)bind(component, view, R.layout.twice_old_vod_controller);
    }
}
