package androidx.databinding;

/**
 * The application's data-binding mapper, which DataBindingUtil creates, in its generated form: it merges the mappers
 * of the modules whose data-binding layouts are in the build (each adds the mappers that it depends on).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new io.te2.tickets.DataBinderMapperImpl());
    addMapper(new com.renvodex.android.te2.user.DataBinderMapperImpl());
  }
}
