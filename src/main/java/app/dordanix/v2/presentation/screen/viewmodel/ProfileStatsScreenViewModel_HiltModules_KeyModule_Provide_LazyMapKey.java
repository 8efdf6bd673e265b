package app.dordanix.v2.presentation.screen.viewmodel;

/**
 * Holds the name of the lazy map key for {@link ProfileStatsScreenViewModel}.
 */
public final class ProfileStatsScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ProfileStatsScreenViewModel keepFieldType;

  /**
   * Must equal ProfileStatsScreenViewModel's fully qualified class name, since the key matches on
   * this string.
   */
  public static String lazyClassKeyName = "app.dordanix.v2.presentation.screen.viewmodel.ProfileStatsScreenViewModel";
}
