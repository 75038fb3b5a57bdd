/* Stand-in for androidx.databinding.DataBindingUtil (data binding runtime): inflates or sets a layout and builds its generated binding through the modules' DataBinderMapperImpl classes. */
package androidx.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class DataBindingUtil {
    /**
     * The app's modules that have a generated DataBinderMapperImpl in their package. The real
     * library reaches them through one app-level mapper that the build generates; here each is
     * loaded by name when present, and brings in the mappers it depends on (collectDependencies).
     */
    private static final String[] MODULE_PACKAGES = {"com.evnovo.hq.m_action", "com.evnovo.hq.m_login", "com.evnovo.hq.quad", "com.evnovo.lib_basic", "com.evnovo.m_makemoney", "com.evnovo.m_user", "com.xh.hq.m_rights_management"};

    private static List<DataBinderMapper> sMappers;

    private DataBindingUtil() {
    }

    /** No code here sets a default component: the binding adapters in use are all static. */
    public static DataBindingComponent getDefaultComponent() {
        // Always null here, and this class has no setter for it; the library returns whatever
        // setDefaultComponent last stored, which is null until then.
        return null;
    }

    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        return bindToAddedViews(getDefaultComponent(), content, 0, layoutId);
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent) {
        return inflate(inflater, layoutId, parent, attachToParent, getDefaultComponent());
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent, DataBindingComponent bindingComponent) {
        boolean useChildren = parent != null && attachToParent;
        int startChildren = useChildren ? parent.getChildCount() : 0;
        View view = inflater.inflate(layoutId, parent, attachToParent);
        if (useChildren) {
            return bindToAddedViews(bindingComponent, parent, startChildren, layoutId);
        }
        return bind(bindingComponent, view, layoutId);
    }

    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(DataBindingComponent bindingComponent, View root, int layoutId) {
        for (DataBinderMapper mapper : mappers()) {
            ViewDataBinding binding = mapper.getDataBinder(bindingComponent, root, layoutId);
            if (binding != null) {
                return (T) binding;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static <T extends ViewDataBinding> T bindToAddedViews(DataBindingComponent component, ViewGroup parent,
            int startChildren, int layoutId) {
        int endChildren = parent.getChildCount();
        if (endChildren - startChildren == 1) {
            return bind(component, parent.getChildAt(endChildren - 1), layoutId);
        }
        View[] roots = new View[endChildren - startChildren];
        for (int i = 0; i < roots.length; i++) {
            roots[i] = parent.getChildAt(i + startChildren);
        }
        for (DataBinderMapper mapper : mappers()) {
            ViewDataBinding binding = mapper.getDataBinder(component, roots, layoutId);
            if (binding != null) {
                return (T) binding;
            }
        }
        return null;
    }

    private static synchronized List<DataBinderMapper> mappers() {
        if (sMappers == null) {
            sMappers = new ArrayList<>();
            for (String pkg : MODULE_PACKAGES) {
                Class<?> mapperClass;
                try {
                    mapperClass = Class.forName(pkg + ".DataBinderMapperImpl");
                } catch (ClassNotFoundException e) {
                    continue; // that module's mapper is not in this build
                }
                try {
                    addMapper(sMappers, (DataBinderMapper) mapperClass.getDeclaredConstructor().newInstance());
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Cannot create " + mapperClass.getName(), e);
                }
            }
        }
        return sMappers;
    }

    /** Adds a mapper and, after it, the mappers it depends on, each class once. */
    private static void addMapper(List<DataBinderMapper> mappers, DataBinderMapper mapper) {
        for (DataBinderMapper known : mappers) {
            if (known.getClass() == mapper.getClass()) {
                return;
            }
        }
        mappers.add(mapper);
        for (DataBinderMapper dependency : mapper.collectDependencies()) {
            addMapper(mappers, dependency);
        }
    }
}
