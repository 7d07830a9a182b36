package androidx.databinding;

/**
 * The application's data-binding mapper, which the data-binding compiler generates and
 * DataBindingUtil loads by this name: it hands each layout to the module mappers that know it.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.renvodex.android.te2.user.DataBinderMapperImpl());
  }
}
