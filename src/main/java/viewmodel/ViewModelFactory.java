/*
 * The factory for the main activity's view model. It keeps nine untyped providers. Each get reads
 * all of them, casts them and builds a new MainViewModel, so two get calls never return the same
 * object.
 */
package viewmodel;

import app.lockmanager.LockManager;
import app.maintenance.MaintenanceHelper;
import app.preferences.MaintenancePreferences;
import app.repository.DiagnosisRepository;
import app.repository.ExerciseProgressRepository;
import app.repository.NetworkRepository;
import app.repository.UserActivityRepository;
import app.repository.UserInformationRepository;
import app.resources.ResourceProvider;
import app.viewmodel.MainViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds the main activity's view model from the nine sources, in constructor order.
 */
public final class ViewModelFactory implements Factory {
    public final Provider userActivity;
    public final Provider userInformation;
    public final Provider diagnosis;
    public final Provider exerciseProgress;
    public final Provider network;
    public final Provider maintenance;
    public final Provider resources;
    public final Provider flagStore;
    public final Provider lockManager;

    /**
     * Every parameter has the raw Provider type, so swapping two of them still compiles. For
     * example, passing network where diagnosis belongs only fails inside get, with a
     * ClassCastException when casting to DiagnosisRepository.
     */
    public ViewModelFactory(Provider userActivity, Provider userInformation, Provider diagnosis, Provider exerciseProgress, Provider network, Provider maintenance, Provider resources, Provider flagStore, Provider lockManager) {
        this.userActivity = userActivity;
        this.userInformation = userInformation;
        this.diagnosis = diagnosis;
        this.exerciseProgress = exerciseProgress;
        this.network = network;
        this.maintenance = maintenance;
        this.resources = resources;
        this.flagStore = flagStore;
        this.lockManager = lockManager;
    }

    @Override
    public Object get() {
        // Java evaluates the arguments left to right: userActivity is read first and lockManager
        // last. A failed cast stops the call before any later provider is read.
        return new MainViewModel((UserActivityRepository) userActivity.get(), (UserInformationRepository) userInformation.get(), (DiagnosisRepository) diagnosis.get(),
                (ExerciseProgressRepository) exerciseProgress.get(), (NetworkRepository) network.get(), (MaintenanceHelper) maintenance.get(),
                (ResourceProvider) resources.get(), (MaintenancePreferences) flagStore.get(), (LockManager) lockManager.get());
    }
}
