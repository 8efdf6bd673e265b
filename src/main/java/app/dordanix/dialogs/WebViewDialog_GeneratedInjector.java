/*
 * Declares the single method through which a component injects a WebViewDialog.
 */
package app.dordanix.dialogs;

public interface WebViewDialog_GeneratedInjector {
  void injectWebViewDialog(WebViewDialog webViewDialog);
}
