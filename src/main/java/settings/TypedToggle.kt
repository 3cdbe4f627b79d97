/*
 * Pairs a KotlinType with an enabled flag, and both are immutable.
 */
package settings

import types.KotlinType

class TypedToggle(val type: KotlinType, val enabled: Boolean)
