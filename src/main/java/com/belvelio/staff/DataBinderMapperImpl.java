/*
 * getDataBinder handles only activity_main: it checks the root view's tag and returns null for any
 * other layout id. collectDependencies returns a one-element list holding the chat module's mapper
 * as its dependency.
 */
package com.belvelio.staff;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belvelio.staff.databinding.ActivityMainBindingImpl;

import java.util.ArrayList;
import java.util.List;

/** Mapper of the app module: activity_main (root tag "layout/activity_main_0") -> ActivityMainBindingImpl. */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.activity_main) {
            Object tag = view.getTag();
            // A missing tag and a wrong tag both throw, while an unknown layout id just returns
            // null.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if ("layout/activity_main_0".equals(tag)) {
                return new ActivityMainBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No multi-root layout is mapped here, so every such request gets null.
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new com.belvelio.chat.DataBinderMapperImpl());
        return result;
    }
}
