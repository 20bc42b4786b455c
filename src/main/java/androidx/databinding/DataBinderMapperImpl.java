package androidx.databinding;

/**
 * The mapper DataBindingUtil instantiates: it merges the app module's mapper, which lists the
 * mappers of the libraries (data-binding adapters, BRVAH and the reader library).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.obdatec.zhujianyun.DataBinderMapperImpl());
  }
}
