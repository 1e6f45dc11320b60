/*
 * Hook that Hilt_TwiceVodActivity casts the component to for injection.
 */
package kr.co.braterex.twice.ui.vod;

public interface TwiceVodActivity_GeneratedInjector {
  void injectTwiceVodActivity(TwiceVodActivity twiceVodActivity);
}
