/*
 * Gives typed, non-null access to the views of the twice_vod_controller layout: position and
 * duration labels, the time bar, play and pause buttons, side buttons, the title and positioning
 * guidelines. Callers get an instance from the static inflate and bind methods, which pass the
 * layout id to the data-binding runtime. The runtime creates the matching subclass, and that
 * subclass's constructor assigns each field once. With no variables in the layout, the fields are
 * the binding's whole state and stay fixed for its lifetime.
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

public abstract class TwiceVodControllerBinding extends ViewDataBinding {
    /**
     * exo_duration, exo_pause, exo_play, exo_position and exo_progress are the ids ExoPlayer's
     * control view searches for in a custom controller layout. The views here carry exactly those
     * ids.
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
     * These guidelines only anchor constraints and are invisible. Holding them lets code shift
     * parts of the controller at run time, for example through setGuidelineBegin.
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
     * Root ConstraintLayout, taken from slot 0 of the mapped array; getRoot returns the same view.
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
     * An image view, not an image button, so it lacks the default focusability its neighbours
     * have.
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
     * Only the subclass calls this, passing already-cast views. Because most parameters share a
     * type, a change in argument order would compile yet bind the wrong views.
     */
    protected TwiceVodControllerBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
     * Takes the default component, which is null unless set through
     * DataBindingUtil.setDefaultComponent. With attachToRoot false, the parent only supplies
     * layout params and the caller adds the root later.
     */
    @NonNull
    public static TwiceVodControllerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TwiceVodControllerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The runtime inflates twice_vod_controller and constructs the implementation class
        // registered for that id.
        return ViewDataBinding.<TwiceVodControllerBinding>inflateInternal(inflater, R.layout.twice_vod_controller, root, attachToRoot, component);
    }
    /**
     * No parent is given, so the root has no layout params from a container.
     */
    @NonNull
    public static TwiceVodControllerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TwiceVodControllerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<TwiceVodControllerBinding>inflateInternal(inflater, R.layout.twice_vod_controller, null, false, component);
    }
    /**
     * Accepts only a root already inflated from twice_vod_controller through data binding;
     * otherwise the runtime has no binding to match.
     */
    public static TwiceVodControllerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static TwiceVodControllerBinding bind(@NonNull View view, @Nullable Object component) {
        // The runtime looks up the binding class by layout id, which is what makes this cast hold.
        return (TwiceVodControllerBinding)bind(component, view, R.layout.twice_vod_controller);
    }
}
