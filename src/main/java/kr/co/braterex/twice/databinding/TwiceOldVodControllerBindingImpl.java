/*
 * Builds the binding for twice_old_vod_controller. The public constructor has mapBindings walk the
 * inflated tree into a 21-slot array, and the private constructor casts each slot into the
 * parent's fields. The layout has no variables or observed fields, so the cycle of invalidateAll,
 * requestRebind and executeBindings only sets and clears a dirty flag and never touches a view.
 */
package kr.co.braterex.twice.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kr.co.braterex.twice.R;

public class TwiceOldVodControllerBindingImpl extends TwiceOldVodControllerBinding  {

    /**
     * The layout includes no other layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 belongs to the tagged root, so
     * ids start at 1.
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
        sViewsWithIds.put(R.id.exo_play, 13);
        sViewsWithIds.put(R.id.exo_pause, 14);
        sViewsWithIds.put(R.id.genplayer_exo_next_guide, 15);
        sViewsWithIds.put(R.id.vodNext, 16);
        sViewsWithIds.put(R.id.exo_position, 17);
        sViewsWithIds.put(R.id.exo_progress, 18);
        // Slot numbers must match the private constructor. exo_duration lands in slot 19, and
        // bindings[19] is the first view argument, exoDuration.
        sViewsWithIds.put(R.id.exo_duration, 19);
        sViewsWithIds.put(R.id.vodRotation, 20);
    }

    public TwiceOldVodControllerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the root plus the twenty mapped ids. A listed id that is absent from the layout
        // leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private TwiceOldVodControllerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // Clears the root's tag, which mapBindings used to recognise it as the layout root.
        this.vodControllerLayout.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding(root) finds it later.
        setRootTag(root);
        // Sets the flag and schedules a pass, so the binding reports pending work until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is read and written under the binding's own lock, because invalidateAll may be
        // called from another thread than the scheduled rebind.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means pending; the field starts with all bits set and invalidateAll
            // narrows it to bit 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no binding variables, so nothing is stored and every id is reported as
        // accepted.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A local field count of 0 means no fields are observed, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the entire pass; hasPendingBindings returns false until the
            // next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
