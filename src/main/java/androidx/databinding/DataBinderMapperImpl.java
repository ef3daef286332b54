package androidx.databinding;

// What the data-binding compiler would generate: DataBindingUtil's mapper, handing on to the
// app's own mapper.
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // Registers the app's own mapper, which DataBindingUtil needs to find a binding for each
        // of the app's layouts.
        addMapper(new com.pridalor.DataBinderMapperImpl());
    }
}
