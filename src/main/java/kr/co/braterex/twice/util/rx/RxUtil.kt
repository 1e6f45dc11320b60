package kr.co.braterex.twice.util.rx

import android.view.View
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * Lets callers write `bag += disposable`, which does the same as add().
 */
operator fun AndroidLifecycleDisposable.plusAssign(disposable: Disposable) {
    this.add(disposable)
}

/**
 * Returns the same disposable so the call can end a subscribe chain.
 */
fun Disposable.addTo(androidDisposable: AndroidLifecycleDisposable): Disposable {
    androidDisposable.add(this)
    return this
}

/** A network call: runs on io, answers on the main thread (its callbacks touch the UI). */
fun <T> twiceRxRetrofit(): ObservableTransformer<T, T> =
    ObservableTransformer { it.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()) }

/** A source of a zip: runs on io; the zip itself then goes through applySchedulers. */
fun <T> twiceRxRetrofitZipping(): ObservableTransformer<T, T> =
    ObservableTransformer { it.subscribeOn(Schedulers.io()) }

/** Work on io, answers on the main thread: the same as a network call. */
fun <T> applySchedulers(): ObservableTransformer<T, T> = twiceRxRetrofit()

/**
 * With no subscribeOn, the upstream runs on the subscribing thread; only emissions move to the
 * main thread.
 */
fun <T> applyViewSchedulers(): ObservableTransformer<T, T> =
    ObservableTransformer { it.observeOn(AndroidSchedulers.mainThread()) }

/** The view's clicks; the listener is removed when the subscription is disposed. */
fun View.onClicks(): Observable<View> = Observable.create { emitter ->
    setOnClickListener { emitter.onNext(it) }
    emitter.setCancellable { setOnClickListener(null) }
}
