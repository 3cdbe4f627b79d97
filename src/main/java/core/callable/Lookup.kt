/*
 * Keyed value source, callable by key; getView returns a nested callable form.
 */
package core.callable

interface Lookup<T, V> : ValueSource<V>, Function1<T, V> {
	fun getView(): Nested<T, V>
	fun get(key: T): V
	
	interface Nested<T, V> : ExecutableFunction<V>, Function1<T, V>
}
