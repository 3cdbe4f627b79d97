/*
 * A Setting that also exposes a read-only enabled flag.
 */
package settings

import store.Setting

interface Toggleable : Setting {
    val enabled: Boolean
}
