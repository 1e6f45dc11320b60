/*
 * Binds a second chat layout to the same superclass as `LiveChatFragmentBindingImpl`. It maps 13
 * view ids to slots, fills a 14-slot array from the inflated root, and passes the views it found
 * to the superclass. Unlike that class, it keeps the root ConstraintLayout in its own private
 * field. As there, the dirty flag is the only state: it is set on construction and by
 * `invalidateAll`, and cleared by `executeBindings`, which changes no view.
 */
package kr.co.braterex.twice.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kr.co.braterex.twice.R;

public class LiveChatFragmentBindingLandImpl extends LiveChatFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run 1 to 13. This table has `sunflowerButton`, `view3` and `view4`, but no
        // `chatDivider` or emoji views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.chatRecyclerView, 1);
        sViewsWithIds.put(R.id.view, 2);
        sViewsWithIds.put(R.id.sunflowerButton, 3);
        sViewsWithIds.put(R.id.recentChatTextView, 4);
        sViewsWithIds.put(R.id.scrollDownButton, 5);
        sViewsWithIds.put(R.id.macroLayout, 6);
        sViewsWithIds.put(R.id.macroCloseButton, 7);
        sViewsWithIds.put(R.id.macroRecyclerView, 8);
        sViewsWithIds.put(R.id.view3, 9);
        sViewsWithIds.put(R.id.macroButton, 10);
        sViewsWithIds.put(R.id.view4, 11);
        sViewsWithIds.put(R.id.editText, 12);
        sViewsWithIds.put(R.id.sendButton, 13);
    }
    /**
     * -1 makes `hasPendingBindings` true from the start; afterwards only 0x1 or 0 are stored.
     */
    private long mDirtyFlags = -1L;
    /**
     * Holds slot 0, the root. The superclass argument that receives the root in the other chat
     * binding is null here, so the root is reached only through this field.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public LiveChatFragmentBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is one more than the highest slot, 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private LiveChatFragmentBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven nulls fill superclass views with no entry in this table. Each present view is cast
        // by slot: `R.id.sendButton` maps to slot 13, so `bindings[13]` goes in as an
        // `AppCompatImageButton`. A cast that does not match the layout's view class throws here,
        // during construction.
        super(bindingComponent, root, 0
            , null
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[12]
            , null
            , null
            , null
            , null
            , null
            , null
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[3]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[11]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Drops the tag `mapBindings` used to find the root. `setRootTag` then attaches this
        // binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Same lock as the reads and the clear, so a rebind request is not lost between
                // threads.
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
        // Accepts any id and value and keeps nothing; there are no variable fields.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // 0 local fields were given to the superclass, so nothing is observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The rebind only resets the flag; no view is written.
            mDirtyFlags = 0;
        }
    }
}
