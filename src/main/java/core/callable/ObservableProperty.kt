/*
 * A lookup restated as a value source; it adds no members.
 */
package core.callable

interface ObservableProperty<T, V> : Lookup<T, V>, ValueSource<V>
