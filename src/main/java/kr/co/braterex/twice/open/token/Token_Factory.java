package kr.co.braterex.twice.open.token;

import dagger.internal.Factory;

/**
 * Token has no dependencies, so one shared stateless factory serves every request.
 */
public final class Token_Factory implements Factory<Token> {
  @Override
  public Token get() {
    // Every call gives the login's Token, the one that TwiceLogin fills.
    return newInstance();
  }

  public static Token_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Token newInstance() {
    return kr.co.braterex.twice.open.TwiceLogin.INSTANCE.getToken();
  }

  /**
   * Holder idiom: the single factory is created lazily and thread-safely on first use of create().
   */
  private static final class InstanceHolder {
    private static final Token_Factory INSTANCE = new Token_Factory();
  }
}
