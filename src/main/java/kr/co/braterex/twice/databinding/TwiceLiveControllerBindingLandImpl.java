/*
 * Provides a second implementation of the live controller base with the same sixteen-entry id
 * table, the same seventeen-slot array and the same argument order as
 * TwiceLiveControllerBindingImpl, so both produce identical field wiring. Which one the library
 * builds depends on the layout resource the root came from, not on code here. The constructor
 * marks the binding dirty and requests a rebind, and executeBindings only clears the flag because
 * nothing is bound to data.
 */
package kr.co.braterex.twice.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TwiceLiveControllerBindingLandImpl extends TwiceLiveControllerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Any id change here must be mirrored in the other implementation's table and in the casts
        // below, since the base fields expect the same slots.
        sViewsWithIds.put(kr.co.braterex.twice.R.id.live_title_guideline, 1);
        sViewsWithIds.put(kr.co.braterex.twice.R.id.live_reduce, 2);
        sViewsWithIds.put(kr.co.braterex.twice.R.id.live_title, 3);
        sViewsWithIds.put(kr.co.braterex.twice.R.id.live_chat, 4);
        sViewsWithIds.put(kr.co.braterex.twice.R.id.live_pip, 5);
        sViewsWithIds.put(kr.co.braterex.twice.R.id.live_radio, 6);
        sViewsWithIds.put(kr.co.braterex.twice.R.id.live_lock, 7);
        sViewsWithIds.put(kr.co.braterex.twice.R.id.exo_play, 8);
        sViewsWithIds.put(kr.co.braterex.twice.R.id.exo_pause, 9);
        sViewsWithIds.put(kr.co.braterex.twice.R.id.live_rotation_top_guideline, 10);
        sViewsWithIds.put(kr.co.braterex.twice.R.id.live_current, 11);
        sViewsWithIds.put(kr.co.braterex.twice.R.id.liveCurrentText, 12);
        sViewsWithIds.put(kr.co.braterex.twice.R.id.live_position, 13);
        sViewsWithIds.put(kr.co.braterex.twice.R.id.live_btn_last_chat, 14);
        sViewsWithIds.put(kr.co.braterex.twice.R.id.live_rotation, 15);
        sViewsWithIds.put(kr.co.braterex.twice.R.id.live_rotation_bottom_guideline, 16);
    }

    public TwiceLiveControllerBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 plus indices 1 through 16 need exactly seventeen entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private TwiceLiveControllerBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // liveTitleGuideline, the last parameter alphabetically, reads bindings[1], the first
        // table entry; the order of arguments and the order of slots are independent.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatButton) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            );
        // The root is bindings[0] and reaches this class only through the liveLayout field set by
        // the base constructor.
        this.liveLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules a later executeBindings instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same monitor that invalidateAll and executeBindings write it
        // under.
        synchronized(this) {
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, clearing the flag is all a rebind does.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
