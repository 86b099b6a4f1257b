/*
 * Abstract binding for the fragment_message layout that holds final references to eight of its
 * views plus a bindable MessageNumberViewModel. A concrete subclass passes the views in through
 * the constructor and implements setViewmodel. The static bind methods turn an already inflated
 * view into an instance through the data-binding registry, falling back to the default component
 * when none is given.
 */
package com.belvelio.chat.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belvelio.baselibrary.view.swipetoloadlayout.MySmartRefreshLayout;
import com.belvelio.chat.R;
import com.belvelio.data.MessageNumberViewModel;

public abstract class FragmentMessageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addContract;

  @NonNull
  public final ImageView contactIcon;

  @NonNull
  public final RelativeLayout contactIconLayout;

  @NonNull
  public final MySmartRefreshLayout mySmartRefreshLayout;

  @NonNull
  public final TextView newContactIcon;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMessage;

  /**
   * May be null; setVariable and setViewmodel in the subclass assign it and schedule a rebind.
   */
  @Bindable
  protected MessageNumberViewModel mViewmodel;

  /**
   * _localFieldCount is how many observables the base class may track at once;
   * FragmentMessageBindingImpl passes 2.
   */
  protected FragmentMessageBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView addContract, ImageView contactIcon, RelativeLayout contactIconLayout,
      MySmartRefreshLayout mySmartRefreshLayout, TextView newContactIcon, RecyclerView recyclerView,
      TextView tvDate, TextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addContract = addContract;
    this.contactIcon = contactIcon;
    this.contactIconLayout = contactIconLayout;
    this.mySmartRefreshLayout = mySmartRefreshLayout;
    this.newContactIcon = newContactIcon;
    this.recyclerView = recyclerView;
    this.tvDate = tvDate;
    this.tvMessage = tvMessage;
  }

  public abstract void setViewmodel(@Nullable MessageNumberViewModel viewmodel);

  public static FragmentMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts what the registry builds for fragment_message; the view must come from that layout and
   * carry its tag, or the mapper throws.
   */
  public static FragmentMessageBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (FragmentMessageBinding)bind(component, view, R.layout.fragment_message);
  }
}
