/*
 * Writes the event bus into a LiveActivity's field. injectMembers takes one instance from the
 * provider on each call and passes it to the static injectRxEventBus, which a caller can also use
 * directly with a bus it already holds.
 */
package kr.co.braterex.twice.ui.live;

import dagger.MembersInjector;

import javax.inject.Provider;

import kr.co.braterex.twice.util.rx.event.RxEventBus;

/**
 * Sets LiveActivity's injected event bus; the field must not be private.
 */
public final class LiveActivity_MembersInjector implements MembersInjector<LiveActivity> {
  private final Provider<RxEventBus> rxEventBusProvider;

  public LiveActivity_MembersInjector(Provider<RxEventBus> rxEventBusProvider) {
    this.rxEventBusProvider = rxEventBusProvider;
  }

  /**
   * Only wraps the provider; no bus is fetched until injectMembers runs.
   */
  public static MembersInjector<LiveActivity> create(Provider<RxEventBus> rxEventBusProvider) {
    return new LiveActivity_MembersInjector(rxEventBusProvider);
  }

  @Override
  public void injectMembers(LiveActivity instance) {
    injectRxEventBus(instance, rxEventBusProvider.get());
  }

  public static void injectRxEventBus(LiveActivity instance, RxEventBus rxEventBus) {
    instance.rxEventBus = rxEventBus;
  }
}
