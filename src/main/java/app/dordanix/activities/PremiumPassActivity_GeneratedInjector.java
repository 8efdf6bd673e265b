/*
 * Declares one method, injectPremiumPassActivity, that takes the PremiumPassActivity to be
 * injected.
 */
package app.dordanix.activities;

public interface PremiumPassActivity_GeneratedInjector {
  void injectPremiumPassActivity(PremiumPassActivity premiumPassActivity);
}
