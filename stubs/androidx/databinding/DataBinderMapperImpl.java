/*
 * Stand-in for the AndroidX data binding runtime (not served by any registry): the glue class the
 * data binding compiler writes into the app, through which DataBindingUtil reaches the project's
 * own mapper, com.ralderel.DataBinderMapperImpl (and, via its collectDependencies, the adapters
 * library's mapper).
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // looked up by name: the project's mapper joins the build only once every binding class it names compiles
        try {
            addMapper((DataBinderMapper) Class.forName("com.ralderel.DataBinderMapperImpl")
                    .getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            android.util.Log.w("DataBinding", "no project mapper in the build: " + e);
        }
    }
}
