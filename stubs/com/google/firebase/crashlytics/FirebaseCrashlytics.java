// Stand-in for com.google.firebase.crashlytics.FirebaseCrashlytics (Firebase Crashlytics is not
// served by Maven Central). Only the members the app calls. Reports are kept in memory: recorded
// while collection is off they stay unsent until checked and deleted; while on they count as sent.
package com.google.firebase.crashlytics;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.List;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private boolean collectionEnabled;
    private final List<Throwable> unsentReports = new ArrayList<>();
    private final List<Throwable> sentReports = new ArrayList<>();

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public synchronized void setCrashlyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }

    public synchronized boolean isCrashlyticsCollectionEnabled() {
        return collectionEnabled;
    }

    public synchronized void recordException(Throwable throwable) {
        (collectionEnabled ? sentReports : unsentReports).add(throwable);
    }

    public synchronized Task<Boolean> checkForUnsentReports() {
        return new Task<>(!unsentReports.isEmpty());
    }

    public synchronized Task<Void> deleteUnsentReports() {
        unsentReports.clear();
        return new Task<>(null);
    }

    /**
     * The real FirebaseCrashlytics has no such method. This stub keeps the reports recorded while
     * collection is on, where the real class uploads them.
     */
    public synchronized List<Throwable> getSentReports() {
        return new ArrayList<>(sentReports);
    }
}
