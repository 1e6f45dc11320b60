/*
 * Concrete binding for vod_player_fragment, built from a 21-slot array that `mapBindings` fills by
 * walking the root view. A static table maps each view id to a slot from 1 to 20, and slot 0 holds
 * the root `ConstraintLayout`. The constructor casts each slot to the superclass field type and
 * then marks the binding dirty. The layout declares no variables or expressions, so
 * `executeBindings` only clears the dirty flag. `mDirtyFlags` is read and written under this
 * object's lock in each method that touches it.
 */
package kr.co.braterex.twice.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kr.co.braterex.twice.R;

public class VodPlayerFragmentBindingImpl extends VodPlayerFragmentBinding  {

    /**
     * Null because the layout has no included layouts to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry sends a view id to its slot in the bindings array. Adding a view needs a new
        // unused index and a larger array size in the constructor below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.twice_vod_player, 1);
        sViewsWithIds.put(R.id.guideline1, 2);
        sViewsWithIds.put(R.id.guideline2, 3);
        sViewsWithIds.put(R.id.guideline3, 4);
        sViewsWithIds.put(R.id.twice_radio, 5);
        sViewsWithIds.put(R.id.vodBrightnessLayout, 6);
        sViewsWithIds.put(R.id.vodBrightnessBar, 7);
        sViewsWithIds.put(R.id.vodBrightnessValueLayout, 8);
        sViewsWithIds.put(R.id.vodBrightnessIcon, 9);
        sViewsWithIds.put(R.id.vodBrightnessValue, 10);
        sViewsWithIds.put(R.id.vodBrightnessGroup, 11);
        sViewsWithIds.put(R.id.vodVolumeLayout, 12);
        sViewsWithIds.put(R.id.vodVolumeBar, 13);
        sViewsWithIds.put(R.id.vodVolumeValueLayout, 14);
        sViewsWithIds.put(R.id.vodVolumeIcon, 15);
        sViewsWithIds.put(R.id.vodVolumeValue, 16);
        sViewsWithIds.put(R.id.vodVolumeGroup, 17);
        sViewsWithIds.put(R.id.twiceTouchView, 18);
        sViewsWithIds.put(R.id.twice_player_control, 19);
        sViewsWithIds.put(R.id.genplayer_player_control2, 20);
    }
    /**
     * The root `ConstraintLayout`, taken from slot 0, which `mapBindings` reserves for the root.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public VodPlayerFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots are 20 id-mapped views plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private VodPlayerFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not the slot order. For example,
        // `bindings[20]` comes first because id `genplayer_player_control2` was put at index 20
        // and maps to the first field.
        super(bindingComponent, root, 0
            , (com.google.android.exoplayer2.ui.PlayerControlView) bindings[20]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (com.google.android.exoplayer2.ui.PlayerControlView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.view.View) bindings[18]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[1]
            , (android.view.View) bindings[7]
            , (androidx.constraintlayout.widget.Group) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (android.view.View) bindings[13]
            , (androidx.constraintlayout.widget.Group) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (android.widget.LinearLayout) bindings[14]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag, then `setRootTag` records this binding on the root view so that a
        // later `bind` on it can find the binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty and requests a rebind so that a first binding pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this layout uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means a bind pass has not run yet. This includes the all-ones
            // start value set before the constructor runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so no change is ever
        // handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to bind, executing bindings only marks the state clean, which makes
            // `hasPendingBindings` return false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
