// Stands in for the obfuscated name s7.c_2, which is greenrobot EventBus: b() is the default bus,
// e(event) posts on it.
package s7

import org.greenrobot.eventbus.EventBus

class c_2 private constructor(private val bus: EventBus) {

    fun e(event: Any) {
        bus.post(event)
    }

    companion object {
        @JvmStatic
        fun b(): c_2 = c_2(EventBus.getDefault())
    }
}
