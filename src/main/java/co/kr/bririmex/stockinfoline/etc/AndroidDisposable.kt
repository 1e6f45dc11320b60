/*
 * Gathers disposables in a CompositeDisposable created on the first add, and disposes them all
 * together.
 */
package co.kr.bririmex.stockinfoline.etc

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/* Support to use CompositeDisposable in Android */
class AndroidDisposable {
    private var compositeDisposable: CompositeDisposable? = null

    fun add(disposable: Disposable) {
        if (compositeDisposable == null)
            compositeDisposable = CompositeDisposable()
        compositeDisposable?.add(disposable)
    }

    fun dispose() {
        compositeDisposable?.dispose()
        // Clearing the reference lets a later add build a new, usable CompositeDisposable.
        compositeDisposable = null
    }
}
