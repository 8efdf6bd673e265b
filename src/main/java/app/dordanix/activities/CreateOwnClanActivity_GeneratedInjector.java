/*
 * Declares one method, injectCreateOwnClanActivity, that takes the CreateOwnClanActivity to be
 * injected.
 */
package app.dordanix.activities;

public interface CreateOwnClanActivity_GeneratedInjector {
  void injectCreateOwnClanActivity(CreateOwnClanActivity createOwnClanActivity);
}
