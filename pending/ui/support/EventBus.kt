package ui.support

/**
 * Single instance, so every post goes through one shared publisher.
 */
object EventBus {

    private val publisher: di.a_2<Any> = di.a_2.m()

    fun <T> ofType(eventType: Class<T>): ph.d_2<T> = publisher.h(eventType)

    fun post(event: Any) = publisher.c(event)
}
