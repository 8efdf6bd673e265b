/*
 * Declares the single method through which a component injects a MiniGamesTopFragment.
 */
package app.dordanix.fragments;

public interface MiniGamesTopFragment_GeneratedInjector {
  void injectMiniGamesTopFragment(MiniGamesTopFragment miniGamesTopFragment);
}
