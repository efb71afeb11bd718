package androidx.databinding;

/**
 * What the data binding compiler would generate: DataBindingUtil instantiates this class, and it
 * hands on to the app's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.nortevik.wms.DataBinderMapperImpl());
  }
}
