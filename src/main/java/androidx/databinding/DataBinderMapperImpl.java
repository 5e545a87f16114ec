package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil loads by name; it hands lookups to the app's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // Lookups for this app's layouts go to the app package's mapper added here.
    addMapper(new com.quatevia.justradio.DataBinderMapperImpl());
  }
}
