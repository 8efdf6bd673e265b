package app.dordanix.v2.presentation.screen.viewmodel;

/**
 * Holds the name of the lazy map key for {@link PremiumPassScreenViewModel}.
 */
public final class PremiumPassScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static PremiumPassScreenViewModel keepFieldType;

  /**
   * Must equal PremiumPassScreenViewModel's fully qualified class name, since the key matches on
   * this string.
   */
  public static String lazyClassKeyName = "app.dordanix.v2.presentation.screen.viewmodel.PremiumPassScreenViewModel";
}
