/*
 * Binds the live controller layout: a static table gives each of sixteen view ids a slot from 1 to
 * 16, mapBindings fills a seventeen-slot array with the root at slot 0, and the constructor casts
 * each slot into the base class argument of matching name. The layout has no variables or observed
 * fields, so the only state is a dirty flag that invalidateAll sets, hasPendingBindings reads and
 * executeBindings clears, each under this object's lock.
 */
package kr.co.braterex.twice.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TwiceLiveControllerBindingImpl extends TwiceLiveControllerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers follow this table, not the base constructor's alphabetical order; for
        // example exo_pause is slot 9, so the first super argument is bindings[9].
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

    public TwiceLiveControllerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seventeen is the sixteen id-mapped slots plus slot 0 for the root; the indices 1 to 16
        // in the table must all fit below this size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private TwiceLiveControllerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // liveLayout is bindings[0], the root; its tag is cleared after mapping, and setRootTag
        // then ties this binding to root.
        this.liveLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, so 0x1 marks everything dirty.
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
            // Nothing is pushed into views; clearing the flag is the whole rebind, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
