/*
 * Works as an app-wide publish/subscribe channel. post pushes any object into one PublishSubject,
 * and ofType gives a stream filtered to one class.
 */
package ui.support

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

object EventBus {

    /**
     * A PublishSubject delivers only events posted after a subscriber subscribes.
     */
    private val publisher: PublishSubject<Any> = PublishSubject.create()

    fun <T : Any> ofType(eventType: Class<T>): Observable<T> = publisher.ofType(eventType)

    fun post(event: Any) = publisher.onNext(event)
}
