/*
 * Base contract: a name plus a vararg call returning R.
 */
package core.callable

interface NamedFunction<out R> {
		val name: String
	fun call(vararg args: Any?): R
	}
