/*
 * Sealed root for the event types in these files, making each one an RxBusPost.
 */
package kr.co.braterex.twice.util.rx.event

sealed class TwiceEvent : RxBusPost
