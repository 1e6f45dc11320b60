/*
 * Binds the landscape live-screen layout. The constructor has mapBindings collect the layout's
 * views into an array, casts each slot to its view type and hands them to the superclass, then
 * marks itself dirty and asks for a rebind. The layout carries no expressions or variables, so the
 * only state is mDirtyFlags. invalidateAll sets it, hasPendingBindings reads it and
 * executeBindings clears it, each under this object's lock.
 */
package kr.co.braterex.twice.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kr.co.braterex.twice.R;

/**
 * Landscape implementation for twice_activity_live; like the default one but it also tracks the
 * guideline in slot 1, giving 12 slots.
 */
public class TwiceActivityLiveBindingLandImpl extends TwiceActivityLiveBinding  {

    /**
     * Null because the layout includes no other binding layouts, so mapBindings has no child
     * bindings to create.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; the views with ids follow in layout order.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 1);
        sViewsWithIds.put(R.id.twice_live_player, 2);
        sViewsWithIds.put(R.id.chatTopLayout, 3);
        sViewsWithIds.put(R.id.chatViewFrameLayout, 4);
        sViewsWithIds.put(R.id.chatViewFrame, 5);
        sViewsWithIds.put(R.id.liveLockedView, 6);
        sViewsWithIds.put(R.id.liveLockedButton, 7);
        sViewsWithIds.put(R.id.liveProgressLockedView, 8);
        sViewsWithIds.put(R.id.liveProgressBar, 9);
        sViewsWithIds.put(R.id.liveProgressTextView, 10);
        sViewsWithIds.put(R.id.liveProgress, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public TwiceActivityLiveBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 12 sizes the array that mapBindings fills, so it must stay above the highest
        // slot in sViewsWithIds, which is 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private TwiceActivityLiveBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast picks a slot by the number sViewsWithIds gave its id, not by argument
        // position. For example, R.id.chatTopLayout maps to 3, so bindings[3] is cast to
        // FragmentContainerView and passed first. Renumbering an id in the static block needs the
        // matching index changed here. The 0 means the binding observes no fields.
        super(bindingComponent, root, 0
            , (androidx.fragment.app.FragmentContainerView) bindings[3]
            , (androidx.fragment.app.FragmentContainerView) bindings[5]
            , (android.view.View) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[7]
            , (android.view.View) bindings[6]
            , (androidx.constraintlayout.widget.Group) bindings[11]
            , (android.widget.ProgressBar) bindings[9]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (androidx.fragment.app.FragmentContainerView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings read to find this view; setRootTag then stores this
        // binding on the root so DataBindingUtil.getBinding can return it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The field initializer set every dirty bit before this body ran; invalidateAll narrows
        // that to 0x1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it now, so repeated
        // invalidations before it runs collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed; with no included bindings there are no
            // children to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and stores nothing, since the layout declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no change ever triggers a rebind from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The layout has no expressions; a rebind only clears the dirty flag.
        synchronized(this) {
            // Clearing the flag is what makes hasPendingBindings turn false after the scheduled
            // pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
