/*
 * Fills the rxEventBus and exoManager fields of a VodService from two providers. The create method
 * wraps the providers in an injector. On every call, injectMembers pulls one value from each
 * provider and hands it to a static setter. Each setter writes its field directly, so both fields
 * must stay non-private and assignable for this class to compile.
 */
package kr.co.braterex.twice.ui.vod.service;

import dagger.MembersInjector;

import javax.inject.Provider;

import kr.co.braterex.twice.ui.player.ExoManager;
import kr.co.braterex.twice.util.rx.event.RxEventBus;

public final class VodService_MembersInjector implements MembersInjector<VodService> {
  private final Provider<RxEventBus> rxEventBusProvider;

  private final Provider<ExoManager> exoManagerProvider;

  public VodService_MembersInjector(Provider<RxEventBus> rxEventBusProvider,
      Provider<ExoManager> exoManagerProvider) {
    this.rxEventBusProvider = rxEventBusProvider;
    this.exoManagerProvider = exoManagerProvider;
  }

  public static MembersInjector<VodService> create(Provider<RxEventBus> rxEventBusProvider,
      Provider<ExoManager> exoManagerProvider) {
    return new VodService_MembersInjector(rxEventBusProvider, exoManagerProvider);
  }

  @Override
  public void injectMembers(VodService instance) {
    // The bus is assigned before the player manager; each provider is asked once per injection.
    injectRxEventBus(instance, rxEventBusProvider.get());
    injectExoManager(instance, exoManagerProvider.get());
  }

  /**
   * Static, so a caller that already holds a bus can set the field without going through the
   * providers.
   */
  public static void injectRxEventBus(VodService instance, RxEventBus rxEventBus) {
    instance.rxEventBus = rxEventBus;
  }

  public static void injectExoManager(VodService instance, ExoManager exoManager) {
    instance.exoManager = exoManager;
  }
}
