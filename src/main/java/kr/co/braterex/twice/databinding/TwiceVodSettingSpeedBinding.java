/*
 * Holds the RecyclerView of the twice_vod_setting_speed layout in one non-null field. Static
 * inflate and bind methods give the layout id to the data-binding runtime, which creates the
 * subclass that fills the field once.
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

public abstract class TwiceVodSettingSpeedBinding extends ViewDataBinding {
    /**
     * Only view exposed; the root ConstraintLayout has no id and is reached through getRoot.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView speedList;

    /**
     * The subclass passes the view it cast from slot 1 of the mapped array.
     */
    protected TwiceVodSettingSpeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.recyclerview.widget.RecyclerView speedList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.speedList = speedList;
    }

    /**
     * The default component is null unless set through DataBindingUtil.setDefaultComponent;
     * attachToRoot has LayoutInflater's meaning.
     */
    @NonNull
    public static TwiceVodSettingSpeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TwiceVodSettingSpeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<TwiceVodSettingSpeedBinding>inflateInternal(inflater, R.layout.twice_vod_setting_speed, root, attachToRoot, component);
    }
    /**
     * Inflates without a parent, so the root gets no container layout params.
     */
    @NonNull
    public static TwiceVodSettingSpeedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TwiceVodSettingSpeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<TwiceVodSettingSpeedBinding>inflateInternal(inflater, R.layout.twice_vod_setting_speed, null, false, component);
    }
    /**
     * The view must be the root of a twice_vod_setting_speed tree inflated through data binding.
     */
    public static TwiceVodSettingSpeedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static TwiceVodSettingSpeedBinding bind(@NonNull View view, @Nullable Object component) {
        return (TwiceVodSettingSpeedBinding)bind(component, view, R.layout.twice_vod_setting_speed);
    }
}
