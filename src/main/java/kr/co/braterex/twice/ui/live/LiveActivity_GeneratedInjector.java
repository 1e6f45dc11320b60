package kr.co.braterex.twice.ui.live;

/**
 * Implemented by the DI component to fill the injected fields of a LiveActivity.
 */
public interface LiveActivity_GeneratedInjector {
  /**
   * Callers reach this by casting the DI component to this interface.
   */
  void injectLiveActivity(LiveActivity liveActivity);
}
