// Written in place of the class the app's data-binding build generates: the app's merged mapper, which DataBindingUtil uses.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    /**
     * Package-private, so only code in androidx.databinding, such as DataBindingUtil, can create
     * this mapper.
     */
    DataBinderMapperImpl() {
        // By name: the app's mapper comes into the build once its binding classes do.
        addMapper("com.solrilin.notetogether.DataBinderMapperImpl");
    }
}
