/*
 * A one-method callback; implementers receive the device id as a string.
 */
package profile

/** The profile screen's listener: puts the device id on the clipboard. */
interface DeviceIdCopier {
    fun copyDeviceId(deviceId: String)
}
