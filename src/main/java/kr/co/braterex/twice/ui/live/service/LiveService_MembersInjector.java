/*
 * Fills three fields of a LiveService (token, rxEventBus and exoManager) from providers held since
 * construction. injectMembers draws one value from each provider, in that order, and passes it to
 * the matching static setter; the setters can also be called on their own. Each injection call
 * asks the providers again, so whether instances repeat depends on each provider's scope.
 */
package kr.co.braterex.twice.ui.live.service;

import dagger.MembersInjector;

import javax.inject.Provider;

import kr.co.braterex.twice.open.token.Token;
import kr.co.braterex.twice.ui.player.ExoManager;
import kr.co.braterex.twice.util.rx.event.RxEventBus;

public final class LiveService_MembersInjector implements MembersInjector<LiveService> {
  private final Provider<Token> tokenProvider;

  private final Provider<RxEventBus> rxEventBusProvider;

  private final Provider<ExoManager> exoManagerProvider;

  public LiveService_MembersInjector(Provider<Token> tokenProvider,
      Provider<RxEventBus> rxEventBusProvider, Provider<ExoManager> exoManagerProvider) {
    this.tokenProvider = tokenProvider;
    this.rxEventBusProvider = rxEventBusProvider;
    this.exoManagerProvider = exoManagerProvider;
  }

  public static MembersInjector<LiveService> create(Provider<Token> tokenProvider,
      Provider<RxEventBus> rxEventBusProvider, Provider<ExoManager> exoManagerProvider) {
    return new LiveService_MembersInjector(tokenProvider, rxEventBusProvider, exoManagerProvider);
  }

  @Override
  public void injectMembers(LiveService instance) {
    // A failure in an earlier provider leaves later fields unset, since the assignments happen one
    // by one.
    injectToken(instance, tokenProvider.get());
    injectRxEventBus(instance, rxEventBusProvider.get());
    injectExoManager(instance, exoManagerProvider.get());
  }

  public static void injectToken(LiveService instance, Token token) {
    instance.token = token;
  }

  public static void injectRxEventBus(LiveService instance, RxEventBus rxEventBus) {
    instance.rxEventBus = rxEventBus;
  }

  public static void injectExoManager(LiveService instance, ExoManager exoManager) {
    instance.exoManager = exoManager;
  }
}
