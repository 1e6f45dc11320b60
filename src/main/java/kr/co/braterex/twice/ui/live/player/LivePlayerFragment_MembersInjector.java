/*
 * Fills a LivePlayerFragment's rxEventBus field. injectMembers fetches a bus from the provider on
 * every call and hands it to the static injectRxEventBus, which also works on its own when the bus
 * is already at hand.
 */
package kr.co.braterex.twice.ui.live.player;

import dagger.MembersInjector;

import javax.inject.Provider;

import kr.co.braterex.twice.util.rx.event.RxEventBus;

@SuppressWarnings("unchecked")
public final class LivePlayerFragment_MembersInjector implements MembersInjector<LivePlayerFragment> {
  private final Provider<RxEventBus> rxEventBusProvider;

  public LivePlayerFragment_MembersInjector(Provider<RxEventBus> rxEventBusProvider) {
    this.rxEventBusProvider = rxEventBusProvider;
  }

  /**
   * Only stores the provider; nothing is obtained from it here.
   */
  public static MembersInjector<LivePlayerFragment> create(
      Provider<RxEventBus> rxEventBusProvider) {
    return new LivePlayerFragment_MembersInjector(rxEventBusProvider);
  }

  @Override
  public void injectMembers(LivePlayerFragment instance) {
    injectRxEventBus(instance, rxEventBusProvider.get());
  }

  public static void injectRxEventBus(LivePlayerFragment instance, RxEventBus rxEventBus) {
    instance.rxEventBus = rxEventBus;
  }
}
