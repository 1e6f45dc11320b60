package kr.co.braterex.twice;

/**
 * Binding variable ids of twice's layouts; _all is 0 and stands for every variable at once.
 */
public class BR {
  public static final int _all = 0;

  /**
   * Variable ids compared in setVariable. ItemTwiceVodBindingImpl matches isPlaying against 1.
   */
  public static final int isPlaying = 1;

  public static final int visible = 2;
}
