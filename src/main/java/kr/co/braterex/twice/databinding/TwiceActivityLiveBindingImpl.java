/*
 * Connects the live activity layout's views to `TwiceActivityLiveBinding`. Ten view ids map to
 * slots 1 to 10, `mapBindings` fills an 11-slot array from the inflated root, and the constructor
 * casts each slot into the superclass order, keeping the root ConstraintLayout privately. Its
 * dirty flag is the only state: set on construction and by `invalidateAll`, cleared by
 * `executeBindings`, which writes to no view.
 */
package kr.co.braterex.twice.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kr.co.braterex.twice.R;

public class TwiceActivityLiveBindingImpl extends TwiceActivityLiveBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No entry exists for `guideline`, which is why its superclass argument is null. Slot 0 is
        // left for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.twice_live_player, 1);
        sViewsWithIds.put(R.id.chatTopLayout, 2);
        sViewsWithIds.put(R.id.chatViewFrameLayout, 3);
        sViewsWithIds.put(R.id.chatViewFrame, 4);
        sViewsWithIds.put(R.id.liveLockedView, 5);
        sViewsWithIds.put(R.id.liveLockedButton, 6);
        sViewsWithIds.put(R.id.liveProgressLockedView, 7);
        sViewsWithIds.put(R.id.liveProgressBar, 8);
        sViewsWithIds.put(R.id.liveProgressTextView, 9);
        sViewsWithIds.put(R.id.liveProgress, 10);
    }
    /**
     * -1 keeps `hasPendingBindings` true until the first `executeBindings`.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public TwiceActivityLiveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is one more than the highest slot, 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private TwiceActivityLiveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the superclass parameters. For example, `R.id.liveProgressBar` maps to
        // slot 8, so `bindings[8]` is passed eighth as a ProgressBar. The single null is the
        // Guideline.
        super(bindingComponent, root, 0
            , (androidx.fragment.app.FragmentContainerView) bindings[2]
            , (androidx.fragment.app.FragmentContainerView) bindings[4]
            , (android.view.View) bindings[3]
            , null
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[6]
            , (android.view.View) bindings[5]
            , (androidx.constraintlayout.widget.Group) bindings[10]
            , (android.widget.ProgressBar) bindings[8]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (androidx.fragment.app.FragmentContainerView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag `mapBindings` read, then records this binding on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Same lock as the read and the clear of the flag.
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
        // Stores nothing and returns true for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, because 0 local fields were declared.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flag is all a rebind does.
            mDirtyFlags = 0;
        }
    }
}
