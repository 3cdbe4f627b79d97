/*
 * Named function producing V; it adds no members beyond NamedFunction.
 */
package core.callable

interface ValueSource<out V> : NamedFunction<V>
