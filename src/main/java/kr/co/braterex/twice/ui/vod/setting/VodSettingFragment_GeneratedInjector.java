/*
 * Declares a single method that takes a VodSettingFragment to have its members injected.
 */
package kr.co.braterex.twice.ui.vod.setting;

public interface VodSettingFragment_GeneratedInjector {
  void injectVodSettingFragment(VodSettingFragment vodSettingFragment);
}
