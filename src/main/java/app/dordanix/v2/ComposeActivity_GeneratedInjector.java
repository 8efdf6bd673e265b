/*
 * The component uses this to fill ComposeActivity's injected members when it is handed an
 * activity.
 */
package app.dordanix.v2;

public interface ComposeActivity_GeneratedInjector {
  void injectComposeActivity(ComposeActivity composeActivity);
}
