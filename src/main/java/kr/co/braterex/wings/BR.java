/*
 * Holds the integer ids 0 to 2 for the bindable properties _all, isPlaying and visible.
 */
package kr.co.braterex.wings;

public class BR {
  public static final int _all = 0;

  public static final int isPlaying = 1;

  public static final int visible = 2;
}
