/*
 * Implements the binding for twice_vod_controller. mapBindings fills a 21-slot array from the
 * inflated tree, and the private constructor casts those slots into the parent's typed fields. No
 * variables or observed fields exist, so a rebind only clears the dirty flag that invalidateAll
 * sets, and no view is ever updated by this class.
 */
package kr.co.braterex.twice.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kr.co.braterex.twice.R;

public class TwiceVodControllerBindingImpl extends TwiceVodControllerBinding  {

    /**
     * No included layouts exist, so null is handed to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Assigns each view id a slot in the bindings array, starting at 1 because the tagged root
     * takes slot 0.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline6, 1);
        sViewsWithIds.put(R.id.guideline5, 2);
        sViewsWithIds.put(R.id.vod_title_guideline, 3);
        sViewsWithIds.put(R.id.vodTitleTextView, 4);
        sViewsWithIds.put(R.id.vodReduce, 5);
        sViewsWithIds.put(R.id.vodChat, 6);
        sViewsWithIds.put(R.id.vodPip, 7);
        sViewsWithIds.put(R.id.vodRadio, 8);
        sViewsWithIds.put(R.id.vodLock, 9);
        sViewsWithIds.put(R.id.vodSetting, 10);
        sViewsWithIds.put(R.id.genplayer_exo_prev_guide, 11);
        sViewsWithIds.put(R.id.vodPrev, 12);
        // exo_play sits in slot 13, and the private constructor reads bindings[13] as exoPlay;
        // both numbers must change together.
        sViewsWithIds.put(R.id.exo_play, 13);
        sViewsWithIds.put(R.id.exo_pause, 14);
        sViewsWithIds.put(R.id.genplayer_exo_next_guide, 15);
        sViewsWithIds.put(R.id.vodNext, 16);
        sViewsWithIds.put(R.id.exo_position, 17);
        sViewsWithIds.put(R.id.exo_progress, 18);
        sViewsWithIds.put(R.id.exo_duration, 19);
        sViewsWithIds.put(R.id.vodRotation, 20);
    }

    public TwiceVodControllerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array holds 21 entries: the root plus twenty ids. Any id not found in the layout
        // leaves a null slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private TwiceVodControllerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (com.google.android.exoplayer2.ui.DefaultTimeBar) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // Removes the tag mapBindings used to identify the layout root.
        this.vodControllerLayout.setTag(null);
        // Attaches this binding to the root so DataBindingUtil.getBinding(root) can return it.
        setRootTag(root);
        // Leaves the binding pending until the scheduled executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The binding's own monitor guards the flag across the caller thread and the rebind.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only zero means idle; the initial all-ones value and the bit set by invalidateAll
            // both count as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout defines no variables, so the arguments are ignored and true is returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed when the local field count is 0, so no change can request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flag is all the pass does, since no expressions bind view properties.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
