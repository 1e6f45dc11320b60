/*
 * Keeps the title colour of a VOD row in step with an observable playing state. setIsPlaying, or a
 * change inside the observable, sets dirty bit 0x1, while invalidateAll sets 0x2, and either one
 * asks for a rebind. executeBindings then takes and clears the bits under the lock, reads the
 * boolean once and writes one colour to vodListTitle. The other views get no bindings and are only
 * exposed through the parent's fields.
 */
package kr.co.braterex.twice.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kr.co.braterex.twice.BR;
import kr.co.braterex.twice.R;

/**
 * Implementation for item_twice_vod with 7 slots. It observes isPlaying (local field 0) and sets
 * the title colour from it: @{isPlaying.get() ? @color/twice_vod_playing : @color/twice_text}.
 */
public class ItemTwiceVodBindingImpl extends ItemTwiceVodBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // vodListTitle carries an expression, so it is found by its tag binding_1 rather than by
        // id; the views with ids only take the slots after it.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vodListThumbnail, 2);
        sViewsWithIds.put(R.id.vodMasterTimeIcon, 3);
        sViewsWithIds.put(R.id.vodMasterTimeText, 4);
        sViewsWithIds.put(R.id.vodMasterTime, 5);
        sViewsWithIds.put(R.id.itemClickButton, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemTwiceVodBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemTwiceVodBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the observable isPlaying.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.vodListTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate bit, not the isPlaying bit. executeBindings tests
                // both with the mask 0x3, so either one recomputes the colour.
                mDirtyFlags = 0x2L;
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
        // Only BR.isPlaying is accepted, and any other id leaves the binding unchanged and returns
        // false. A value that is not an ObservableBoolean fails the cast here.
        if (BR.isPlaying == variableId) {
            setIsPlaying((androidx.databinding.ObservableBoolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsPlaying(@Nullable androidx.databinding.ObservableBoolean IsPlaying) {
        // Registers a listener on the new observable under local field 0 and drops the one on any
        // earlier value, so later changes to it reach onFieldChange. Passing null only removes the
        // old listener.
        updateRegistration(0, IsPlaying);
        this.mIsPlaying = IsPlaying;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners of this binding that the variable itself was replaced, then schedules
        // executeBindings.
        notifyPropertyChanged(BR.isPlaying);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // A true result makes ViewDataBinding schedule a rebind. Field 0 is the only local
                // field this class registers.
                return onChangeIsPlaying((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIsPlaying(androidx.databinding.ObservableBoolean IsPlaying, int fieldId) {
        // An ObservableBoolean reports every change as _all.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags in one locked step means a change that lands during
            // the rest of this method sets new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean isPlaying = mIsPlaying;
        boolean isPlayingGet = false;
        int isPlayingGetVodListTitleAndroidColorTwiceVodPlayingVodListTitleAndroidColorTwiceText = 0;

        // Worked case: after setIsPlaying with a value holding true, the flags are 0x1, 0x1 & 0x3
        // is nonzero, get() returns true and the colour is read from twice_vod_playing. After
        // invalidateAll alone with no variable set, the flags are 0x2, isPlaying is null, and the
        // same path gives twice_text.
        if ((dirtyFlags & 0x3L) != 0) {
                if (isPlaying != null) {
                    // read isPlaying.get()
                    isPlayingGet = isPlaying.get();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(isPlayingGet) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read isPlaying.get() ? @color/twice_vod_playing : @color/twice_text
                isPlayingGetVodListTitleAndroidColorTwiceVodPlayingVodListTitleAndroidColorTwiceText = ((isPlayingGet) ? (getColorFromResource(vodListTitle, R.color.twice_vod_playing)) : (getColorFromResource(vodListTitle, R.color.twice_text)));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1
            this.vodListTitle.setTextColor(isPlayingGetVodListTitleAndroidColorTwiceVodPlayingVodListTitleAndroidColorTwiceText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isPlaying
        flag 1 (0x2L): null
        flag 2 (0x4L): isPlaying.get() ? @color/twice_vod_playing : @color/twice_text == false
        flag 3 (0x8L): isPlaying.get() ? @color/twice_vod_playing : @color/twice_text == true
    flag mapping end*/
}
