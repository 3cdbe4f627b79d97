/*
 * Gives main dispatchers a readable toString: Dispatchers.Main when this is n_2.a,
 * Dispatchers.Main.immediate when it is that instance's immediate, else simple class name, @ and
 * A_2.b.
 */
package app.dispatch

import kotlinx.coroutines.A_2
import kotlinx.coroutines.F_2
import kotlinx.coroutines.internal.n_2
import kotlinx.coroutines.v_2

abstract class MainDispatcher : v_2(), F_2 {
    public abstract val immediate: MainDispatcher

    override fun toString(): String {
        val main = n_2.a
        val name = if (this === main) {
            "Dispatchers.Main"
        } else {
            val immediate = try {
                main.immediate
            } catch (e: UnsupportedOperationException) {
                null
            }
            if (this === immediate) "Dispatchers.Main.immediate" else null
        }
        return name ?: (javaClass.simpleName + "@" + A_2.b(this))
    }
}
