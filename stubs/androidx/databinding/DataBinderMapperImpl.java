// Stand-in for the app-generated root androidx.databinding.DataBinderMapperImpl (data-binding build step, not run here):
// merges the app's mapper de.ji.schwabe.DataBinderMapperImpl (and, through it, the libraries' mappers).
package androidx.databinding;

/** The mapper DataBindingUtil asks: the app module's mapper, loaded by name. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("de.ji.schwabe");
    }
}
