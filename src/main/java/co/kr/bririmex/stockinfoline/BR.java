/*
 * Integer ids for data-binding properties; _all, 0, means every property.
 */
package co.kr.bririmex.stockinfoline;

public class BR {
  public static final int _all = 0;

  public static final int isPlaying = 1;

  public static final int visible = 2;
}
