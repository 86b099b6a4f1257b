/*
 * Generated binding that ties the main screen's message radio button to the count held by a
 * MessageNumberViewModel. Views are looked up once at construction into a nine-slot array and
 * handed to the base class. Changes are tracked as bits in mDirtyFlags: setting the model, a
 * change event from the model or from its count, or invalidateAll each set a bit and request a
 * rebind. executeBindings then takes and clears those bits under the lock, re-registers the count
 * observable and pushes it to the badge.
 */
package com.belvelio.staff.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.belvelio.data.MessageNumberViewModel;
import com.belvelio.widget.BadgeRadioButton;
import com.belvelio.staff.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot indices the layout views are stored at by mapBindings; slot 0 is the root and slot
        // 1 is the message button, which is found through its binding tag rather than listed here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content, 2);
        sViewsWithIds.put(R.id.bottomLayout, 3);
        sViewsWithIds.put(R.id.rbShow, 4);
        sViewsWithIds.put(R.id.rbHome, 5);
        sViewsWithIds.put(R.id.rbMarket, 6);
        sViewsWithIds.put(R.id.rbManage, 7);
        sViewsWithIds.put(R.id.targetLayout, 8);
    }

    // views
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ActivityMainBindingImpl(DataBindingComponent bindingComponent,
                                   View root) {
        // Nine slots: the root, the message button and the seven id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable registrations: slot 0 for the model's count, slot 1 for the model itself.
        super(bindingComponent, root, 2
                , (RadioGroup) bindings[3]
                , (FrameLayout) bindings[2]
                , (BadgeRadioButton) bindings[5]
                , (BadgeRadioButton) bindings[6]
                , (BadgeRadioButton) bindings[1]
                , (BadgeRadioButton) bindings[7]
                , (BadgeRadioButton) bindings[4]
                , (View) bindings[8]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the binding tags the layout put on bound views once they are mapped, so the root
        // can carry this binding via setRootTag.
        this.mboundView0.setTag(null);
        this.rbMessage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces, not ORs, the flags; bit 0x4 alone is enough to make executeBindings redo
            // everything.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 1 is the binding id of "viewmodel"
        if (1 == variableId) {
            setViewmodel((MessageNumberViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewmodel(MessageNumberViewModel Viewmodel) {
        // Observes the new model so its change events reach onChangeViewmodel; passing null drops
        // the old listener.
        updateRegistration(1, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Field id 0 means the whole object changed; any other property id is ignored and
                // returns false, so no rebind is scheduled.
                return onChangeViewmodelTotalMessageNumber((ObservableInt) object, fieldId);
            case 1:
                return onChangeViewmodel((MessageNumberViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewmodelTotalMessageNumber(ObservableInt ViewmodelTotalMessageNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewmodel(MessageNumberViewModel Viewmodel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and reset under the lock, so a change arriving while binding sets fresh
            // bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableInt viewmodelTotalMessageNumber = null;
        MessageNumberViewModel viewmodel = mViewmodel;

        // Any of the three bits (count 0x1, model 0x2, invalidate 0x4) re-reads the count; for
        // example a count change sets 0x1 and 0x1 & 0x7 is non-zero.
        if ((dirtyFlags & 0x7L) != 0) {


            if (viewmodel != null) {
                // read viewmodel.totalMessageNumber
                viewmodelTotalMessageNumber = viewmodel.getTotalMessageNumber();
            }
            // Moves the count listener to the current model's observable, or clears it when the
            // model or its count is null.
            updateRegistration(0, viewmodelTotalMessageNumber);


            if (viewmodelTotalMessageNumber != null) {
                // read viewmodel.totalMessageNumber.get()
                viewmodelTotalMessageNumber.get();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // The badge receives the observable itself, possibly null, not its int value.
            BadgeRadioButton.setNumber(this.rbMessage, viewmodelTotalMessageNumber);
        }
    }
}
