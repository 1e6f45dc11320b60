/*
 * Fixed page addresses; URL_VOD is a format string whose two %s slots take member type, then
 * livemcd.
 */
package co.kr.bririmex.stockinfoline.model;

public class WebAPI {

	public static final String URL_STRATEGY_LIST = "http://web.stockinfo.example/liveservice/mobile/board_list.htm?type=recommend";
	public static final String URL_VOD = "http://web.stockinfo.example/Liveservice/mobile/vod_list.htm?member_type=%s&site_id=YOUR_SITE_ID&livemcd=%s";
	
}
