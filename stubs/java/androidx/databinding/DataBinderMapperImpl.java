/*
 * Stand-in for the app-level androidx.databinding.DataBinderMapperImpl that the data binding build
 * step generates into every app (not available here: no annotation processor runs), written for
 * this app. It merges the mappers of the app's modules and everything they depend on.
 * The module mappers are looked up by name, so a module whose mapper is not (yet) in the build
 * is simply skipped.
 */
package androidx.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

class DataBinderMapperImpl extends DataBinderMapper {

    /** Mappers of this app's modules that hold data binding layouts. */
    private static final String[] MODULE_MAPPERS = {
            "com.belvelio.staff.DataBinderMapperImpl",
            "com.belvelio.chat.DataBinderMapperImpl",
    };

    private final List<DataBinderMapper> mappers = new ArrayList<DataBinderMapper>();
    private final Set<Class<?>> seen = new HashSet<Class<?>>();

    DataBinderMapperImpl() {
        for (String name : MODULE_MAPPERS) {
            DataBinderMapper mapper = load(name);
            if (mapper != null) {
                add(mapper);
            }
        }
    }

    private static DataBinderMapper load(String className) {
        try {
            Class<?> c = Class.forName(className);
            if (DataBinderMapper.class.isAssignableFrom(c)) {
                return (DataBinderMapper) c.newInstance();
            }
        } catch (ClassNotFoundException absent) {
            // module not in this build
        } catch (InstantiationException e) {
            throw new IllegalStateException("cannot create " + className, e);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException("cannot create " + className, e);
        }
        return null;
    }

    private void add(DataBinderMapper mapper) {
        if (!seen.add(mapper.getClass())) {
            return;
        }
        mappers.add(mapper);
        for (DataBinderMapper dependency : mapper.collectDependencies()) {
            add(dependency);
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        for (DataBinderMapper mapper : mappers) {
            ViewDataBinding binding = mapper.getDataBinder(bindingComponent, view, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        for (DataBinderMapper mapper : mappers) {
            ViewDataBinding binding = mapper.getDataBinder(bindingComponent, views, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }
}
