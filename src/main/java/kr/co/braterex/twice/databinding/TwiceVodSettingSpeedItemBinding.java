/*
 * Exposes the check image and speed label of the twice_vod_setting_speed_item layout as non-null
 * fields. Instances come from the static inflate and bind methods, which hand the layout id to the
 * data-binding runtime to construct the subclass that assigns both fields.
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

public abstract class TwiceVodSettingSpeedItemBinding extends ViewDataBinding {
    /**
     * Both views are fixed for the binding's lifetime; code shows or hides the check image and
     * sets the label through these references.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView checkedImage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView speedText;

    /**
     * Called by the subclass with the two views already cast from the mapped array; they differ in
     * type, so swapping them would not compile.
     */
    protected TwiceVodSettingSpeedItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.appcompat.widget.AppCompatImageView checkedImage,
        androidx.appcompat.widget.AppCompatTextView speedText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkedImage = checkedImage;
        this.speedText = speedText;
    }

    /**
     * Uses the default component, null unless set through DataBindingUtil.setDefaultComponent.
     */
    @NonNull
    public static TwiceVodSettingSpeedItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TwiceVodSettingSpeedItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The runtime inflates twice_vod_setting_speed_item and builds its registered binding
        // class.
        return ViewDataBinding.<TwiceVodSettingSpeedItemBinding>inflateInternal(inflater, R.layout.twice_vod_setting_speed_item, root, attachToRoot, component);
    }
    /**
     * No parent, so the row root lacks container layout params until it is added to one.
     */
    @NonNull
    public static TwiceVodSettingSpeedItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TwiceVodSettingSpeedItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<TwiceVodSettingSpeedItemBinding>inflateInternal(inflater, R.layout.twice_vod_setting_speed_item, null, false, component);
    }
    /**
     * Requires a view inflated from twice_vod_setting_speed_item through data binding.
     */
    public static TwiceVodSettingSpeedItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static TwiceVodSettingSpeedItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (TwiceVodSettingSpeedItemBinding)bind(component, view, R.layout.twice_vod_setting_speed_item);
    }
}
