package app.dordanix.v2.presentation.screen.viewmodel;

/**
 * Holds the name of the lazy map key for {@link PollScreenViewModel}.
 */
public final class PollScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static PollScreenViewModel keepFieldType;

  /**
   * Must equal PollScreenViewModel's fully qualified class name, since the key matches on this
   * string.
   */
  public static String lazyClassKeyName = "app.dordanix.v2.presentation.screen.viewmodel.PollScreenViewModel";
}
