/*
 * Event carrying the Int position of a selected VOD list item.
 */
package kr.co.braterex.twice.util.rx.event

data class SelectVodListItem(val position:Int):TwiceEvent()
