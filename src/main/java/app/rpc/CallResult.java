/*
 * Holds the outcome of a call in final fields: a success flag with an optional message and error,
 * plus a shared SUCCESS instance that has neither.
 */
package app.rpc;

public class CallResult {
    public final boolean success;
    public final String message;
    public final Throwable error;
    public static final CallResult SUCCESS = new CallResult(true, null, null);

    public String getMessage() {
        return this.message;
    }

    public CallResult(boolean z, String str, Exception exc) {
        this.success = z;
        this.message = str;
        this.error = exc;
    }
}
