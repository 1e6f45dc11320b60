/*
 * Concrete binding for dialog_announce_text. mapBindings fills a seven-slot array, with the root
 * in slot 0 and the six registered ids in slots 1 to 6. The private constructor casts each slot
 * into the superclass field it matches. The root is then tagged with this binding and a rebind is
 * requested. That rebind only clears the dirty flags, because there are no variables or observed
 * fields.
 */
package kr.co.braterex.twice.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DialogAnnounceTextBindingImpl extends DialogAnnounceTextBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Unlike the image dialog, title takes slot 2, so content and the buttons each move up by
        // one slot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(kr.co.braterex.twice.R.id.divider, 1);
        sViewsWithIds.put(kr.co.braterex.twice.R.id.title, 2);
        sViewsWithIds.put(kr.co.braterex.twice.R.id.content, 3);
        sViewsWithIds.put(kr.co.braterex.twice.R.id.closeButton, 4);
        sViewsWithIds.put(kr.co.braterex.twice.R.id.buttonDivider, 5);
        sViewsWithIds.put(kr.co.braterex.twice.R.id.visibleButton, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogAnnounceTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 is the root slot plus six ids. This count must grow whenever an id is registered
        // above, or mapBindings indexes past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogAnnounceTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example, title is
        // the fifth argument but comes from slot 2.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.view.View) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            );
        // Slot 0 is the ConstraintLayout root. Its tag is cleared, then setRootTag tags the root
        // with this binding.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts the binding in the pending state and schedules the pass that clears it.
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
        synchronized(this) {
            // The result is true whenever any dirty bit is set, and false only after
            // executeBindings has run.
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id without storing anything, because the layout declares no
        // variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The only binding work is resetting the flags under the lock that hasPendingBindings also
        // takes.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
