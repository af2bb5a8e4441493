package androidx.databinding;

/**
 * The mapper that DataBindingUtil instantiates, in the form the data binding plugin generates: it
 * merges the app's mapper, which brings in its dependencies' mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.calsanor.videoeditor.musicvideomaker.DataBinderMapperImpl());
  }
}
