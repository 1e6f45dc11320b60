/*
 * Concrete main binding that owns a nested toolbar binding: the constructor maps the tree and
 * registers the toolbar as a contained binding, and each invalidate, pending check, lifecycle
 * change and execute is passed on to the toolbar too.
 */
package co.kr.bririmex.stockinfoline.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.kr.bririmex.stockinfoline.R;

public class ActivityMainBindingImpl extends ActivityMainBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 is the root, 1 the included toolbar, 2 to 6 the id'd views; setIncludes
        // on index 0 says the root holds toolbar_custom at slot 1, bound with
        // R.layout.toolbar_custom.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_custom"},
            new int[] {1},
            new int[] {R.layout.toolbar_custom});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.content_frame, 2);
        sViewsWithIds.put(R.id.common_live, 3);
        sViewsWithIds.put(R.id.common_vod, 4);
        sViewsWithIds.put(R.id.common_sms, 5);
        sViewsWithIds.put(R.id.common_invest, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 local field is the toolbar binding, which onFieldChange knows as local field 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.FrameLayout) bindings[2]
            , (co.kr.bririmex.stockinfoline.databinding.ToolbarCustomBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes this binding the toolbar binding's container, so toolbar changes are reported
        // through onFieldChange.
        setContainedBinding(this.toolbarCustom);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full invalidate, and onChangeToolbarCustom sets 0x1 for a
                // toolbar change.
                mDirtyFlags = 0x2L;
        }
        // The toolbar is invalidated as well, so a full rebind of this screen also refreshes the
        // included layout.
        toolbarCustom.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here, even when this binding's own flags
        // are clear.
        if (toolbarCustom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included layout follows the same lifecycle owner.
        toolbarCustom.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarCustom((co.kr.bririmex.stockinfoline.databinding.ToolbarCustomBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarCustom(co.kr.bririmex.stockinfoline.databinding.ToolbarCustomBinding ToolbarCustom, int fieldId) {
        // Only the catch-all _all id sets bit 0x1; any other field id returns false and marks
        // nothing dirty.
        if (fieldId == co.kr.bririmex.stockinfoline.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs the toolbar's pending bindings within this pass; this layout
        // binds no expressions of its own.
        executeBindingsOn(toolbarCustom);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
