/*
 * Hilt component hook for injecting a LiveService's fields.
 */
package kr.co.braterex.twice.ui.live.service;

public interface LiveService_GeneratedInjector {
  void injectLiveService(LiveService liveService);
}
