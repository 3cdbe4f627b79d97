/*
 * Builds a new DiagnosisViewModel on every get() call, fetching the user-information repository
 * and the resource provider at that moment; a provider of another type fails at the cast.
 */
package repository;

import app.diagnosis.DiagnosisViewModel;
import app.repository.UserInformationRepository;
import app.resources.ResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds the diagnosis screen's view model.
 */
public final class DiagnosisProvider implements Factory {
    public final Provider userInformation;
    public final Provider resources;
    public final int id;

    public DiagnosisProvider(Provider userInformation, Provider resources, int id) {
        this.userInformation = userInformation;
        this.resources = resources;
        this.id = id;
    }

    @Override
    public Object get() {
        return new DiagnosisViewModel((UserInformationRepository) userInformation.get(), (ResourceProvider) resources.get());
    }
}
