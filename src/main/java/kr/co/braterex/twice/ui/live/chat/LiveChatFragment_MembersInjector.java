/*
 * Sets a LiveChatFragment's rxEventBus field from a provider: injectMembers fetches one RxEventBus
 * per call and hands it to the static setter, which other code can also call directly with a ready
 * instance.
 */
package kr.co.braterex.twice.ui.live.chat;

import dagger.MembersInjector;

import javax.inject.Provider;

import kr.co.braterex.twice.util.rx.event.RxEventBus;

public final class LiveChatFragment_MembersInjector implements MembersInjector<LiveChatFragment> {
  private final Provider<RxEventBus> rxEventBusProvider;

  public LiveChatFragment_MembersInjector(Provider<RxEventBus> rxEventBusProvider) {
    this.rxEventBusProvider = rxEventBusProvider;
  }

  public static MembersInjector<LiveChatFragment> create(
      Provider<RxEventBus> rxEventBusProvider) {
    return new LiveChatFragment_MembersInjector(rxEventBusProvider);
  }

  @Override
  public void injectMembers(LiveChatFragment instance) {
    injectRxEventBus(instance, rxEventBusProvider.get());
  }

  public static void injectRxEventBus(LiveChatFragment instance, RxEventBus rxEventBus) {
    // Writes the field directly, so it must be visible to this package.
    instance.rxEventBus = rxEventBus;
  }
}
