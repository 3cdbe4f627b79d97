/*
 * Holds a Context and hands out the Crashlytics folder inside that context's files directory,
 * creating the folder when it is missing.
 */
package persistence;

import android.content.Context;
import android.util.Log;

import java.io.File;

public final class CrashlyticsFileStore {
    public final Context context;

    // mode 1 keeps the application context instead of the given one
    public CrashlyticsFileStore(Context context, int i) {
        switch (i) {
            case 1:
                z2.a_2.q(context);
                Context applicationContext = context.getApplicationContext();
                z2.a_2.q(applicationContext);
                this.context = applicationContext;
                break;
            default:
                // Any mode other than 1 keeps the given context as it is.
                this.context = context;
                break;
        }
    }

    public File getCrashlyticsDirectory() {
        File file = new File(this.context.getFilesDir(), ".com.google.firebase.crashlytics");
        // mkdirs runs only when the folder is absent. If it fails, a warning is logged and null is
        // returned, so callers must handle null.
        if (file.exists() || file.mkdirs()) {
            return file;
        }
        Log.w("FirebaseCrashlytics", "Couldn't create file", null);
        return null;
    }
}
