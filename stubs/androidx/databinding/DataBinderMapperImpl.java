// Stands in for androidx.databinding.DataBinderMapperImpl, the root mapper the data binding compiler
// generates into the app (DataBindingUtil creates it by this name). This build runs no data binding
// compiler; the generated class only merges the app module's mapper, which lists the other modules'.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.solroto.app.DataBinderMapperImpl());
    }
}
