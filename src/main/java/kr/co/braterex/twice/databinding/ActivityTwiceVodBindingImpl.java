/*
 * Concrete binding for the default activity_twice_vod layout. The static sViewsWithIds table maps
 * view ids to slots in the array that mapBindings fills, with slot 0 reserved for the root. The
 * private constructor then casts each slot into the matching superclass field. Dirty flags track
 * pending rebinds, but the layout declares no variables or observed fields, so executeBindings
 * only clears them.
 */
package kr.co.braterex.twice.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityTwiceVodBindingImpl extends ActivityTwiceVodBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots begin at 1 because mapBindings keeps slot 0 for the root; each id needs its own
        // slot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(kr.co.braterex.twice.R.id.twice_vod_player, 1);
        sViewsWithIds.put(kr.co.braterex.twice.R.id.constraintLayout, 2);
        sViewsWithIds.put(kr.co.braterex.twice.R.id.vodMasterProfile, 3);
        sViewsWithIds.put(kr.co.braterex.twice.R.id.vodMasterName, 4);
        sViewsWithIds.put(kr.co.braterex.twice.R.id.vodMasterTitle, 5);
        sViewsWithIds.put(kr.co.braterex.twice.R.id.vodMasterTimeIcon, 6);
        sViewsWithIds.put(kr.co.braterex.twice.R.id.vodMasterTimeText, 7);
        sViewsWithIds.put(kr.co.braterex.twice.R.id.vodMasterTime, 8);
        sViewsWithIds.put(kr.co.braterex.twice.R.id.emptyView, 9);
        sViewsWithIds.put(kr.co.braterex.twice.R.id.vodChatButton, 10);
        sViewsWithIds.put(kr.co.braterex.twice.R.id.vodList, 11);
        sViewsWithIds.put(kr.co.braterex.twice.R.id.recentChatTextView, 12);
        sViewsWithIds.put(kr.co.braterex.twice.R.id.scrollDownButton, 13);
        sViewsWithIds.put(kr.co.braterex.twice.R.id.vodLockedView, 14);
        sViewsWithIds.put(kr.co.braterex.twice.R.id.vodLockedButton, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityTwiceVodBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 16 is the array size: root slot 0 plus the fifteen ids registered above in slots 1
        // to 15. Registering another id without raising this count would index past the end of the
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityTwiceVodBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are passed because nothing observable is tracked. No guideline id is
        // registered for this layout, so the guideline argument is null.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.view.View) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) null
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageButton) bindings[13]
            , (androidx.fragment.app.FragmentContainerView) bindings[1]
            , (android.widget.ImageButton) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[15]
            , (android.view.View) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        // Slot 0 holds the root ConstraintLayout. Its tag is cleared, and setRootTag then tags the
        // root with this binding, so a later bind on the same view can find this instance.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind, so the first pass runs through
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending; 0x1 is the only bit this class sets.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    /**
     * The layout has no variables, so any id is accepted, nothing is stored and true is returned.
     */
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
        // Clearing under the same lock that hasPendingBindings takes means that method reports
        // false once this has run.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
