/*
 * Fills the rxEventBus field of a VodSettingFragment from one provider. The create method builds
 * the injector. On each call, injectMembers asks the provider for a bus and passes it to the
 * static setter, which assigns the field directly.
 */
package kr.co.braterex.twice.ui.vod.setting;

import dagger.MembersInjector;

import javax.inject.Provider;

import kr.co.braterex.twice.util.rx.event.RxEventBus;

@SuppressWarnings("unchecked")
public final class VodSettingFragment_MembersInjector implements MembersInjector<VodSettingFragment> {
  private final Provider<RxEventBus> rxEventBusProvider;

  public VodSettingFragment_MembersInjector(Provider<RxEventBus> rxEventBusProvider) {
    this.rxEventBusProvider = rxEventBusProvider;
  }

  public static MembersInjector<VodSettingFragment> create(
      Provider<RxEventBus> rxEventBusProvider) {
    return new VodSettingFragment_MembersInjector(rxEventBusProvider);
  }

  @Override
  public void injectMembers(VodSettingFragment instance) {
    injectRxEventBus(instance, rxEventBusProvider.get());
  }

  /**
   * Usable on its own with an already obtained bus, bypassing the provider.
   */
  public static void injectRxEventBus(VodSettingFragment instance, RxEventBus rxEventBus) {
    instance.rxEventBus = rxEventBus;
  }
}
