/*
 * Wraps one immutable String as a Payload.
 */
package settings

import payload.Payload

class TextPayload(val value: String) : Payload()
