package co.kr.bririmex.stockinfoline.etc.event;

public class EventDefine {
	/**
	 * Event 를 보낼때 주는 tag 값, EventBus 를 사용하고 있기 때문에 유니크 하게 지어준다.
	 */
	public static final String TAG_APP_EXIT = "APP_EXIT";	// 앱 종료 이벤트 tag
	/**
	 * Tags must stay unique across all events on the bus.
	 */
	public static final String TAG_PAGE_REFRESH = "PAGE_REFRESH";	// 페이지 갱신 이벤트 tag
}
