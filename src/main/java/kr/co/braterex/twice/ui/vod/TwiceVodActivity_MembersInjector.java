/*
 * Assigns a TwiceVodActivity's rxEventBus from the stored provider; injectMembers gets a fresh
 * value per call and delegates to the static setter.
 */
package kr.co.braterex.twice.ui.vod;

import dagger.MembersInjector;

import javax.inject.Provider;

import kr.co.braterex.twice.util.rx.event.RxEventBus;

public final class TwiceVodActivity_MembersInjector implements MembersInjector<TwiceVodActivity> {
  private final Provider<RxEventBus> rxEventBusProvider;

  public TwiceVodActivity_MembersInjector(Provider<RxEventBus> rxEventBusProvider) {
    this.rxEventBusProvider = rxEventBusProvider;
  }

  public static MembersInjector<TwiceVodActivity> create(Provider<RxEventBus> rxEventBusProvider) {
    return new TwiceVodActivity_MembersInjector(rxEventBusProvider);
  }

  @Override
  public void injectMembers(TwiceVodActivity instance) {
    // Each injection asks the provider again, so the bus instance depends on its scope.
    injectRxEventBus(instance, rxEventBusProvider.get());
  }

  public static void injectRxEventBus(TwiceVodActivity instance, RxEventBus rxEventBus) {
    instance.rxEventBus = rxEventBus;
  }
}
