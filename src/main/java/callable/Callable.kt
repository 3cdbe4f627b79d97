package callable

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Member
import java.lang.reflect.Type
import util.arity

/**
 * Interface for calling a `Member` (for example, a `Method`, `Constructor` or `Field`).
 *
 * @param <M> the `Member` type (e.g. `Method` or `Field`) that this `Callable` calls
 */
interface Callable<M : Member> {

    /**
     * Returns the generic return type of this `Callable`.
     */
    val returnType: Type

    /**
     * Returns the generic parameter types of this `Callable`.
     */
    val parameterTypes: List<Type>

    /**
     * Calls this `Callable` with the given arguments.
     */
    @Throws(IllegalAccessException::class, InstantiationException::class, InvocationTargetException::class)
    fun call(vararg args: Any?): Any?

    object ArgumentValidator {
        /**
         * Throws if the number of arguments does not match the arity of [callable].
         */
        fun <M : Member> validateArgs(callable: Callable<out M>, args: Array<out Any?>) {
            // The condition reduces to arity == args.size, so too few and too many both throw
            // IllegalArgumentException. For example, arity 2 with 3 arguments reports "expects 2
            // arguments, but 3 were provided"; arity 0 accepts an empty array.
            require(!(callable.arity != args.size
                    )
            ) { "Callable expects ${callable.arity} arguments, but ${args.size} were provided." }
        }
    }
}
