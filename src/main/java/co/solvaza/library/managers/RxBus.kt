/*
 * A process-wide bus: post sends any object to every current subscriber of publisher. Listeners
 * file their subscriptions in tracking under an id from getNewUUID, so unRegister can dispose of
 * them all at once.
 */
package co.solvaza.library.managers

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.Subject
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

/** App-wide event bus: listeners keep their subscriptions in [tracking] under their view id. */
object RxBus {
    /**
     * Serialized so post may be called from any thread; subscribers that join late miss earlier
     * events.
     */
    val publisher: Subject<Any> = PublishSubject.create<Any>().toSerialized()
    val tracking: MutableMap<Int, CompositeDisposable> = ConcurrentHashMap()
    private val lastUUID = AtomicInteger()

    fun post(event: Any) {
        publisher.onNext(event)
    }

    fun getNewUUID(): Int = lastUUID.incrementAndGet()

    fun unRegister(listener: RxBusListener) {
        tracking.remove(listener.viewUUID)?.dispose()
    }
}
