/*
 * Declares a single method that takes a VodService to have its members injected.
 */
package kr.co.braterex.twice.ui.vod.service;

public interface VodService_GeneratedInjector {
  void injectVodService(VodService service);
}
