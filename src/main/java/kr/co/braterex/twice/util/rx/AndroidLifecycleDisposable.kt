/*
 * Holds disposables in a lazily created CompositeDisposable and registers itself as a lifecycle
 * observer, so ON_DESTROY disposes everything added. The Fragment and ComponentActivity
 * constructors delegate to the Lifecycle one.
 */
package kr.co.braterex.twice.util.rx

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/* Support to use CompositeDisposable in Android */
class AndroidLifecycleDisposable : LifecycleObserver {
    private var compositeDisposable: CompositeDisposable? = null

    constructor(lifecycle: Lifecycle) {
        // Registering here means callers need no cleanup call, though dispose() can still be
        // called earlier.
        lifecycle.addObserver(this)
    }

    constructor(fragment: Fragment) : this(fragment.lifecycle)

    constructor(activity: ComponentActivity) : this(activity.lifecycle)

    fun add(disposable: Disposable) {
        if (compositeDisposable == null)
            compositeDisposable = CompositeDisposable()
        compositeDisposable?.add(disposable)
    }

    fun dispose() {
        compositeDisposable?.dispose()
        // A disposed composite would dispose new items at once, so nulling it makes the next add
        // start a fresh one.
        compositeDisposable = null
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        dispose()
    }
}
