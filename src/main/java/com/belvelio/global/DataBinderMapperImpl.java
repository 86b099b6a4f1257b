/*
 * Tells the data binding framework that this module supplies no generated bindings: every lookup
 * returns null whatever the layout id, and no further mappers are chained in.
 */
package com.belvelio.global;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

/** Mapper of the global module, which has no data binding layouts. */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // A fresh empty list on each call, so a caller that adds to it does not change later
        // results.
        return new ArrayList<DataBinderMapper>();
    }
}
