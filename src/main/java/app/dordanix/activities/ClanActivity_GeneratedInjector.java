/*
 * Declares one method, injectClanActivity, that takes the ClanActivity to be injected.
 */
package app.dordanix.activities;

public interface ClanActivity_GeneratedInjector {
  void injectClanActivity(ClanActivity clanActivity);
}
