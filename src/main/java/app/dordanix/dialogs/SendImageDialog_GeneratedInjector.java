/*
 * Member-injection contract that FragmentC implements to inject SendImageDialog instances.
 */
package app.dordanix.dialogs;

public interface SendImageDialog_GeneratedInjector {
  void injectSendImageDialog(SendImageDialog sendImageDialog);
}
