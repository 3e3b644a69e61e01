package androidx.databinding;

/**
 * The app's data-binding mapper: the mappers of the app's modules, each added when it is built.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper("cn.ndg.im.DataBinderMapperImpl");
    addMapper("com.garmevo.imsdk.contact.DataBinderMapperImpl");
    addMapper("com.garmevo.base.DataBinderMapperImpl");
    addMapper("com.garmevo.redpack.DataBinderMapperImpl");
    addMapper("com.dradario.network.DataBinderMapperImpl");
  }
}
