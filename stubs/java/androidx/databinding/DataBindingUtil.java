/*
 * Stand-in for androidx.databinding.DataBindingUtil (data binding runtime, not served by any
 * registry here), written for this app with only the members its code calls:
 * getDefaultComponent() and setContentView(Activity, int).
 * setContentView sets the activity's layout and builds its binding through the app's mappers.
 */
package androidx.databinding;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {

    private static DataBinderMapper sMapper;

    private DataBindingUtil() {
    }

    private static synchronized DataBinderMapper mapper() {
        if (sMapper == null) {
            sMapper = new DataBinderMapperImpl();
        }
        return sMapper;
    }

    /** The app sets no default component, so this is null. */
    public static DataBindingComponent getDefaultComponent() {
        return null;
    }

    /**
     * Sets the activity's content to {@code layoutId} and returns the binding of that layout
     * (null when no mapper knows the layout).
     */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        View decor = activity.getWindow().getDecorView();
        ViewGroup content = (ViewGroup) decor.findViewById(android.R.id.content);
        int count = content.getChildCount();
        if (count == 0) {
            return null;
        }
        if (count == 1) {
            return (T) bind(getDefaultComponent(), content.getChildAt(count - 1), layoutId);
        }
        View[] roots = new View[count];
        for (int i = 0; i < count; i++) {
            roots[i] = content.getChildAt(i);
        }
        return (T) mapper().getDataBinder(getDefaultComponent(), roots, layoutId);
    }

    static ViewDataBinding bind(DataBindingComponent component, View root, int layoutId) {
        ViewDataBinding existing = ViewDataBinding.getBinding(root);
        if (existing != null) {
            return existing;
        }
        return mapper().getDataBinder(component, root, layoutId);
    }
}
