/*
 * Declares the single method through which a component injects a MiniGamesFragment.
 */
package app.dordanix.fragments;

public interface MiniGamesFragment_GeneratedInjector {
  void injectMiniGamesFragment(MiniGamesFragment miniGamesFragment);
}
