/*
 * Puts an RxEventBus into a VodPlayerFragment: the constructor or create stores the provider, and
 * injectMembers pulls a value from it and passes it to injectRxEventBus.
 */
package kr.co.braterex.twice.ui.vod.player;

import dagger.MembersInjector;

import javax.inject.Provider;

import kr.co.braterex.twice.util.rx.event.RxEventBus;

public final class VodPlayerFragment_MembersInjector implements MembersInjector<VodPlayerFragment> {
  private final Provider<RxEventBus> rxEventBusProvider;

  public VodPlayerFragment_MembersInjector(Provider<RxEventBus> rxEventBusProvider) {
    this.rxEventBusProvider = rxEventBusProvider;
  }

  public static MembersInjector<VodPlayerFragment> create(
      Provider<RxEventBus> rxEventBusProvider) {
    return new VodPlayerFragment_MembersInjector(rxEventBusProvider);
  }

  @Override
  public void injectMembers(VodPlayerFragment instance) {
    injectRxEventBus(instance, rxEventBusProvider.get());
  }

  public static void injectRxEventBus(VodPlayerFragment instance, RxEventBus rxEventBus) {
    // Plain field write; a null bus from the provider would be stored as is.
    instance.rxEventBus = rxEventBus;
  }
}
