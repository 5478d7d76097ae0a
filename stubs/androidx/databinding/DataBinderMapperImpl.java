/*
 * Stand-in for the AndroidX data binding runtime (not served by any registry): the glue class the
 * data binding compiler writes into the app, through which DataBindingUtil reaches the project's
 * own mapper, com.ralderel.DataBinderMapperImpl (and, via its collectDependencies, the adapters
 * library's mapper).
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.ralderel.DataBinderMapperImpl());
    }
}
