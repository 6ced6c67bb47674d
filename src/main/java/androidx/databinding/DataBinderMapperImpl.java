package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by name. The data-binding compiler would generate it; the
 * app's bindings are checked in, so this hands on to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.belremex.omp.DataBinderMapperImpl());
    }
}
