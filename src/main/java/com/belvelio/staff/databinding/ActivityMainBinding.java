/*
 * Abstract data-binding base for the main screen: it holds the views the layout exposes (a content
 * frame, a bottom radio group of five badge radio buttons and a target view) and the message-count
 * view model. A generated subclass supplies each view once, through the constructor, and
 * implements setViewmodel so that setting the model schedules a rebind of the message badge.
 */
package com.belvelio.staff.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belvelio.data.MessageNumberViewModel;
import com.belvelio.widget.BadgeRadioButton;

public abstract class ActivityMainBinding extends ViewDataBinding {
    public final RadioGroup bottomLayout;
    public final FrameLayout content;
    public final BadgeRadioButton rbHome;
    public final BadgeRadioButton rbMarket;
    public final BadgeRadioButton rbMessage;
    public final BadgeRadioButton rbMine;
    public final BadgeRadioButton rbShow;
    public final View targetLayout;
    /**
     * Written only by the subclass's setViewmodel and read there on each rebind; null until a
     * model is set.
     */
    protected MessageNumberViewModel mViewmodel;

    protected ActivityMainBinding(DataBindingComponent component, View view, int localFieldCount, RadioGroup bottomLayout, FrameLayout content, BadgeRadioButton rbHome, BadgeRadioButton rbMarket, BadgeRadioButton rbMessage, BadgeRadioButton rbMine, BadgeRadioButton rbShow, View targetLayout) {
        super(component, view, localFieldCount);
        this.bottomLayout = bottomLayout;
        this.content = content;
        this.rbHome = rbHome;
        this.rbMarket = rbMarket;
        this.rbMessage = rbMessage;
        this.rbMine = rbMine;
        this.rbShow = rbShow;
        this.targetLayout = targetLayout;
    }

    public abstract void setViewmodel(MessageNumberViewModel viewmodel);
}
