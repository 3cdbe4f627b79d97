/*
 * Static pass-throughs that set a notification action's generated-replies flag and complete a
 * future with an error or a result.
 */
package util;

import android.app.Notification;

import v7.e_2;
import v7.h_2;
import v7.x_2;

public final class FutureHelpers {
    /**
     * Notification.Action.Builder.setAllowGeneratedReplies requires API 24 or later.
     */
    public static void setGeneratedRepliesAllowed(Notification.Action.Builder builder, boolean value) {
        builder.setAllowGeneratedReplies(value);
    }

    public static void completeWithError(e_2 future, Throwable error) {
        future.completeExceptionally(error);
    }

    public static void completeWithResult(h_2 future, x_2 result) {
        future.complete(result);
    }
}
