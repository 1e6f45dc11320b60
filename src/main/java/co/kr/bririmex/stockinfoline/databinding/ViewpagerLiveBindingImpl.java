/*
 * Builds the viewpager_live binding by mapping the inflated view tree into a 16-slot array and
 * handing each slot to the parent's fields. sViewsWithIds gives each view id its slot, slot 0
 * holds the root FrameLayout, and the private constructor casts the slots in the parent's
 * parameter order. The layout has no variables or expressions, so the dirty flag only records
 * whether a rebind is pending, and executeBindings just clears it.
 */
package co.kr.bririmex.stockinfoline.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.kr.bririmex.stockinfoline.R;

public class ViewpagerLiveBindingImpl extends ViewpagerLiveBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These slot numbers must match the indexes cast in the private constructor. For example,
        // Day is put at 11, and bindings[11] is the first view argument because Day is the
        // parent's first view parameter.
        sViewsWithIds.put(R.id.diffview, 1);
        sViewsWithIds.put(R.id.frameView, 2);
        sViewsWithIds.put(R.id.play, 3);
        sViewsWithIds.put(R.id.infoPlayTypeImg, 4);
        sViewsWithIds.put(R.id.leftArrowView, 5);
        sViewsWithIds.put(R.id.rightArrowView, 6);
        sViewsWithIds.put(R.id.imageView, 7);
        sViewsWithIds.put(R.id.Title, 8);
        sViewsWithIds.put(R.id.subject, 9);
        sViewsWithIds.put(R.id.Description, 10);
        sViewsWithIds.put(R.id.Day, 11);
        sViewsWithIds.put(R.id.Time, 12);
        sViewsWithIds.put(R.id.widgetStockinfoHomeBtn, 13);
        sViewsWithIds.put(R.id.customerCall, 14);
        sViewsWithIds.put(R.id.emptyview, 15);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ViewpagerLiveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the array size: the root plus the 15 views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ViewpagerLiveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            );
        // Clears the layout tag that mapBindings used to find the root, then setRootTag attaches
        // this binding to the root so it can be looked up from the view later.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Set to 0x1 rather than 0, so hasPendingBindings reports true until the scheduled
                // rebind runs.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
