/*
 * Adds Disposables to an AndroidDisposable, either with += or with a chainable addTo that returns
 * its receiver.
 */
package co.kr.bririmex.stockinfoline.etc

import io.reactivex.disposables.Disposable

operator fun AndroidDisposable.plusAssign(disposable: Disposable) {
    this.add(disposable)
}

fun Disposable.addTo(androidDisposable: AndroidDisposable): Disposable {
    androidDisposable.add(this)
    return this
}
