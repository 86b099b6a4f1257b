/*
 * Stand-in for androidx.databinding.DataBinderMapper (data binding runtime, not served by any
 * registry here), written for this app with only the members its code uses.
 * A mapper turns an inflated layout (found by its layout id and root tag) into its generated
 * binding; collectDependencies names the mappers of the modules it builds on.
 */
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
                                                  int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
                                                  int layoutId);

    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
