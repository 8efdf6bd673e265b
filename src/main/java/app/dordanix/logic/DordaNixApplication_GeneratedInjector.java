/*
 * Member-injection contract that the root SingletonC implements to inject the DordaNixApplication
 * instance.
 */
package app.dordanix.logic;

public interface DordaNixApplication_GeneratedInjector {
  void injectDordaNixApplication(DordaNixApplication dordaNixApplication);
}
