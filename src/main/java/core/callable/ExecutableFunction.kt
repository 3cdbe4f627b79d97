/*
 * Marks a named, vararg-callable function that is also a Kotlin Function.
 */
package core.callable

interface ExecutableFunction<out R> : NamedFunction<R>, Function<R>
