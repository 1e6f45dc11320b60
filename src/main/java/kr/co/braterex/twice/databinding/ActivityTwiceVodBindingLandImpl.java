/*
 * Concrete binding for the ActivityTwiceVodBindingLandImpl layout variant of activity_twice_vod.
 * It differs from ActivityTwiceVodBindingImpl mainly in that it also registers a guideline id.
 * Every other view therefore sits one slot higher, and the guideline field receives a real view
 * instead of null. The constructor maps views, passes them up in field order, tags the root and
 * schedules a rebind. Because there are no variables or observed fields, the rebind only clears
 * the dirty flags.
 */
package kr.co.braterex.twice.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityTwiceVodBindingLandImpl extends ActivityTwiceVodBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The guideline takes slot 1. This moves every other view up by one compared with the
        // default layout: vodMasterName, for example, is slot 5 here and slot 4 there.
        sViewsWithIds.put(kr.co.braterex.twice.R.id.guideline, 1);
        sViewsWithIds.put(kr.co.braterex.twice.R.id.twice_vod_player, 2);
        sViewsWithIds.put(kr.co.braterex.twice.R.id.constraintLayout, 3);
        sViewsWithIds.put(kr.co.braterex.twice.R.id.vodMasterProfile, 4);
        sViewsWithIds.put(kr.co.braterex.twice.R.id.vodMasterName, 5);
        sViewsWithIds.put(kr.co.braterex.twice.R.id.vodMasterTitle, 6);
        sViewsWithIds.put(kr.co.braterex.twice.R.id.vodMasterTimeIcon, 7);
        sViewsWithIds.put(kr.co.braterex.twice.R.id.vodMasterTimeText, 8);
        sViewsWithIds.put(kr.co.braterex.twice.R.id.vodMasterTime, 9);
        sViewsWithIds.put(kr.co.braterex.twice.R.id.emptyView, 10);
        sViewsWithIds.put(kr.co.braterex.twice.R.id.vodChatButton, 11);
        sViewsWithIds.put(kr.co.braterex.twice.R.id.vodList, 12);
        sViewsWithIds.put(kr.co.braterex.twice.R.id.recentChatTextView, 13);
        sViewsWithIds.put(kr.co.braterex.twice.R.id.scrollDownButton, 14);
        sViewsWithIds.put(kr.co.braterex.twice.R.id.vodLockedView, 15);
        sViewsWithIds.put(kr.co.braterex.twice.R.id.vodLockedButton, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityTwiceVodBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 17 is root slot 0 plus the sixteen ids above, one more than the default variant
        // because of the guideline.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityTwiceVodBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot indices in these casts must follow the table above. The guideline comes from
        // bindings[1], so the nullable field is non-null for this variant.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.view.View) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageButton) bindings[14]
            , (androidx.fragment.app.FragmentContainerView) bindings[2]
            , (android.widget.ImageButton) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[16]
            , (android.view.View) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        // Slot 0 is the root ConstraintLayout. Its tag is cleared and the root is tagged with this
        // binding, so a later bind call on that root can reach it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and requests a rebind, so the binding starts with a pass pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work whenever any dirty bit remains set.
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist for this layout, so every id is accepted and nothing is kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change, meaning no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Binding does nothing except reset the flags, which ends the pending state.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
