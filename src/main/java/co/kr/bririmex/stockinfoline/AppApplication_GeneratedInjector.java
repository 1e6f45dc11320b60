/*
 * Declares the method ApplicationC implements to inject AppApplication.
 */
package co.kr.bririmex.stockinfoline;

public interface AppApplication_GeneratedInjector {
  void injectAppApplication(AppApplication appApplication);
}
