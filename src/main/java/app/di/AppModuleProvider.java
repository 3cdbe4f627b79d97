/*
 * Dagger Factory whose get() picks, by providerId, what to produce from the single value
 * baseProvider yields: the application context, an ObjectBox Box for one of three entity classes,
 * a PrivacyItem, or an AppEnvironment. baseProvider must yield the type the chosen branch casts
 * to, an Application for 0 and the default, a BoxStore for 1 to 3, a MaintenancePreferences for 4,
 * or the cast throws ClassCastException. Every call reads baseProvider again.
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

import android.app.Application;
import android.content.Context;

import app.support.MultilingualCountriesHelper;
import app.platform.AppEnvironment;
import app.preferences.MaintenancePreferences;
import app.privacy.PrivacyItem;

import de.ji.schwabe.tebonin.model.ReminderTime;
import de.ji.schwabe.tebonin.model.UserActivity;
import de.ji.schwabe.tebonin.model.api.ExerciseProgress;

import io.objectbox.BoxStore;

public final class AppModuleProvider implements Factory {
    public final Provider baseProvider;
    /**
     * Values other than 0 to 4, including negatives, all fall to the default branch that builds an
     * AppEnvironment.
     */
    public final int providerId;

    public AppModuleProvider(final Provider source, int providerId) {
        this.providerId = providerId;
        this.baseProvider = source;
    }

    /**
     * Returns the dependency selected by {@code providerId}.
     */
    @Override
    public final Object get() {
        switch (this.providerId) {
            case 0:
                final Context baseApplication = (Application) this.baseProvider.get();
                Intrinsics.checkNotNullParameter(baseApplication, "baseApplication");
                Context context = baseApplication.getApplicationContext();
                // The Kotlin check throws if the platform returns null, so callers never receive a
                // null context from this branch.
                Intrinsics.checkNotNullExpressionValue(context, "getApplicationContext(...)");
                return context;
            case 1:
                BoxStore boxStore = (BoxStore) this.baseProvider.get();
                Intrinsics.checkNotNullParameter(boxStore, "boxStore");
                // Cases 1 to 3 differ only in the entity class passed to boxFor.
                return boxStore.boxFor(ExerciseProgress.class);
            case 2:
                BoxStore boxStore2 = (BoxStore) this.baseProvider.get();
                Intrinsics.checkNotNullParameter(boxStore2, "boxStore");
                return boxStore2.boxFor(ReminderTime.class);
            case 3:
                BoxStore boxStore3 = (BoxStore) this.baseProvider.get();
                Intrinsics.checkNotNullParameter(boxStore3, "boxStore");
                return boxStore3.boxFor(UserActivity.class);
            case 4:
                PrivacyItem privacyItem = new PrivacyItem((MaintenancePreferences) this.baseProvider.get());
                // The helper is set on the field after construction rather than passed to the
                // constructor.
                privacyItem.countriesHelper = new MultilingualCountriesHelper(12);
                return privacyItem;
            default:
                final var application = (Application) this.baseProvider.get();
                Intrinsics.checkNotNullParameter(application, "baseApplication");
                return new AppEnvironment(application);
        }
    }
}
