/*
 * One factory class serves two bindings; id picks what get() builds, and every call builds a new
 * object.
 */
package navigation;

import android.content.Context;
import app.pdf.PdfExporterHelper;
import app.preferences.MaintenancePreferences;
import app.repository.DiagnosisRepository;
import app.repository.UserInformationRepository;
import notification.NotificationOnboardingBinding;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * id 0 the notification onboarding pager, any other the PdfExporterHelper.
 */
public final class NavigationProvider implements Factory {
    /**
     * What first and second must yield depends on id. For 0 they are a UserInformationRepository
     * and MaintenancePreferences; otherwise they are a Context and a DiagnosisRepository. A
     * mismatch fails at the cast.
     */
    public final Provider first;
    public final Provider second;
    public final int id;

    public NavigationProvider(Provider first, Provider second, int id) {
        this.first = first;
        this.second = second;
        this.id = id;
    }

    @Override
    public Object get() {
        switch (id) {
            case 0:
                return new NotificationOnboardingBinding((UserInformationRepository) first.get(), (MaintenancePreferences) second.get());
            default:
                return new PdfExporterHelper((Context) first.get(), (DiagnosisRepository) second.get());
        }
    }
}
