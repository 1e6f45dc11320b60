/*
 * Binds the chat layout's views to typed fields. A static table gives each view id a slot,
 * `mapBindings` fills a 17-slot array from the inflated root, and the private constructor hands
 * those slots to the superclass. The binding has no variables and observes no fields, so its only
 * mutable state is `mDirtyFlags`. The constructor and `invalidateAll` set that flag and request a
 * rebind, and `executeBindings` clears it without writing to any view.
 */
package kr.co.braterex.twice.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kr.co.braterex.twice.R;

public class LiveChatFragmentBindingImpl extends LiveChatFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 1 to 16 are used and no id
        // maps to slot 0, which holds the root ConstraintLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.chatRecyclerView, 1);
        sViewsWithIds.put(R.id.view, 2);
        sViewsWithIds.put(R.id.macroButton, 3);
        sViewsWithIds.put(R.id.chatDivider, 4);
        sViewsWithIds.put(R.id.editText, 5);
        sViewsWithIds.put(R.id.emojiButton, 6);
        sViewsWithIds.put(R.id.sendButton, 7);
        sViewsWithIds.put(R.id.recentChatTextView, 8);
        sViewsWithIds.put(R.id.scrollDownButton, 9);
        sViewsWithIds.put(R.id.emojiLayout, 10);
        sViewsWithIds.put(R.id.emojiDisplayLayout, 11);
        sViewsWithIds.put(R.id.emojiImageView, 12);
        sViewsWithIds.put(R.id.emojiClose, 13);
        sViewsWithIds.put(R.id.macroLayout, 14);
        sViewsWithIds.put(R.id.macroCloseButton, 15);
        sViewsWithIds.put(R.id.macroRecyclerView, 16);
    }
    /**
     * Starts at -1 so `hasPendingBindings` is already true before the constructor's
     * `invalidateAll`. After that, 0x1 is the only nonzero value ever stored.
     */
    private long mDirtyFlags = -1L;

    public LiveChatFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 17 is one more than the highest slot in `sViewsWithIds`, so adding a view with slot
        // 17 also means raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private LiveChatFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example,
        // `R.id.editText` maps to slot 5, so `bindings[5]` is cast to `AppCompatEditText` and
        // passed third. The three nulls fill superclass views that have no entry in this id table.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[7]
            , null
            , (android.view.View) bindings[2]
            , null
            , null);
        // Clears the plain tag `mapBindings` read the root's slot from. `setRootTag` then records
        // this binding on the root so it can be looked up from the view.
        this.liveChatFragment.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Written under the same lock as the read in `hasPendingBindings` and the clear in
        // `executeBindings`.
        synchronized(this) {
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
        // Returns true for every id and value and stores nothing, because this class holds no
        // variable fields.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was told there are 0 local fields, so no observable is registered and
        // there is never a change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind. No expression writes to a view, so
            // `hasPendingBindings` turns false after each run.
            mDirtyFlags = 0;
        }
    }
}
