package app.di;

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

public final class AppModuleProvider implements M3.b_2 {
    public final s5.a_2 baseProvider;
    /**
     * 0 gives the application context, 1 to 3 a BoxStore lookup per entity class, 4 a PrivacyItem,
     * and any other value an AppEnvironment.
     */
    public final int providerId;

    public AppModuleProvider(final s5.a_2 source, int providerId) {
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
                G5.l_2.f(baseApplication, "baseApplication");
                // Returns the application-wide context rather than the Application object itself.
                Context context = baseApplication.getApplicationContext();
                G5.l_2.e(context, "getApplicationContext(...)");
                return context;
            case 1:
                BoxStore boxStore = (BoxStore) this.baseProvider.get();
                G5.l_2.f(boxStore, "boxStore");
                // Cases 1 to 3 differ only in the entity class passed to d.
                return boxStore.d(ExerciseProgress.class);
            case 2:
                BoxStore boxStore2 = (BoxStore) this.baseProvider.get();
                G5.l_2.f(boxStore2, "boxStore");
                return boxStore2.d(ReminderTime.class);
            case 3:
                BoxStore boxStore3 = (BoxStore) this.baseProvider.get();
                G5.l_2.f(boxStore3, "boxStore");
                return boxStore3.d(UserActivity.class);
            case 4:
                PrivacyItem privacyItem = new PrivacyItem((MaintenancePreferences) this.baseProvider.get());
                privacyItem.countriesHelper = new MultilingualCountriesHelper(12);
                return privacyItem;
            default:
                // This reads field b directly instead of calling get(), so baseProvider must be an
                // M3.c_2 or the cast throws.
                final var application = (Application) ((M3.c_2) this.baseProvider).b;
                G5.l_2.f(application, "baseApplication");
                return new AppEnvironment(application);
        }
    }
}
