/*
 * A single shared Payload object that adds no members of its own.
 */
package settings

import payload.Payload

object DefaultInstance : Payload()
