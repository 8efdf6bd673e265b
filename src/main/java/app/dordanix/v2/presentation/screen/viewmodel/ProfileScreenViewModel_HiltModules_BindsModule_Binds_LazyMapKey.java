package app.dordanix.v2.presentation.screen.viewmodel;

/**
 * Holds the name of the lazy map key for {@link ProfileScreenViewModel}.
 */
public final class ProfileScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ProfileScreenViewModel keepFieldType;

  /**
   * Must equal ProfileScreenViewModel's fully qualified class name, since the key matches on this
   * string.
   */
  public static String lazyClassKeyName = "app.dordanix.v2.presentation.screen.viewmodel.ProfileScreenViewModel";
}
