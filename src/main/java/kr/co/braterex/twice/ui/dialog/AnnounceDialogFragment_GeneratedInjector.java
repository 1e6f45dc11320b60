/*
 * Hilt component hook that injects an AnnounceDialogFragment's fields.
 */
package kr.co.braterex.twice.ui.dialog;

public interface AnnounceDialogFragment_GeneratedInjector {
  void injectAnnounceDialogFragment(AnnounceDialogFragment announceDialogFragment);
}
