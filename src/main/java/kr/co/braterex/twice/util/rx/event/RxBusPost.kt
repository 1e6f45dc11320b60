/*
 * Declares a marker interface with no members; RxEventBus.setEvent accepts only classes that
 * implement it.
 */
package kr.co.braterex.twice.util.rx.event

interface RxBusPost
