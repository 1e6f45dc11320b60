/*
 * Hilt component contract for injecting a VodPlayerFragment's fields.
 */
package kr.co.braterex.twice.ui.vod.player;

public interface VodPlayerFragment_GeneratedInjector {
  void injectVodPlayerFragment(VodPlayerFragment vodPlayerFragment);
}
