/* Stand-in for the androidx.databinding runtime (not served here; its generated parts too): only the members the app calls. */
package androidx.databinding;

/**
 * The app's merged mapper (generated in the app module): the modules' mappers, named by class.
 * A binding is found only through the mapper of its module.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {

    DataBinderMapperImpl() {
        addMapper("com.garmevo.base.DataBinderMapperImpl");
        addMapper("com.garmevo.im.DataBinderMapperImpl");
        addMapper("com.garmevo.imsdk.contact.DataBinderMapperImpl");
        addMapper("com.garmevo.redpack.DataBinderMapperImpl");
        addMapper("com.dradario.network.DataBinderMapperImpl");
    }
}
