/*
 * Declares one method, injectClanBlackListActivity, that takes the ClanBlackListActivity to be
 * injected.
 */
package app.dordanix.activities;

public interface ClanBlackListActivity_GeneratedInjector {
  void injectClanBlackListActivity(ClanBlackListActivity clanBlackListActivity);
}
