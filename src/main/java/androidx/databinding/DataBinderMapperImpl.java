package androidx.databinding;

/**
 * The mapper DataBindingUtil creates by this name. It hands every lookup on to the app module's
 * mapper, and MergedDataBinderMapper adds that mapper's dependencies (the baseAdapters mapper).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.lormerix.newsreader.DataBinderMapperImpl());
  }
}
