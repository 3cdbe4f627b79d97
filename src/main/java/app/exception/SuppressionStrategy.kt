/*
 * Records a suppressed exception with Throwable.addSuppressed when the Android SDK level is
 * unknown or at least 19, and otherwise defers to the parent helper.
 */
package app.exception

import app.exceptions.SuppressedExceptionHelper

open class SuppressionStrategy : SuppressedExceptionHelper() {

    final override fun addSuppressed(cause: Throwable, exception: Throwable) {
        val sdkInt = SdkIntHolder.sdkInt
        if (sdkInt == null || sdkInt >= 19) {
            cause.addSuppressed(exception)
        } else {
            super.addSuppressed(cause, exception)
        }
    }

    object SdkIntHolder {
        val sdkInt: Int? = try {
            val buildClass = Class.forName("android.os.Build\$VERSION")
            val sdkIntField = buildClass.getField("SDK_INT")
            sdkIntField.get(null) as? Int
        } catch (e: Throwable) {
            // android.os.Build$VERSION is not reachable, e.g. when not running on Android
            null
        }.run {
            // Zero, negative or non-Int values become null, which addSuppressed treats the same as
            // level 19 or above.
            takeIf { it != null && it > 0 }
        }

    }
}
