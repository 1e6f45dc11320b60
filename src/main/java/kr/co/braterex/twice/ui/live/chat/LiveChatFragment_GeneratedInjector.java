/*
 * Component hook that injects a LiveChatFragment's fields, for Hilt.
 */
package kr.co.braterex.twice.ui.live.chat;

public interface LiveChatFragment_GeneratedInjector {
  void injectLiveChatFragment(LiveChatFragment liveChatFragment);
}
