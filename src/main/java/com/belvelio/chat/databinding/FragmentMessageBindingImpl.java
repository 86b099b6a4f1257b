/*
 * Keeps one text view, newContactIcon, in step with the view model's acceptNewFriend field.
 * Setting the view model, or a whole-object change from it or from acceptNewFriend, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears the bits under the
 * lock, re-registers acceptNewFriend and writes ChatViewExt.getNumbers of it into the text view.
 */
package com.belvelio.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belvelio.chat.BR;
import com.belvelio.chat.R;

public class FragmentMessageBindingImpl extends FragmentMessageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to bindings-array slots 2 to 8; slot 0, the root, and slot 1,
        // newContactIcon, are not listed here by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvMessage, 2);
        sViewsWithIds.put(R.id.contactIconLayout, 3);
        sViewsWithIds.put(R.id.contactIcon, 4);
        sViewsWithIds.put(R.id.addContract, 5);
        sViewsWithIds.put(R.id.tvDate, 6);
        sViewsWithIds.put(R.id.mySmartRefreshLayout, 7);
        sViewsWithIds.put(R.id.recyclerView, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Gathers 9 views, slots 0 to 8, into the array that the private constructor casts and
        // unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.belvelio.baselibrary.view.swipetoloadlayout.MySmartRefreshLayout) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.newContactIcon.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass writes the text even if no view model is ever
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing: bit 2 alone is enough, since executeBindings handles
                // any of the three bits the same way.
                mDirtyFlags = 0x4L;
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
        if (BR.viewmodel == variableId) {
            setViewmodel((com.belvelio.data.MessageNumberViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.belvelio.data.MessageNumberViewModel Viewmodel) {
        // Points observation slot 0 at the new view model so its change events reach
        // onChangeViewmodel.
        updateRegistration(0, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the view model and slot 1 its acceptNewFriend field; any other slot reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodel((com.belvelio.data.MessageNumberViewModel) object, fieldId);
            case 1 :
                return onChangeViewmodelAcceptNewFriend((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodel(com.belvelio.data.MessageNumberViewModel Viewmodel, int fieldId) {
        // Only a whole-object change, BR._all, counts; a change reported for a single property id
        // returns false and sets no bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelAcceptNewFriend(androidx.databinding.ObservableField<java.lang.String> ViewmodelAcceptNewFriend, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and reset the bits under the lock, so a change arriving during this pass sets fresh
        // bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelAcceptNewFriendGetValue = null;
        com.belvelio.data.MessageNumberViewModel viewmodel = mViewmodel;
        androidx.databinding.ObservableField<java.lang.String> viewmodelAcceptNewFriend = null;

        // All three bits lead to the same work: an acceptNewFriend change leaves 0x2, and 0x2 &
        // 0x7 = 0x2, so the text is rewritten.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewmodel != null) {
                    // read viewmodel.acceptNewFriend
                    viewmodelAcceptNewFriend = viewmodel.getAcceptNewFriend();
                }
                // Moves slot 1 to the current field, or to null when there is no view model, so
                // later changes to that field set bit 1; getNumbers below then receives that same
                // field, possibly null.
                updateRegistration(1, viewmodelAcceptNewFriend);


                // read ChatViewExt.getNumbers(viewmodel.acceptNewFriend)
                viewmodelAcceptNewFriendGetValue = com.belvelio.util.ChatViewExt.getNumbers(viewmodelAcceptNewFriend);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Writes the result even when it is null, as on the first pass with no view model.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newContactIcon, viewmodelAcceptNewFriendGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel
        flag 1 (0x2L): viewmodel.acceptNewFriend
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
