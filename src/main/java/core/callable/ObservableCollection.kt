/*
 * A value source that can also be invoked with no arguments.
 */
package core.callable

interface ObservableCollection<V> : ValueSource<V>, Function0<V>
