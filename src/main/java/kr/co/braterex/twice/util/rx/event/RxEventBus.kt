/*
 * Injected as a singleton, it shares one PublishSubject: post pushes any object into it, and
 * setEvent gives each subscriber a filtered view.
 */
package kr.co.braterex.twice.util.rx.event

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RxEventBus @Inject constructor() {
    /**
     * PublishSubject replays nothing, so a subscriber sees only events posted after it subscribes.
     */
    private val subject: PublishSubject<Any> = PublishSubject.create()

    fun post(event: Any) {
        subject.onNext(event)
    }

    fun <T : RxBusPost> setEvent(event: Class<T>): Observable<T> {
        // ofType passes instances of the class or its subclasses; hide stops subscribers from
        // casting back to the subject and posting into it.
        return subject.hide().ofType(event)
    }
}
