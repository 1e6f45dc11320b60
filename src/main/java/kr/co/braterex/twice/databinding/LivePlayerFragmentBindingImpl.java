/*
 * Finds the live player layout's views and hands them to `LivePlayerFragmentBinding`. A static
 * table maps 20 view ids to slots 1 to 20, `mapBindings` fills a 21-slot array from the inflated
 * root, and the private constructor casts each slot and passes it in the superclass parameter
 * order. The root ConstraintLayout stays in a private field. The binding has no variables or
 * observed fields, so the dirty flag is the only state: set on construction and by
 * `invalidateAll`, cleared by `executeBindings`.
 */
package kr.co.braterex.twice.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kr.co.braterex.twice.R;

public class LivePlayerFragmentBindingImpl extends LivePlayerFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every view field of the superclass has an entry here, so the constructor passes no null.
        // Slot 0 is left for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.twice_live_player, 1);
        sViewsWithIds.put(R.id.twice_radio, 2);
        sViewsWithIds.put(R.id.cam_off_background, 3);
        sViewsWithIds.put(R.id.cam_off_image, 4);
        sViewsWithIds.put(R.id.cam_off_message, 5);
        sViewsWithIds.put(R.id.cam_off_group, 6);
        sViewsWithIds.put(R.id.liveBrightnessLayout, 7);
        sViewsWithIds.put(R.id.liveBrightnessBar, 8);
        sViewsWithIds.put(R.id.liveBrightnessValueLayout, 9);
        sViewsWithIds.put(R.id.liveBrightnessIcon, 10);
        sViewsWithIds.put(R.id.liveBrightnessValue, 11);
        sViewsWithIds.put(R.id.liveBrightnessGroup, 12);
        sViewsWithIds.put(R.id.liveVolumeLayout, 13);
        sViewsWithIds.put(R.id.liveVolumeBar, 14);
        sViewsWithIds.put(R.id.liveVolumeValueLayout, 15);
        sViewsWithIds.put(R.id.liveVolumeIcon, 16);
        sViewsWithIds.put(R.id.liveVolumeValue, 17);
        sViewsWithIds.put(R.id.liveVolumeGroup, 18);
        sViewsWithIds.put(R.id.twiceTouchView, 19);
        sViewsWithIds.put(R.id.twice_player_control, 20);
    }
    /**
     * -1 makes `hasPendingBindings` true before the first `invalidateAll`; after that only 0x1 or
     * 0 are stored.
     */
    private long mDirtyFlags = -1L;
    /**
     * Slot 0, the root; the superclass has no field for it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public LivePlayerFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is one more than the highest slot, 20; a new view id with a higher slot needs this
        // raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private LivePlayerFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the superclass parameters, not the slots. For example,
        // `R.id.twice_player_control` maps to slot 20, so `bindings[20]` is cast to
        // PlayerControlView and passed eighteenth. Each cast must match the layout's view class,
        // or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (androidx.constraintlayout.widget.Group) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[8]
            , (androidx.constraintlayout.widget.Group) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (android.view.View) bindings[14]
            , (androidx.constraintlayout.widget.Group) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (android.widget.LinearLayout) bindings[15]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[1]
            , (com.google.android.exoplayer2.ui.PlayerControlView) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.view.View) bindings[19]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag used to locate the root; `setRootTag` then attaches this binding to it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses the same lock as `hasPendingBindings` and `executeBindings`.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and value without storing anything; there are no variable
        // fields.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is tracked, since 0 local fields were given to the superclass.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The rebind only resets the flag, so each run ends with no pending bindings and no
            // view changed.
            mDirtyFlags = 0;
        }
    }
}
