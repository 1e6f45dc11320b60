package kr.co.braterex.twice.ui.live.player;

/**
 * Implemented by the DI component to fill the injected fields of a LivePlayerFragment.
 */
public interface LivePlayerFragment_GeneratedInjector {
  /**
   * Callers reach this by casting the DI component to this interface, as
   * Hilt_LivePlayerFragment.inject does.
   */
  void injectLivePlayerFragment(LivePlayerFragment livePlayerFragment);
}
