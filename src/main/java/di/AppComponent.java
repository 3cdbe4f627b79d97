/*
 * Wires dependencies into one activity, its 36 fragment classes and two broadcast receivers
 * through Dagger's dagger.android injector classes. A MainActivitySubcomponentBuilder is seeded
 * with the activity and builds a MainActivitySubcomponentImpl. That subcomponent makes one
 * ProgressRepositoryFactory and one ViewModelFactory from providers held in AppComponent's fields.
 * Injecting the activity installs a dispatching injector keyed by fragment class. When a fragment
 * is injected, its builder provider hands out a new builder, the builder is seeded with the
 * fragment, and build() returns a fresh injector that constructs view-model providers and assigns
 * them, with the activity, to the fragment's fields. The receivers take the same seed-then-build
 * path at the top level and get whatever alarmSchedulerProvider yields at the moment of injection.
 */
package di;

import android.app.Application;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import agbandprivacy.AgbAndPrivacyProvider;
import app.alarm.AlarmScheduler;
import confirmation.DiagnosisConfirmationProvider;
import de.ji.schwabe.tebonin.MainActivity;
import de.ji.schwabe.tebonin.ui.ad.AdFragment;
import de.ji.schwabe.tebonin.ui.diagnosis.DiagnosisFragment;
import de.ji.schwabe.tebonin.ui.diagnosis.warning.DiagnosisWarningFragment;
import de.ji.schwabe.tebonin.ui.diagnosisconfirmation.DiagnosisConfirmationFragment;
import de.ji.schwabe.tebonin.ui.download.DownloadFilesFragment;
import de.ji.schwabe.tebonin.ui.exercise.exerciseboard.ExerciseOverviewFragment;
import de.ji.schwabe.tebonin.ui.exercise.exerciseboard.onboarding.ExerciseOverviewOnboardingFragment;
import de.ji.schwabe.tebonin.ui.exercise.finished.ExerciseFinishedFragment;
import de.ji.schwabe.tebonin.ui.exercise.instruction.TextInstructionsFragment;
import de.ji.schwabe.tebonin.ui.exercise.onboarding.firstexercise.ExerciseOnboardingFragment;
import de.ji.schwabe.tebonin.ui.exercise.pause.ExercisePauseFragment;
import de.ji.schwabe.tebonin.ui.exercise.perform.PerformExerciseFragment;
import de.ji.schwabe.tebonin.ui.exercise.preparation.ExercisePreparationFragment;
import de.ji.schwabe.tebonin.ui.exercise.question.ExerciseQuestionFragment;
import de.ji.schwabe.tebonin.ui.exercise.vertigoseverityrating.ExerciseVertigoSeverityFragment;
import de.ji.schwabe.tebonin.ui.exercise.warning.ExerciseWarningFragment;
import de.ji.schwabe.tebonin.ui.menu.about.AboutTeboninFragment;
import de.ji.schwabe.tebonin.ui.menu.agbandprivacy.AgbAndPrivacyFragment;
import de.ji.schwabe.tebonin.ui.menu.agbandprivacy.agb.AgbFragment;
import de.ji.schwabe.tebonin.ui.menu.agbandprivacy.dataprivacy.DataPrivacyFragment;
import de.ji.schwabe.tebonin.ui.menu.generalinstructions.GeneralInstructionsFragment;
import de.ji.schwabe.tebonin.ui.menu.helpandinfo.HelpAndInformationFragment;
import de.ji.schwabe.tebonin.ui.menu.imprint.ImprintFragment;
import de.ji.schwabe.tebonin.ui.menu.profilesettings.ProfileAndSettingsFragment;
import de.ji.schwabe.tebonin.ui.menu.profilesettings.changediagnosis.DiagnosisChangerFragment;
import de.ji.schwabe.tebonin.ui.menu.profilesettings.warning.WarningProfileFragment;
import de.ji.schwabe.tebonin.ui.menu.vertigosupport.VertigoSupportFragment;
import de.ji.schwabe.tebonin.ui.notification.NotificationOnboardingFragment;
import de.ji.schwabe.tebonin.ui.onboarding.OnboardingFragment;
import de.ji.schwabe.tebonin.ui.overview.OverviewFragment;
import de.ji.schwabe.tebonin.ui.report.ReportFragment;
import de.ji.schwabe.tebonin.ui.userdata.UserDataFragment;
import de.ji.schwabe.tebonin.ui.vertigoseverity.OnboardingVertigoSeverityRatingFragment;
import de.ji.schwabe.tebonin.ui.vertigoseverity.onboarding.VertigoSeverityOnboardingFragment;
import de.ji.schwabe.tebonin.ui.videoinstruction.InstructionVideoFragment;
import de.ji.schwabe.tebonin.ui.welcome.WelcomeFragment;
import de.ji.schwabe.tebonin.util.broadcastreceiver.BootReceiver;
import de.ji.schwabe.tebonin.util.broadcastreceiver.PendingExerciseBroadcastReceiver;
import diagnosischange.DiagnosisChangeProvider;
import diagnosiswarning.WarningProvider;
import download.DownloadClient;
import download.DownloadClientProvider;
import download.ZipExtractor;
import download.ZipExtractorProvider;
import downloads.DownloadHelper;
import downloads.DownloadHelperProvider;
import exercise.ExerciseFactory;
import app.exercise.session.SessionFactory;
import app.exercise.session.TrainingResultSaver;
import app.di.providers.ServiceFactory;
import help.HelpProvider;
import ids.IdProvider;
import imprint.ImprintProvider;
import app.di.AboutTeboninFragmentComponent;
import app.di.AdFragmentComponent;
import app.di.AgbAndPrivacyFragmentComponent;
import app.di.AgbFragmentComponent;
import app.di.AppModuleProvider;
import app.di.BootReceiverComponent;
import app.di.DataPrivacyFragmentComponent;
import app.di.DiagnosisChangerFragmentComponent;
import app.di.DiagnosisConfirmationFragmentComponent;
import app.di.DiagnosisFragmentComponent;
import app.di.DiagnosisWarningFragmentComponent;
import app.di.DownloadFilesFragmentComponent;
import app.di.ExerciseFinishedFragmentComponent;
import app.di.ExerciseOnboardingFragmentComponent;
import app.di.ExerciseOverviewFragmentComponent;
import app.di.ExerciseOverviewOnboardingFragmentComponent;
import app.di.ExercisePauseFragmentComponent;
import app.di.ExercisePreparationFragmentComponent;
import app.di.ExerciseQuestionFragmentComponent;
import app.di.ExerciseVertigoSeverityFragmentComponent;
import app.di.ExerciseWarningFragmentComponent;
import app.di.GeneralInstructionsFragmentComponent;
import app.di.HelpAndInformationFragmentComponent;
import app.di.ImprintFragmentComponent;
import app.di.InstructionVideoFragmentComponent;
import app.di.MainActivityComponent;
import app.di.NetworkMonitorProvider;
import app.di.NotificationOnboardingFragmentComponent;
import app.di.OnboardingFragmentComponent;
import app.di.OnboardingVertigoSeverityRatingFragmentComponent;
import app.di.OverviewFragmentComponent;
import app.di.PendingExerciseReceiverComponent;
import app.di.PerformExerciseFragmentComponent;
import app.di.ProfileAndSettingsFragmentComponent;
import app.di.ReportFragmentComponent;
import app.di.RepositoryProvider;
import app.di.StoreProvider;
import app.di.TextInstructionsFragmentComponent;
import app.di.UserDataFragmentComponent;
import app.di.VertigoSeverityOnboardingFragmentComponent;
import app.di.VertigoSupportFragmentComponent;
import app.di.WarningProfileFragmentComponent;
import app.di.WelcomeFragmentComponent;
import app.factory2.InstanceSupplier;
import navigation.NavigationProvider;
import overview.ExerciseOverviewProvider;
import pause.ExercisePauseProvider;
import playlist.PlaylistFactory;
import playlist.PlaylistFactoryProvider;
import preparation.ExercisePreparationProvider;
import profile.ProfileProvider;
import progress.ProgressRepositoryFactory;
import question.ExerciseQuestionProvider;
import report.ReportProvider;
import repository.DiagnosisProvider;
import app.factory.ServiceProvider;
import session.SessionProvider;
import app.profile.ProviderFactory;
import summary.SummaryProvider;
import support.SupportProvider;
import app.helper.ViewModelBindingFragment;
import util.ErrorMessages;
import vertigo.ExerciseVertigoProvider;
import video.VideoProvider;
import viewmodel.ViewModelFactory;
import warning.WarningProfileProvider;
import welcome.WelcomeProvider;

/**
 * Dependency graph that injects the main activity, its fragments and the broadcast receivers.
 */
public final class AppComponent {

    /**
     * Scope for one MainActivity: MainActivitySubcomponentBuilder.build() creates a new instance
     * on every call. Every fragment injector is an inner class of this type, so fragments injected
     * through one instance share its progressRepositoryFactory and its activity. AppComponent
     * fields are read once in the constructor for the two objects built there, and read again by
     * each fragment injector whenever that injector is built.
     */
    public final class MainActivitySubcomponentImpl implements AndroidInjector {

        /**
         * Built once per subcomponent and passed both to viewModelFactory and to the
         * ExerciseOverviewProvider of each of the ten exercise-flow injectors below. Every
         * fragment in that flow injected through this subcomponent is therefore handed the same
         * factory object, while each gets its own ExerciseOverviewProvider around it.
         */
        public final ProgressRepositoryFactory progressRepositoryFactory;

        /**
         * Created in the constructor and assigned to the activity on every inject() call, so
         * repeated injection of the activity hands out the same factory object rather than a new
         * one.
         */
        public final ViewModelFactory viewModelFactory;

        /**
         * Each builder-provider field is created once in the constructor and put into a fresh map
         * by every inject() call. Keeping them as fields means the map's values are the same
         * objects across calls, even though the map itself is rebuilt each time.
         */
        public final WelcomeFragmentBuilderProvider welcomeFragmentBuilderProvider;

        public final UserDataFragmentBuilderProvider userDataFragmentBuilderProvider;

        public final DiagnosisFragmentBuilderProvider diagnosisFragmentBuilderProvider;

        public final DiagnosisConfirmationFragmentBuilderProvider diagnosisConfirmationFragmentBuilderProvider;

        public final AboutTeboninFragmentBuilderProvider aboutTeboninFragmentBuilderProvider;

        public final OnboardingVertigoSeverityRatingFragmentBuilderProvider onboardingVertigoSeverityRatingFragmentBuilderProvider;

        public final ExerciseOverviewFragmentBuilderProvider exerciseOverviewFragmentBuilderProvider;

        public final ReportFragmentBuilderProvider reportFragmentBuilderProvider;

        public final OnboardingFragmentBuilderProvider onboardingFragmentBuilderProvider;

        public final DiagnosisWarningFragmentBuilderProvider diagnosisWarningFragmentBuilderProvider;

        public final OverviewFragmentBuilderProvider overviewFragmentBuilderProvider;

        public final PerformExerciseFragmentBuilderProvider performExerciseFragmentBuilderProvider;

        public final ExerciseQuestionFragmentBuilderProvider exerciseQuestionFragmentBuilderProvider;

        public final ExercisePauseFragmentBuilderProvider exercisePauseFragmentBuilderProvider;

        public final InstructionVideoFragmentBuilderProvider instructionVideoFragmentBuilderProvider;

        public final TextInstructionsFragmentBuilderProvider textInstructionsFragmentBuilderProvider;

        public final ExerciseFinishedFragmentBuilderProvider exerciseFinishedFragmentBuilderProvider;

        public final VertigoSeverityOnboardingFragmentBuilderProvider vertigoSeverityOnboardingFragmentBuilderProvider;

        public final ExerciseOnboardingFragmentBuilderProvider exerciseOnboardingFragmentBuilderProvider;

        public final ExerciseWarningFragmentBuilderProvider exerciseWarningFragmentBuilderProvider;

        public final ExercisePreparationFragmentBuilderProvider exercisePreparationFragmentBuilderProvider;

        public final ExerciseOverviewOnboardingFragmentBuilderProvider exerciseOverviewOnboardingFragmentBuilderProvider;

        public final NotificationOnboardingFragmentBuilderProvider notificationOnboardingFragmentBuilderProvider;

        public final ExerciseVertigoSeverityFragmentBuilderProvider exerciseVertigoSeverityFragmentBuilderProvider;

        public final HelpAndInformationFragmentBuilderProvider helpAndInformationFragmentBuilderProvider;

        public final VertigoSupportFragmentBuilderProvider vertigoSupportFragmentBuilderProvider;

        public final AgbAndPrivacyFragmentBuilderProvider agbAndPrivacyFragmentBuilderProvider;

        public final GeneralInstructionsFragmentBuilderProvider generalInstructionsFragmentBuilderProvider;

        public final ProfileAndSettingsFragmentBuilderProvider profileAndSettingsFragmentBuilderProvider;

        public final DiagnosisChangerFragmentBuilderProvider diagnosisChangerFragmentBuilderProvider;

        public final DownloadFilesFragmentBuilderProvider downloadFilesFragmentBuilderProvider;

        public final WarningProfileFragmentBuilderProvider warningProfileFragmentBuilderProvider;

        public final AdFragmentBuilderProvider adFragmentBuilderProvider;

        public final AgbFragmentBuilderProvider agbFragmentBuilderProvider;

        public final DataPrivacyFragmentBuilderProvider dataPrivacyFragmentBuilderProvider;

        public final ImprintFragmentBuilderProvider imprintFragmentBuilderProvider;

        /**
         * The activity this subcomponent was seeded with. Every fragment injector copies it into
         * fragment.mainActivity, so a fragment is tied to the activity of the subcomponent that
         * injected it, not to whichever activity is current later.
         */
        public final MainActivity activity;

        /**
         * Order matters: userActivityIdProvider and progressRepositoryFactory are built first
         * because viewModelFactory takes both. The AppComponent fields are read here once. If one
         * of them is null at this point, that null is passed into the constructed objects
         * unchanged.
         */
        public MainActivitySubcomponentImpl(MainActivitySubcomponentBuilder builder) {
            // Local and handed to viewModelFactory alone; no field of this subcomponent keeps a
            // reference to it.
            IdProvider userActivityIdProvider = new IdProvider(AppComponent.this.userActivityBoxProvider, 6);
            progressRepositoryFactory = new ProgressRepositoryFactory(AppComponent.this.exerciseProgressBoxProvider, AppComponent.this.userInformationRepositoryProvider, AppComponent.this.networkRepositoryProvider, AppComponent.this.profileProvider);
            // userInformationRepositoryProvider fills two parameter slots, so both parameters
            // receive the identical provider object.
            viewModelFactory = new ViewModelFactory(userActivityIdProvider, AppComponent.this.userInformationRepositoryProvider, AppComponent.this.userInformationRepositoryProvider, progressRepositoryFactory, AppComponent.this.networkRepositoryProvider, AppComponent.this.repositoryProvider, AppComponent.this.resourceProvider, AppComponent.this.profileProvider, AppComponent.this.networkMonitorProvider);
            // Passing this while the constructor is still running leaves nothing half-initialized
            // in use. The builder-provider constructors are empty, and builders are created later
            // from get(), after construction has finished.
            welcomeFragmentBuilderProvider = new WelcomeFragmentBuilderProvider(this);
            userDataFragmentBuilderProvider = new UserDataFragmentBuilderProvider(this);
            diagnosisFragmentBuilderProvider = new DiagnosisFragmentBuilderProvider(this);
            diagnosisConfirmationFragmentBuilderProvider = new DiagnosisConfirmationFragmentBuilderProvider(this);
            aboutTeboninFragmentBuilderProvider = new AboutTeboninFragmentBuilderProvider(this);
            onboardingVertigoSeverityRatingFragmentBuilderProvider = new OnboardingVertigoSeverityRatingFragmentBuilderProvider(this);
            exerciseOverviewFragmentBuilderProvider = new ExerciseOverviewFragmentBuilderProvider(this);
            reportFragmentBuilderProvider = new ReportFragmentBuilderProvider(this);
            onboardingFragmentBuilderProvider = new OnboardingFragmentBuilderProvider(this);
            diagnosisWarningFragmentBuilderProvider = new DiagnosisWarningFragmentBuilderProvider(this);
            overviewFragmentBuilderProvider = new OverviewFragmentBuilderProvider(this);
            performExerciseFragmentBuilderProvider = new PerformExerciseFragmentBuilderProvider(this);
            exerciseQuestionFragmentBuilderProvider = new ExerciseQuestionFragmentBuilderProvider(this);
            exercisePauseFragmentBuilderProvider = new ExercisePauseFragmentBuilderProvider(this);
            instructionVideoFragmentBuilderProvider = new InstructionVideoFragmentBuilderProvider(this);
            textInstructionsFragmentBuilderProvider = new TextInstructionsFragmentBuilderProvider(this);
            exerciseFinishedFragmentBuilderProvider = new ExerciseFinishedFragmentBuilderProvider(this);
            vertigoSeverityOnboardingFragmentBuilderProvider = new VertigoSeverityOnboardingFragmentBuilderProvider(this);
            exerciseOnboardingFragmentBuilderProvider = new ExerciseOnboardingFragmentBuilderProvider(this);
            exerciseWarningFragmentBuilderProvider = new ExerciseWarningFragmentBuilderProvider(this);
            exercisePreparationFragmentBuilderProvider = new ExercisePreparationFragmentBuilderProvider(this);
            exerciseOverviewOnboardingFragmentBuilderProvider = new ExerciseOverviewOnboardingFragmentBuilderProvider(this);
            notificationOnboardingFragmentBuilderProvider = new NotificationOnboardingFragmentBuilderProvider(this);
            exerciseVertigoSeverityFragmentBuilderProvider = new ExerciseVertigoSeverityFragmentBuilderProvider(this);
            helpAndInformationFragmentBuilderProvider = new HelpAndInformationFragmentBuilderProvider(this);
            vertigoSupportFragmentBuilderProvider = new VertigoSupportFragmentBuilderProvider(this);
            agbAndPrivacyFragmentBuilderProvider = new AgbAndPrivacyFragmentBuilderProvider(this);
            generalInstructionsFragmentBuilderProvider = new GeneralInstructionsFragmentBuilderProvider(this);
            profileAndSettingsFragmentBuilderProvider = new ProfileAndSettingsFragmentBuilderProvider(this);
            diagnosisChangerFragmentBuilderProvider = new DiagnosisChangerFragmentBuilderProvider(this);
            downloadFilesFragmentBuilderProvider = new DownloadFilesFragmentBuilderProvider(this);
            warningProfileFragmentBuilderProvider = new WarningProfileFragmentBuilderProvider(this);
            adFragmentBuilderProvider = new AdFragmentBuilderProvider(this);
            agbFragmentBuilderProvider = new AgbFragmentBuilderProvider(this);
            dataPrivacyFragmentBuilderProvider = new DataPrivacyFragmentBuilderProvider(this);
            imprintFragmentBuilderProvider = new ImprintFragmentBuilderProvider(this);
            // Assigned last. Nothing above reads activity, and injectors read it inside inject(),
            // which can run only after this constructor has returned.
            activity = builder.activity;
        }

        /**
         * Expects a MainActivity; any other type fails the cast with ClassCastException. The
         * fragments it later dispatches receive this subcomponent's seeded activity field, not the
         * instance passed here.
         */
        @Override
        public final void inject(Object instance) {
            MainActivity mainActivity = (MainActivity) instance;
            // The same viewModelFactory object on every call, built once in the constructor.
            mainActivity.viewModelFactory = viewModelFactory;
            // Maps every fragment class to the provider of its injector builder.
            // 36 equals the number of mapBuilder.put entries below, one per fragment class.
            Map mapBuilder = new HashMap<>(36);
            // HashMap rounds the requested capacity 36 up to a 64-slot table with a resize
            // threshold of 64 × 0.75 = 48. All 36 puts therefore fit without rehashing; going past
            // 48 entries would add one resize, which changes speed but not lookups.
            mapBuilder.put(WelcomeFragment.class, welcomeFragmentBuilderProvider);
            mapBuilder.put(UserDataFragment.class, userDataFragmentBuilderProvider);
            mapBuilder.put(DiagnosisFragment.class, diagnosisFragmentBuilderProvider);
            mapBuilder.put(DiagnosisConfirmationFragment.class, diagnosisConfirmationFragmentBuilderProvider);
            mapBuilder.put(AboutTeboninFragment.class, aboutTeboninFragmentBuilderProvider);
            mapBuilder.put(OnboardingVertigoSeverityRatingFragment.class, onboardingVertigoSeverityRatingFragmentBuilderProvider);
            mapBuilder.put(ExerciseOverviewFragment.class, exerciseOverviewFragmentBuilderProvider);
            mapBuilder.put(ReportFragment.class, reportFragmentBuilderProvider);
            mapBuilder.put(OnboardingFragment.class, onboardingFragmentBuilderProvider);
            mapBuilder.put(DiagnosisWarningFragment.class, diagnosisWarningFragmentBuilderProvider);
            mapBuilder.put(OverviewFragment.class, overviewFragmentBuilderProvider);
            mapBuilder.put(PerformExerciseFragment.class, performExerciseFragmentBuilderProvider);
            mapBuilder.put(ExerciseQuestionFragment.class, exerciseQuestionFragmentBuilderProvider);
            mapBuilder.put(ExercisePauseFragment.class, exercisePauseFragmentBuilderProvider);
            mapBuilder.put(InstructionVideoFragment.class, instructionVideoFragmentBuilderProvider);
            mapBuilder.put(TextInstructionsFragment.class, textInstructionsFragmentBuilderProvider);
            mapBuilder.put(ExerciseFinishedFragment.class, exerciseFinishedFragmentBuilderProvider);
            mapBuilder.put(VertigoSeverityOnboardingFragment.class, vertigoSeverityOnboardingFragmentBuilderProvider);
            mapBuilder.put(ExerciseOnboardingFragment.class, exerciseOnboardingFragmentBuilderProvider);
            mapBuilder.put(ExerciseWarningFragment.class, exerciseWarningFragmentBuilderProvider);
            mapBuilder.put(ExercisePreparationFragment.class, exercisePreparationFragmentBuilderProvider);
            mapBuilder.put(ExerciseOverviewOnboardingFragment.class, exerciseOverviewOnboardingFragmentBuilderProvider);
            mapBuilder.put(NotificationOnboardingFragment.class, notificationOnboardingFragmentBuilderProvider);
            mapBuilder.put(ExerciseVertigoSeverityFragment.class, exerciseVertigoSeverityFragmentBuilderProvider);
            mapBuilder.put(HelpAndInformationFragment.class, helpAndInformationFragmentBuilderProvider);
            mapBuilder.put(VertigoSupportFragment.class, vertigoSupportFragmentBuilderProvider);
            mapBuilder.put(AgbAndPrivacyFragment.class, agbAndPrivacyFragmentBuilderProvider);
            mapBuilder.put(GeneralInstructionsFragment.class, generalInstructionsFragmentBuilderProvider);
            mapBuilder.put(ProfileAndSettingsFragment.class, profileAndSettingsFragmentBuilderProvider);
            mapBuilder.put(DiagnosisChangerFragment.class, diagnosisChangerFragmentBuilderProvider);
            mapBuilder.put(DownloadFilesFragment.class, downloadFilesFragmentBuilderProvider);
            mapBuilder.put(WarningProfileFragment.class, warningProfileFragmentBuilderProvider);
            mapBuilder.put(AdFragment.class, adFragmentBuilderProvider);
            mapBuilder.put(AgbFragment.class, agbFragmentBuilderProvider);
            mapBuilder.put(DataPrivacyFragment.class, dataPrivacyFragmentBuilderProvider);
            // Keys are exact classes: the dispatching injector finds a fragment by its runtime
            // class, so a subclass of a listed fragment has no entry, and the empty second map
            // adds no string keys. An injection that finds no entry fails in the dispatching
            // injector rather than silently skipping the fragment. Putting the same class twice
            // would keep the later provider.
            mapBuilder.put(ImprintFragment.class, imprintFragmentBuilderProvider);
            // A new injector on every call, replacing any earlier one on the same activity.
            mainActivity.fragmentInjector = DispatchingAndroidInjector_Factory.newInstance(mapBuilder, Collections.emptyMap());
        }

        /**
         * Stateless injector: ImprintProvider.INSTANCE is one shared object, so every
         * ImprintFragment receives the same view-model factory.
         */
        public final class ImprintFragmentInjector implements AndroidInjector {

            @Override
            public final void inject(Object instance) {
                // The cast rejects any other class with ClassCastException. The result is held as
                // ViewModelBindingFragment because only the two fields declared there are set.
                ViewModelBindingFragment fragment = (ImprintFragment) instance;
                fragment.viewModelFactory = ImprintProvider.INSTANCE;
                // Reached through the inner-class link to the enclosing subcomponent, which is why
                // this injector needs an enclosing MainActivitySubcomponentImpl instance.
                fragment.mainActivity = MainActivitySubcomponentImpl.this.activity;
            }
        }

        /**
         * Per-injection builder. The dispatching injector obtains a new one from
         * ImprintFragmentBuilderProvider.get(), seeds it with the fragment, calls build() and
         * injects the fragment with the result. Every other fragment builder in this subcomponent
         * follows the same protocol, differing in fragment type and in the injector it returns.
         */
        public final class ImprintFragmentSubcomponentBuilder extends ImprintFragmentComponent {

            /**
             * Set by seedInstance. build() checks it but does not pass it on, because the injector
             * receives the fragment again through inject(Object).
             */
            public ImprintFragment fragment;

            @Override
            public final AndroidInjector build() {
                // Enforces the seedInstance-then-build order: calling build() on a fresh builder
                // throws IllegalStateException, with a message composed from ImprintFragment.class
                // and " must be set".
                if (fragment == null) {
                    throw new IllegalStateException(ErrorMessages.withClassName(ImprintFragment.class, new StringBuilder(), " must be set"));
                }

                // A new injector per build, so no injector is shared between two fragment
                // instances.
                return new ImprintFragmentInjector();
            }

            @Override
            public final void seedInstance(ImprintFragment instance) {
                ImprintFragment reference = (ImprintFragment) instance;
                // Dereferencing the argument throws NullPointerException on null.
                // seedInstance(null) therefore fails here, instead of leaving fragment null and
                // failing later in build().
                reference.getClass();
                this.fragment = reference;
            }
        }

        public final class DataPrivacyFragmentInjector implements AndroidInjector {

            public final AppModuleProvider viewModelProvider;

            public DataPrivacyFragmentInjector() {
                // Each build creates a new injector and so a new AppModuleProvider over the
                // current profileProvider. The profileProvider object itself is shared with every
                // other injector that reads that field.
                viewModelProvider = new AppModuleProvider(AppComponent.this.profileProvider, 4);
            }

            @Override
            public final void inject(Object instance) {
                ViewModelBindingFragment fragment = (DataPrivacyFragment) instance;
                // The per-injector AppModuleProvider goes to the fragment, so two
                // DataPrivacyFragment injections hold different factory objects.
                fragment.viewModelFactory = viewModelProvider;
                fragment.mainActivity = MainActivitySubcomponentImpl.this.activity;
            }
        }

        public final class DataPrivacyFragmentSubcomponentBuilder extends DataPrivacyFragmentComponent {

            public DataPrivacyFragment fragment;

            @Override
            public final AndroidInjector build() {
                // The same seeding check as the Imprint builder; the exception names
                // DataPrivacyFragment.
                if (fragment == null) {
                    throw new IllegalStateException(ErrorMessages.withClassName(DataPrivacyFragment.class, new StringBuilder(), " must be set"));
                }

                return new DataPrivacyFragmentInjector();
            }

            @Override
            public final void seedInstance(DataPrivacyFragment instance) {
                DataPrivacyFragment reference = (DataPrivacyFragment) instance;
                reference.getClass();
                // Null has already been rejected by the getClass() call above, so fragment is
                // non-null once this line runs.
                this.fragment = reference;
            }
        }

        public final class AgbFragmentInjector implements AndroidInjector {

            public final SessionProvider viewModelProvider;

            public AgbFragmentInjector() {
                // SessionProvider is built here from profileProvider and
                // userInformationRepositoryProvider. The same class is built with other inputs for
                // ExerciseOverviewOnboardingFragment and OnboardingFragment, so each of those
                // three fragments gets a separate instance with its own inputs.
                viewModelProvider = new SessionProvider(AppComponent.this.profileProvider, AppComponent.this.userInformationRepositoryProvider, 3);
            }

            @Override
            public final void inject(Object instance) {
                ViewModelBindingFragment fragment = (AgbFragment) instance;
                fragment.viewModelFactory = viewModelProvider;
                fragment.mainActivity = MainActivitySubcomponentImpl.this.activity;
            }
        }

        public final class AgbFragmentSubcomponentBuilder extends AgbFragmentComponent {

            public AgbFragment fragment;

            @Override
            public final AndroidInjector build() {
                if (fragment == null) {
                    // Thrown before any AppComponent field is read, because the injector
                    // constructor that reads them has not run yet.
                    throw new IllegalStateException(ErrorMessages.withClassName(AgbFragment.class, new StringBuilder(), " must be set"));
                }

                return new AgbFragmentInjector();
            }

            @Override
            public final void seedInstance(AgbFragment instance) {
                AgbFragment reference = (AgbFragment) instance;
                reference.getClass();
                this.fragment = reference;
            }
        }

        public final class AdFragmentInjector implements AndroidInjector {

            public final ProfileProvider viewModelProvider;

            public AdFragmentInjector() {
                // ProfileProvider here wraps resourceProvider. The same class is built over
                // profileProvider for ExerciseOverviewFragment and over
                // userInformationRepositoryProvider for UserDataFragment, so the class name alone
                // does not tell which source a fragment gets.
                viewModelProvider = new ProfileProvider(AppComponent.this.resourceProvider, 7);
            }

            @Override
            public final void inject(Object instance) {
                ViewModelBindingFragment fragment = (AdFragment) instance;
                fragment.viewModelFactory = viewModelProvider;
                fragment.mainActivity = MainActivitySubcomponentImpl.this.activity;
            }
        }

        public final class AdFragmentSubcomponentBuilder extends AdFragmentComponent {

            public AdFragment fragment;

            @Override
            public final AndroidInjector build() {
                if (fragment == null) {
                    // Rejects an unseeded AdFragment builder; no AdFragmentInjector, and hence no
                    // ProfileProvider, is created in that case.
                    throw new IllegalStateException(ErrorMessages.withClassName(AdFragment.class, new StringBuilder(), " must be set"));
                }

                return new AdFragmentInjector();
            }

            @Override
            public final void seedInstance(AdFragment instance) {
                AdFragment reference = (AdFragment) instance;
                reference.getClass();
                this.fragment = reference;
            }
        }

        public final class WarningProfileFragmentInjector implements AndroidInjector {

            @Override
            public final void inject(Object instance) {
                ViewModelBindingFragment fragment = (WarningProfileFragment) instance;
                // WarningProfileProvider.INSTANCE is one shared object, so all
                // WarningProfileFragment instances receive the same factory and this injector
                // holds no fields.
                fragment.viewModelFactory = WarningProfileProvider.INSTANCE;
                fragment.mainActivity = MainActivitySubcomponentImpl.this.activity;
            }
        }

        public final class WarningProfileFragmentSubcomponentBuilder extends WarningProfileFragmentComponent {

            public WarningProfileFragment fragment;

            @Override
            public final AndroidInjector build() {
                if (fragment == null) {
                    // The same seeding check; the message names WarningProfileFragment.
                    throw new IllegalStateException(ErrorMessages.withClassName(WarningProfileFragment.class, new StringBuilder(), " must be set"));
                }

                return new WarningProfileFragmentInjector();
            }

            @Override
            public final void seedInstance(WarningProfileFragment instance) {
                WarningProfileFragment reference = (WarningProfileFragment) instance;
                reference.getClass();
                this.fragment = reference;
            }
        }

        public final class DownloadFilesFragmentInjector implements AndroidInjector {

            /**
             * DoubleCheck makes this provider call DownloadClientProvider.INSTANCE.get() at most
             * once and return the cached client afterwards. The field belongs to the injector, so
             * the cache lives as long as this injector; the next DownloadFilesFragment injection
             * builds another injector with an empty cache.
             */
            public final Provider<DownloadClient> downloadClientProvider = DoubleCheck.provider(DownloadClientProvider.INSTANCE);

            /**
             * The same per-injector caching as downloadClientProvider, applied to the
             * ZipExtractor.
             */
            public final Provider<ZipExtractor> zipExtractorProvider = DoubleCheck.provider(ZipExtractorProvider.INSTANCE);

            public final DownloadHelperProvider viewModelProvider;

            /**
             * Field initializers run before this body, so both DoubleCheck providers are already
             * assigned when they are passed to DownloadHelperProvider.
             */
            public DownloadFilesFragmentInjector() {
                // This DownloadHelper belongs to this injector. WelcomeFragmentInjector constructs
                // its own from the same three inputs, so the two fragments do not share a helper
                // object.
                DownloadHelper downloadHelper = new DownloadHelper(AppComponent.this.profileProvider, AppComponent.this.userInformationRepositoryProvider, AppComponent.this.networkRepositoryProvider);
                // userInformationRepositoryProvider fills two parameter slots. The AppComponent
                // fields among the ten arguments are read now, so a field reassigned later affects
                // only injectors built after the change.
                this.viewModelProvider = new DownloadHelperProvider(AppComponent.this.userInformationRepositoryProvider, downloadClientProvider, zipExtractorProvider, AppComponent.this.profileProvider, AppComponent.this.networkRepositoryProvider, AppComponent.this.userInformationRepositoryProvider, AppComponent.this.resourceProvider, AppComponent.this.appModuleProvider, downloadHelper, AppComponent.this.storeProvider);
            }

            @Override
            public final void inject(Object instance) {
                ViewModelBindingFragment fragment = (DownloadFilesFragment) instance;
                fragment.viewModelFactory = viewModelProvider;
                fragment.mainActivity = MainActivitySubcomponentImpl.this.activity;
            }
        }

        public final class DownloadFilesFragmentSubcomponentBuilder extends DownloadFilesFragmentComponent {

            public DownloadFilesFragment fragment;

            @Override
            public final AndroidInjector build() {
                if (fragment == null) {
                    // The same seeding check; the message names DownloadFilesFragment.
                    throw new IllegalStateException(ErrorMessages.withClassName(DownloadFilesFragment.class, new StringBuilder(), " must be set"));
                }

                return new DownloadFilesFragmentInjector();
            }

            @Override
            public final void seedInstance(DownloadFilesFragment instance) {
                DownloadFilesFragment reference = (DownloadFilesFragment) instance;
                reference.getClass();
                this.fragment = reference;
            }
        }

        public final class DiagnosisChangerFragmentInjector implements AndroidInjector {

            public final DiagnosisChangeProvider viewModelProvider;

            public DiagnosisChangerFragmentInjector() {
                // The same ServiceFactory construction appears in the exercise-flow injectors, but
                // each call makes a separate object over the shared
                // exerciseInstructionRepetitionsBoxProvider.
                final ServiceFactory instructionFactory = new ServiceFactory(AppComponent.this.exerciseInstructionRepetitionsBoxProvider, 4);
                // Seven inputs, including alarmSchedulerProvider. That field is read once here,
                // unlike the receiver injectors, which read it on every inject.
                viewModelProvider = new DiagnosisChangeProvider(AppComponent.this.userInformationRepositoryProvider, AppComponent.this.activeTrainingRepositoryProvider, AppComponent.this.profileProvider, AppComponent.this.resourceProvider, AppComponent.this.trainingResultRepositoryProvider, instructionFactory, AppComponent.this.alarmSchedulerProvider);
            }

            @Override
            public final void inject(Object instance) {
                ViewModelBindingFragment fragment = (DiagnosisChangerFragment) instance;
                fragment.viewModelFactory = viewModelProvider;
                fragment.mainActivity = MainActivitySubcomponentImpl.this.activity;
            }
        }

        public final class DiagnosisChangerFragmentSubcomponentBuilder extends DiagnosisChangerFragmentComponent {

            public DiagnosisChangerFragment fragment;

            @Override
            public final AndroidInjector build() {
                if (fragment == null) {
                    // The same seeding check; the message names DiagnosisChangerFragment.
                    throw new IllegalStateException(ErrorMessages.withClassName(DiagnosisChangerFragment.class, new StringBuilder(), " must be set"));
                }

                return new DiagnosisChangerFragmentInjector();
            }

            @Override
            public final void seedInstance(DiagnosisChangerFragment instance) {
                DiagnosisChangerFragment reference = (DiagnosisChangerFragment) instance;
                reference.getClass();
                this.fragment = reference;
            }
        }

        public final class ProfileAndSettingsFragmentInjector implements AndroidInjector {

            public final ProviderFactory viewModelProvider;

            public ProfileAndSettingsFragmentInjector() {
                // Six inputs read from AppComponent at construction, among them sessionProvider
                // and alarmSchedulerProvider. Of the injectors in this subcomponent, this one and
                // OverviewFragmentInjector take sessionProvider.
                viewModelProvider = new ProviderFactory(AppComponent.this.userInformationRepositoryProvider, AppComponent.this.sessionProvider, AppComponent.this.alarmSchedulerProvider, AppComponent.this.networkRepositoryProvider, AppComponent.this.resourceProvider, AppComponent.this.profileProvider);
            }

            @Override
            public final void inject(Object instance) {
                ViewModelBindingFragment fragment = (ProfileAndSettingsFragment) instance;
                fragment.viewModelFactory = viewModelProvider;
                fragment.mainActivity = MainActivitySubcomponentImpl.this.activity;
            }
        }

        public final class ProfileAndSettingsFragmentSubcomponentBuilder extends ProfileAndSettingsFragmentComponent {

            public ProfileAndSettingsFragment fragment;

            @Override
            public final AndroidInjector build() {
                if (fragment == null) {
                    // The same seeding check; the message names ProfileAndSettingsFragment.
                    throw new IllegalStateException(ErrorMessages.withClassName(ProfileAndSettingsFragment.class, new StringBuilder(), " must be set"));
                }

                return new ProfileAndSettingsFragmentInjector();
            }

            @Override
            public final void seedInstance(ProfileAndSettingsFragment instance) {
                ProfileAndSettingsFragment reference = (ProfileAndSettingsFragment) instance;
                reference.getClass();
                this.fragment = reference;
            }
        }

        /**
         * Holds no state. InstanceSupplier.instance is handed to every
         * GeneralInstructionsFragment.
         */
        public final class GeneralInstructionsFragmentInjector implements AndroidInjector {

            @Override
            public final void inject(Object instance) {
                ViewModelBindingFragment fragment = (GeneralInstructionsFragment) instance;
                // A static field read on each inject call, so a new value assigned to
                // InstanceSupplier.instance is seen by every GeneralInstructionsFragment injected
                // after that assignment.
                fragment.viewModelFactory = InstanceSupplier.instance;
                fragment.mainActivity = MainActivitySubcomponentImpl.this.activity;
            }
        }

        public final class GeneralInstructionsFragmentSubcomponentBuilder extends GeneralInstructionsFragmentComponent {

            public GeneralInstructionsFragment fragment;

            @Override
            public final AndroidInjector build() {
                if (fragment == null) {
                    // The same seeding check; the message names GeneralInstructionsFragment.
                    throw new IllegalStateException(ErrorMessages.withClassName(GeneralInstructionsFragment.class, new StringBuilder(), " must be set"));
                }

                return new GeneralInstructionsFragmentInjector();
            }

            @Override
            public final void seedInstance(GeneralInstructionsFragment instance) {
                GeneralInstructionsFragment reference = (GeneralInstructionsFragment) instance;
                reference.getClass();
                this.fragment = reference;
            }
        }

        public final class AgbAndPrivacyFragmentInjector implements AndroidInjector {

            @Override
            public final void inject(Object instance) {
                ViewModelBindingFragment fragment = (AgbAndPrivacyFragment) instance;
                // AgbAndPrivacyProvider.INSTANCE is one shared object for every
                // AgbAndPrivacyFragment.
                fragment.viewModelFactory = AgbAndPrivacyProvider.INSTANCE;
                fragment.mainActivity = MainActivitySubcomponentImpl.this.activity;
            }
        }

        public final class AgbAndPrivacyFragmentSubcomponentBuilder extends AgbAndPrivacyFragmentComponent {

            public AgbAndPrivacyFragment fragment;

            @Override
            public final AndroidInjector build() {
                if (fragment == null) {
                    // The same seeding check; the message names AgbAndPrivacyFragment.
                    throw new IllegalStateException(ErrorMessages.withClassName(AgbAndPrivacyFragment.class, new StringBuilder(), " must be set"));
                }

                return new AgbAndPrivacyFragmentInjector();
            }

            @Override
            public final void seedInstance(AgbAndPrivacyFragment instance) {
                AgbAndPrivacyFragment reference = (AgbAndPrivacyFragment) instance;
                reference.getClass();
                this.fragment = reference;
            }
        }

        public final class VertigoSupportFragmentInjector implements AndroidInjector {

            public final SupportProvider viewModelProvider;

            public VertigoSupportFragmentInjector() {
                // Takes no AppComponent input, so this injector does not depend on any field of
                // the outer component being set.
                viewModelProvider = new SupportProvider();
            }

            @Override
            public final void inject(Object instance) {
                ViewModelBindingFragment fragment = (VertigoSupportFragment) instance;
                fragment.viewModelFactory = viewModelProvider;
                fragment.mainActivity = MainActivitySubcomponentImpl.this.activity;
            }
        }

        public final class VertigoSupportFragmentSubcomponentBuilder extends VertigoSupportFragmentComponent {

            public VertigoSupportFragment fragment;

            @Override
            public final AndroidInjector build() {
                if (fragment == null) {
                    // The same seeding check; the message names VertigoSupportFragment.
                    throw new IllegalStateException(ErrorMessages.withClassName(VertigoSupportFragment.class, new StringBuilder(), " must be set"));
                }

                return new VertigoSupportFragmentInjector();
            }

            @Override
            public final void seedInstance(VertigoSupportFragment instance) {
                VertigoSupportFragment reference = (VertigoSupportFragment) instance;
                reference.getClass();
                this.fragment = reference;
            }
        }

        public final class HelpAndInformationFragmentInjector implements AndroidInjector {

            public final HelpProvider viewModelProvider;

            public HelpAndInformationFragmentInjector() {
                // Built from the constant 0 with no AppComponent input; a new HelpProvider per
                // injector.
                viewModelProvider = new HelpProvider(0);
            }

            @Override
            public final void inject(Object instance) {
                ViewModelBindingFragment fragment = (HelpAndInformationFragment) instance;
                fragment.viewModelFactory = viewModelProvider;
                fragment.mainActivity = MainActivitySubcomponentImpl.this.activity;
            }
        }

        public final class HelpAndInformationFragmentSubcomponentBuilder extends HelpAndInformationFragmentComponent {

            public HelpAndInformationFragment fragment;

            @Override
            public final AndroidInjector build() {
                if (fragment == null) {
                    // The same seeding check; the message names HelpAndInformationFragment.
                    throw new IllegalStateException(ErrorMessages.withClassName(HelpAndInformationFragment.class, new StringBuilder(), " must be set"));
                }

                return new HelpAndInformationFragmentInjector();
            }

            @Override
            public final void seedInstance(HelpAndInformationFragment instance) {
                HelpAndInformationFragment reference = (HelpAndInformationFragment) instance;
                reference.getClass();
                this.fragment = reference;
            }
        }

        public final class ExerciseVertigoSeverityFragmentInjector implements AndroidInjector {

            public final ExerciseVertigoProvider viewModelProvider;

            public final Provider<TrainingResultSaver> trainingResultSaverProvider;

            public final ExerciseOverviewProvider exerciseFlowViewModelProvider;

            public ExerciseVertigoSeverityFragmentInjector() {
                // Built the same way as in OnboardingVertigoSeverityRatingFragmentInjector but as
                // a separate instance, used here as the last argument of ExerciseVertigoProvider.
                IdProvider idProvider = new IdProvider(AppComponent.this.userInformationRepositoryProvider, 1);
                viewModelProvider = new ExerciseVertigoProvider(AppComponent.this.resourceProvider, AppComponent.this.vertigoSeverityRepositoryProvider, AppComponent.this.userInformationRepositoryProvider, AppComponent.this.trainingResultRepositoryProvider, idProvider);

                // Per-injector cache of SessionFactory.INSTANCE. For example, injecting an
                // ExercisePreparationFragment and then this fragment builds two injectors, each
                // calling SessionFactory.INSTANCE.get() at most once for its own cache, so the two
                // fragments do not share a saver through this code.
                this.trainingResultSaverProvider = DoubleCheck.provider(SessionFactory.INSTANCE);

                // Must follow the assignment above: trainingResultSaverProvider is a final field
                // read by simple name, and Java's definite-assignment rule rejects reading it
                // earlier. The inline ServiceFactory is created afresh here and is not stored in a
                // field.
                exerciseFlowViewModelProvider = new ExerciseOverviewProvider(trainingResultSaverProvider, AppComponent.this.activeTrainingRepositoryProvider, AppComponent.this.trainingResultRepositoryProvider, AppComponent.this.resourceProvider, AppComponent.this.profileProvider, MainActivitySubcomponentImpl.this.progressRepositoryFactory, new ServiceFactory(AppComponent.this.exerciseInstructionRepetitionsBoxProvider, 4), 1);
            }

            @Override
            public final void inject(Object instance) {
                // Kept as the concrete type because a third field, exerciseFlowViewModelProvider,
                // is set on it as well.
                ExerciseVertigoSeverityFragment fragment = (ExerciseVertigoSeverityFragment) instance;
                fragment.viewModelFactory = viewModelProvider;
                fragment.mainActivity = MainActivitySubcomponentImpl.this.activity;
                // Gives the fragment a second factory for the exercise flow, next to
                // viewModelFactory for its own screen.
                fragment.exerciseFlowViewModelProvider = exerciseFlowViewModelProvider;
            }
        }

        public final class ExerciseVertigoSeverityFragmentSubcomponentBuilder extends ExerciseVertigoSeverityFragmentComponent {

            public ExerciseVertigoSeverityFragment fragment;

            @Override
            public final AndroidInjector build() {
                if (fragment == null) {
                    // The same seeding check; the message names ExerciseVertigoSeverityFragment.
                    throw new IllegalStateException(ErrorMessages.withClassName(ExerciseVertigoSeverityFragment.class, new StringBuilder(), " must be set"));
                }

                return new ExerciseVertigoSeverityFragmentInjector();
            }

            @Override
            public final void seedInstance(ExerciseVertigoSeverityFragment instance) {
                ExerciseVertigoSeverityFragment reference = (ExerciseVertigoSeverityFragment) instance;
                reference.getClass();
                this.fragment = reference;
            }
        }

        public final class NotificationOnboardingFragmentInjector implements AndroidInjector {

            public final NavigationProvider viewModelProvider;

            public NotificationOnboardingFragmentInjector() {
                // NavigationProvider here takes userInformationRepositoryProvider and
                // profileProvider. ReportFragmentInjector builds the same class from
                // appModuleProvider and userInformationRepositoryProvider, so the two fragments
                // hold differently configured instances.
                viewModelProvider = new NavigationProvider(AppComponent.this.userInformationRepositoryProvider, AppComponent.this.profileProvider, 0);
            }

            @Override
            public final void inject(Object instance) {
                ViewModelBindingFragment fragment = (NotificationOnboardingFragment) instance;
                fragment.viewModelFactory = viewModelProvider;
                fragment.mainActivity = MainActivitySubcomponentImpl.this.activity;
            }
        }

        public final class NotificationOnboardingFragmentSubcomponentBuilder extends NotificationOnboardingFragmentComponent {

            public NotificationOnboardingFragment fragment;

            @Override
            public final AndroidInjector build() {
                if (fragment == null) {
                    // The same seeding check; the message names NotificationOnboardingFragment.
                    throw new IllegalStateException(ErrorMessages.withClassName(NotificationOnboardingFragment.class, new StringBuilder(), " must be set"));
                }

                return new NotificationOnboardingFragmentInjector();
            }

            @Override
            public final void seedInstance(NotificationOnboardingFragment instance) {
                NotificationOnboardingFragment reference = (NotificationOnboardingFragment) instance;
                reference.getClass();
                this.fragment = reference;
            }
        }

        public final class ExerciseOverviewOnboardingFragmentInjector implements AndroidInjector {

            public final SessionProvider viewModelProvider;

            public ExerciseOverviewOnboardingFragmentInjector() {
                // Same class as the AgbFragment and OnboardingFragment view-model providers, with
                // these inputs and the trailing 2.
                viewModelProvider = new SessionProvider(AppComponent.this.profileProvider, AppComponent.this.userInformationRepositoryProvider, 2);
            }

            @Override
            public final void inject(Object instance) {
                ViewModelBindingFragment fragment = (ExerciseOverviewOnboardingFragment) instance;
                fragment.viewModelFactory = viewModelProvider;
                fragment.mainActivity = MainActivitySubcomponentImpl.this.activity;
            }
        }

        public final class ExerciseOverviewOnboardingFragmentSubcomponentBuilder extends ExerciseOverviewOnboardingFragmentComponent {

            public ExerciseOverviewOnboardingFragment fragment;

            @Override
            public final AndroidInjector build() {
                if (fragment == null) {
                    // The same seeding check; the message names
                    // ExerciseOverviewOnboardingFragment.
                    throw new IllegalStateException(ErrorMessages.withClassName(ExerciseOverviewOnboardingFragment.class, new StringBuilder(), " must be set"));
                }

                return new ExerciseOverviewOnboardingFragmentInjector();
            }

            @Override
            public final void seedInstance(ExerciseOverviewOnboardingFragment instance) {
                ExerciseOverviewOnboardingFragment reference = (ExerciseOverviewOnboardingFragment) instance;
                reference.getClass();
                this.fragment = reference;
            }
        }

        public final class ExercisePreparationFragmentInjector implements AndroidInjector {

            public final Provider<TrainingResultSaver> trainingResultSaverProvider;

            public final ExerciseOverviewProvider exerciseFlowViewModelProvider;

            public ExercisePreparationFragmentInjector() {
                // Per-injector TrainingResultSaver cache, as in the other exercise-flow injectors.
                this.trainingResultSaverProvider = DoubleCheck.provider(SessionFactory.INSTANCE);

                // Built before inject() runs and reused by it, so one ExercisePreparationFragment
                // injection yields exactly one ExerciseOverviewProvider.
                exerciseFlowViewModelProvider = new ExerciseOverviewProvider(trainingResultSaverProvider, AppComponent.this.activeTrainingRepositoryProvider, AppComponent.this.trainingResultRepositoryProvider, AppComponent.this.resourceProvider, AppComponent.this.profileProvider, MainActivitySubcomponentImpl.this.progressRepositoryFactory, new ServiceFactory(AppComponent.this.exerciseInstructionRepetitionsBoxProvider, 4), 1);
            }

            @Override
            public final void inject(Object instance) {
                ExercisePreparationFragment fragment = (ExercisePreparationFragment) instance;
                // The screen factory is the shared ExercisePreparationProvider.INSTANCE, while the
                // exercise-flow provider assigned below is new for each injector.
                fragment.viewModelFactory = ExercisePreparationProvider.INSTANCE;
                fragment.mainActivity = MainActivitySubcomponentImpl.this.activity;
                fragment.exerciseFlowViewModelProvider = exerciseFlowViewModelProvider;
            }
        }

        public final class ExercisePreparationFragmentSubcomponentBuilder extends ExercisePreparationFragmentComponent {

            public ExercisePreparationFragment fragment;

            @Override
            public final AndroidInjector build() {
                if (fragment == null) {
                    // The same seeding check; the message names ExercisePreparationFragment.
                    throw new IllegalStateException(ErrorMessages.withClassName(ExercisePreparationFragment.class, new StringBuilder(), " must be set"));
                }

                return new ExercisePreparationFragmentInjector();
            }

            @Override
            public final void seedInstance(ExercisePreparationFragment instance) {
                ExercisePreparationFragment reference = (ExercisePreparationFragment) instance;
                reference.getClass();
                this.fragment = reference;
            }
        }

        public final class ExerciseWarningFragmentInjector implements AndroidInjector {

            public final Provider<TrainingResultSaver> trainingResultSaverProvider;

            public final IdProvider viewModelProvider;

            public final ExerciseOverviewProvider exerciseFlowViewModelProvider;

            public ExerciseWarningFragmentInjector() {
                // The inner IdProvider wraps userInformationRepositoryProvider and is itself the
                // input of the outer one. Nothing else holds the inner object, so it lives exactly
                // as long as viewModelProvider.
                viewModelProvider = new IdProvider(new IdProvider(AppComponent.this.userInformationRepositoryProvider, 1), 9);

                this.trainingResultSaverProvider = DoubleCheck.provider(SessionFactory.INSTANCE);

                // Same construction as the other exercise-flow injectors, sharing the
                // subcomponent's progressRepositoryFactory.
                exerciseFlowViewModelProvider = new ExerciseOverviewProvider(trainingResultSaverProvider, AppComponent.this.activeTrainingRepositoryProvider, AppComponent.this.trainingResultRepositoryProvider, AppComponent.this.resourceProvider, AppComponent.this.profileProvider, MainActivitySubcomponentImpl.this.progressRepositoryFactory, new ServiceFactory(AppComponent.this.exerciseInstructionRepetitionsBoxProvider, 4), 1);
            }

            @Override
            public final void inject(Object instance) {
                ExerciseWarningFragment fragment = (ExerciseWarningFragment) instance;
                // The nested IdProvider from the constructor becomes the fragment's screen
                // factory.
                fragment.viewModelFactory = viewModelProvider;
                fragment.mainActivity = MainActivitySubcomponentImpl.this.activity;
                fragment.exerciseFlowViewModelProvider = exerciseFlowViewModelProvider;
            }
        }

        public final class ExerciseWarningFragmentSubcomponentBuilder extends ExerciseWarningFragmentComponent {

            public ExerciseWarningFragment fragment;

            @Override
            public final AndroidInjector build() {
                if (fragment == null) {
                    // The same seeding check; the message names ExerciseWarningFragment.
                    throw new IllegalStateException(ErrorMessages.withClassName(ExerciseWarningFragment.class, new StringBuilder(), " must be set"));
                }

                return new ExerciseWarningFragmentInjector();
            }

            @Override
            public final void seedInstance(ExerciseWarningFragment instance) {
                ExerciseWarningFragment reference = (ExerciseWarningFragment) instance;
                reference.getClass();
                this.fragment = reference;
            }
        }

        public final class ExerciseOnboardingFragmentInjector implements AndroidInjector {

            public final ExerciseFactory viewModelProvider;

            public ExerciseOnboardingFragmentInjector() {
                // Three AppComponent inputs plus the trailing 1, read once when this injector is
                // built.
                viewModelProvider = new ExerciseFactory(AppComponent.this.profileProvider, AppComponent.this.resourceProvider, AppComponent.this.activeTrainingRepositoryProvider, 1);
            }

            @Override
            public final void inject(Object instance) {
                ViewModelBindingFragment fragment = (ExerciseOnboardingFragment) instance;
                fragment.viewModelFactory = viewModelProvider;
                fragment.mainActivity = MainActivitySubcomponentImpl.this.activity;
            }
        }

        public final class ExerciseOnboardingFragmentSubcomponentBuilder extends ExerciseOnboardingFragmentComponent {

            public ExerciseOnboardingFragment fragment;

            @Override
            public final AndroidInjector build() {
                if (fragment == null) {
                    // The same seeding check; the message names ExerciseOnboardingFragment.
                    throw new IllegalStateException(ErrorMessages.withClassName(ExerciseOnboardingFragment.class, new StringBuilder(), " must be set"));
                }

                return new ExerciseOnboardingFragmentInjector();
            }

            @Override
            public final void seedInstance(ExerciseOnboardingFragment instance) {
                ExerciseOnboardingFragment reference = (ExerciseOnboardingFragment) instance;
                reference.getClass();
                this.fragment = reference;
            }
        }

        public final class VertigoSeverityOnboardingFragmentInjector implements AndroidInjector {

            public final ServiceFactory viewModelProvider;

            public VertigoSeverityOnboardingFragmentInjector() {
                // A ServiceFactory over profileProvider, separate from the instruction
                // ServiceFactory instances built elsewhere from
                // exerciseInstructionRepetitionsBoxProvider.
                viewModelProvider = new ServiceFactory(AppComponent.this.profileProvider, 0);
            }

            @Override
            public final void inject(Object instance) {
                ViewModelBindingFragment fragment = (VertigoSeverityOnboardingFragment) instance;
                fragment.viewModelFactory = viewModelProvider;
                fragment.mainActivity = MainActivitySubcomponentImpl.this.activity;
            }
        }

        public final class VertigoSeverityOnboardingFragmentSubcomponentBuilder extends VertigoSeverityOnboardingFragmentComponent {

            public VertigoSeverityOnboardingFragment fragment;

            @Override
            public final AndroidInjector build() {
                if (fragment == null) {
                    // The same seeding check; the message names VertigoSeverityOnboardingFragment.
                    throw new IllegalStateException(ErrorMessages.withClassName(VertigoSeverityOnboardingFragment.class, new StringBuilder(), " must be set"));
                }

                return new VertigoSeverityOnboardingFragmentInjector();
            }

            @Override
            public final void seedInstance(VertigoSeverityOnboardingFragment instance) {
                VertigoSeverityOnboardingFragment reference = (VertigoSeverityOnboardingFragment) instance;
                reference.getClass();
                this.fragment = reference;
            }
        }

        public final class ExerciseFinishedFragmentInjector implements AndroidInjector {

            public final IdProvider viewModelProvider;

            public final Provider<TrainingResultSaver> trainingResultSaverProvider;

            public final ExerciseOverviewProvider exerciseFlowViewModelProvider;

            public ExerciseFinishedFragmentInjector() {
                // Reads exerciseProfileProvider, an AppComponent field distinct from
                // profileProvider, though both are declared with type ProfileProvider.
                viewModelProvider = new IdProvider(AppComponent.this.exerciseProfileProvider, 7);

                this.trainingResultSaverProvider = DoubleCheck.provider(SessionFactory.INSTANCE);

                // Same exercise-flow construction as in the other nine exercise-flow injectors,
                // with its own saver cache and its own inline ServiceFactory.
                exerciseFlowViewModelProvider = new ExerciseOverviewProvider(trainingResultSaverProvider, AppComponent.this.activeTrainingRepositoryProvider, AppComponent.this.trainingResultRepositoryProvider, AppComponent.this.resourceProvider, AppComponent.this.profileProvider, MainActivitySubcomponentImpl.this.progressRepositoryFactory, new ServiceFactory(AppComponent.this.exerciseInstructionRepetitionsBoxProvider, 4), 1);
            }

            @Override
            public final void inject(Object instance) {
                ExerciseFinishedFragment fragment = (ExerciseFinishedFragment) instance;
                fragment.viewModelFactory = viewModelProvider;
                // Set before exerciseFlowViewModelProvider; both assignments finish before
                // inject() returns, so the fragment sees all three fields together once injection
                // is done.
                fragment.mainActivity = MainActivitySubcomponentImpl.this.activity;
                fragment.exerciseFlowViewModelProvider = exerciseFlowViewModelProvider;
            }
        }

        public final class ExerciseFinishedFragmentSubcomponentBuilder extends ExerciseFinishedFragmentComponent {

            public ExerciseFinishedFragment fragment;

            @Override
            public final AndroidInjector build() {
                if (fragment == null) {
                    // The same seeding check; the message names ExerciseFinishedFragment.
                    throw new IllegalStateException(ErrorMessages.withClassName(ExerciseFinishedFragment.class, new StringBuilder(), " must be set"));
                }

                return new ExerciseFinishedFragmentInjector();
            }

            @Override
            public final void seedInstance(ExerciseFinishedFragment instance) {
                ExerciseFinishedFragment reference = (ExerciseFinishedFragment) instance;
                reference.getClass();
                this.fragment = reference;
            }
        }

        public final class TextInstructionsFragmentInjector implements AndroidInjector {

            public final IdProvider viewModelProvider;

            public final Provider<TrainingResultSaver> trainingResultSaverProvider;

            public final ExerciseOverviewProvider exerciseFlowViewModelProvider;

            public TextInstructionsFragmentInjector() {
                // IdProvider here wraps resourceProvider, whereas other injectors build the same
                // class over userInformationRepositoryProvider or exerciseProfileProvider.
                viewModelProvider = new IdProvider(AppComponent.this.resourceProvider, 8);

                this.trainingResultSaverProvider = DoubleCheck.provider(SessionFactory.INSTANCE);

                // Exercise-flow provider; progressRepositoryFactory is the one shared by this
                // subcomponent.
                exerciseFlowViewModelProvider = new ExerciseOverviewProvider(trainingResultSaverProvider, AppComponent.this.activeTrainingRepositoryProvider, AppComponent.this.trainingResultRepositoryProvider, AppComponent.this.resourceProvider, AppComponent.this.profileProvider, MainActivitySubcomponentImpl.this.progressRepositoryFactory, new ServiceFactory(AppComponent.this.exerciseInstructionRepetitionsBoxProvider, 4), 1);
            }

            @Override
            public final void inject(Object instance) {
                TextInstructionsFragment fragment = (TextInstructionsFragment) instance;
                fragment.viewModelFactory = viewModelProvider;
                fragment.mainActivity = MainActivitySubcomponentImpl.this.activity;
                fragment.exerciseFlowViewModelProvider = exerciseFlowViewModelProvider;
            }
        }

        public final class TextInstructionsFragmentSubcomponentBuilder extends TextInstructionsFragmentComponent {

            public TextInstructionsFragment fragment;

            @Override
            public final AndroidInjector build() {
                if (fragment == null) {
                    // The same seeding check; the message names TextInstructionsFragment.
                    throw new IllegalStateException(ErrorMessages.withClassName(TextInstructionsFragment.class, new StringBuilder(), " must be set"));
                }

                return new TextInstructionsFragmentInjector();
            }

            @Override
            public final void seedInstance(TextInstructionsFragment instance) {
                TextInstructionsFragment reference = (TextInstructionsFragment) instance;
                reference.getClass();
                this.fragment = reference;
            }
        }

        public final class InstructionVideoFragmentInjector implements AndroidInjector {

            public final ServiceFactory instructionFactory;

            public final Provider<TrainingResultSaver> trainingResultSaverProvider;

            public final ExerciseOverviewProvider exerciseFlowViewModelProvider;

            public final VideoProvider viewModelProvider;

            public InstructionVideoFragmentInjector() {
                // Stored in a field and built first because both viewModelProvider and
                // exerciseFlowViewModelProvider take it. This makes it the one exercise-flow
                // injector where screen and flow share a single ServiceFactory object.
                instructionFactory = new ServiceFactory(AppComponent.this.exerciseInstructionRepetitionsBoxProvider, 4);

                // Uses the instructionFactory just assigned; moving this line above it would pass
                // an unassigned final field, which Java rejects.
                viewModelProvider = new VideoProvider(AppComponent.this.profileProvider, AppComponent.this.exerciseProfileProvider, instructionFactory, AppComponent.this.resourceProvider);

                this.trainingResultSaverProvider = DoubleCheck.provider(SessionFactory.INSTANCE);

                // Receives the same instructionFactory instead of a new inline ServiceFactory.
                exerciseFlowViewModelProvider = new ExerciseOverviewProvider(trainingResultSaverProvider, AppComponent.this.activeTrainingRepositoryProvider, AppComponent.this.trainingResultRepositoryProvider, AppComponent.this.resourceProvider, AppComponent.this.profileProvider, MainActivitySubcomponentImpl.this.progressRepositoryFactory, instructionFactory, 1);
            }

            @Override
            public final void inject(Object instance) {
                InstructionVideoFragment fragment = (InstructionVideoFragment) instance;
                fragment.viewModelFactory = viewModelProvider;
                fragment.mainActivity = MainActivitySubcomponentImpl.this.activity;
                fragment.exerciseFlowViewModelProvider = exerciseFlowViewModelProvider;
            }
        }

        public final class InstructionVideoFragmentSubcomponentBuilder extends InstructionVideoFragmentComponent {

            public InstructionVideoFragment fragment;

            @Override
            public final AndroidInjector build() {
                if (fragment == null) {
                    // The same seeding check; the message names InstructionVideoFragment.
                    throw new IllegalStateException(ErrorMessages.withClassName(InstructionVideoFragment.class, new StringBuilder(), " must be set"));
                }

                return new InstructionVideoFragmentInjector();
            }

            @Override
            public final void seedInstance(InstructionVideoFragment instance) {
                InstructionVideoFragment reference = (InstructionVideoFragment) instance;
                reference.getClass();
                this.fragment = reference;
            }
        }

        public final class ExercisePauseFragmentInjector implements AndroidInjector {

            public final Provider<TrainingResultSaver> trainingResultSaverProvider;

            public final ExerciseOverviewProvider exerciseFlowViewModelProvider;

            public ExercisePauseFragmentInjector() {
                this.trainingResultSaverProvider = DoubleCheck.provider(SessionFactory.INSTANCE);

                // Same exercise-flow construction, built once per ExercisePauseFragment injection.
                exerciseFlowViewModelProvider = new ExerciseOverviewProvider(trainingResultSaverProvider, AppComponent.this.activeTrainingRepositoryProvider, AppComponent.this.trainingResultRepositoryProvider, AppComponent.this.resourceProvider, AppComponent.this.profileProvider, MainActivitySubcomponentImpl.this.progressRepositoryFactory, new ServiceFactory(AppComponent.this.exerciseInstructionRepetitionsBoxProvider, 4), 1);
            }

            @Override
            public final void inject(Object instance) {
                ExercisePauseFragment fragment = (ExercisePauseFragment) instance;
                // The screen factory is the shared ExercisePauseProvider.INSTANCE; only the
                // exercise-flow provider below is per injector.
                fragment.viewModelFactory = ExercisePauseProvider.INSTANCE;
                fragment.mainActivity = MainActivitySubcomponentImpl.this.activity;
                fragment.exerciseFlowViewModelProvider = exerciseFlowViewModelProvider;
            }
        }

        public final class ExercisePauseFragmentSubcomponentBuilder extends ExercisePauseFragmentComponent {

            public ExercisePauseFragment fragment;

            @Override
            public final AndroidInjector build() {
                if (fragment == null) {
                    // The same seeding check; the message names ExercisePauseFragment.
                    throw new IllegalStateException(ErrorMessages.withClassName(ExercisePauseFragment.class, new StringBuilder(), " must be set"));
                }

                return new ExercisePauseFragmentInjector();
            }

            @Override
            public final void seedInstance(ExercisePauseFragment instance) {
                ExercisePauseFragment reference = (ExercisePauseFragment) instance;
                reference.getClass();
                this.fragment = reference;
            }
        }

        public final class ExerciseQuestionFragmentInjector implements AndroidInjector {

            public final Provider<TrainingResultSaver> trainingResultSaverProvider;

            public final ExerciseOverviewProvider exerciseFlowViewModelProvider;

            public final ExerciseQuestionProvider viewModelProvider;

            public ExerciseQuestionFragmentInjector() {
                // Four AppComponent inputs read now; this is assigned before the saver, but the
                // order does not matter because it does not use the saver.
                viewModelProvider = new ExerciseQuestionProvider(AppComponent.this.userInformationRepositoryProvider, AppComponent.this.trainingResultRepositoryProvider, AppComponent.this.vertigoSeverityRepositoryProvider, AppComponent.this.exerciseProfileProvider);

                this.trainingResultSaverProvider = DoubleCheck.provider(SessionFactory.INSTANCE);

                // Same exercise-flow construction, after the saver it depends on.
                exerciseFlowViewModelProvider = new ExerciseOverviewProvider(trainingResultSaverProvider, AppComponent.this.activeTrainingRepositoryProvider, AppComponent.this.trainingResultRepositoryProvider, AppComponent.this.resourceProvider, AppComponent.this.profileProvider, MainActivitySubcomponentImpl.this.progressRepositoryFactory, new ServiceFactory(AppComponent.this.exerciseInstructionRepetitionsBoxProvider, 4), 1);
            }

            @Override
            public final void inject(Object instance) {
                ExerciseQuestionFragment fragment = (ExerciseQuestionFragment) instance;
                fragment.viewModelFactory = viewModelProvider;
                fragment.mainActivity = MainActivitySubcomponentImpl.this.activity;
                fragment.exerciseFlowViewModelProvider = exerciseFlowViewModelProvider;
            }
        }

        public final class ExerciseQuestionFragmentSubcomponentBuilder extends ExerciseQuestionFragmentComponent {

            public ExerciseQuestionFragment fragment;

            @Override
            public final AndroidInjector build() {
                if (fragment == null) {
                    // The same seeding check; the message names ExerciseQuestionFragment.
                    throw new IllegalStateException(ErrorMessages.withClassName(ExerciseQuestionFragment.class, new StringBuilder(), " must be set"));
                }

                return new ExerciseQuestionFragmentInjector();
            }

            @Override
            public final void seedInstance(ExerciseQuestionFragment instance) {
                ExerciseQuestionFragment reference = (ExerciseQuestionFragment) instance;
                reference.getClass();
                this.fragment = reference;
            }
        }

        public final class PerformExerciseFragmentInjector implements AndroidInjector {

            /**
             * Initialized before the constructor body runs, so it is ready when SummaryProvider is
             * built. DoubleCheck caches one PlaylistFactory per injector, and a fresh injector
             * starts with an empty cache.
             */
            public final Provider<PlaylistFactory> playlistFactoryProvider = DoubleCheck.provider(PlaylistFactoryProvider.INSTANCE);

            public final SummaryProvider viewModelProvider;

            public final Provider<TrainingResultSaver> trainingResultSaverProvider;

            public final ExerciseOverviewProvider exerciseFlowViewModelProvider;

            public PerformExerciseFragmentInjector() {
                // SummaryProvider here takes exerciseProfileProvider, the cached playlist
                // provider, userInformationRepositoryProvider and 2.
                // OnboardingVertigoSeverityRatingFragmentInjector builds the same class from other
                // inputs.
                viewModelProvider = new SummaryProvider(AppComponent.this.exerciseProfileProvider, playlistFactoryProvider, AppComponent.this.userInformationRepositoryProvider, 2);

                this.trainingResultSaverProvider = DoubleCheck.provider(SessionFactory.INSTANCE);

                // Same exercise-flow construction as the other exercise-flow injectors.
                exerciseFlowViewModelProvider = new ExerciseOverviewProvider(trainingResultSaverProvider, AppComponent.this.activeTrainingRepositoryProvider, AppComponent.this.trainingResultRepositoryProvider, AppComponent.this.resourceProvider, AppComponent.this.profileProvider, MainActivitySubcomponentImpl.this.progressRepositoryFactory, new ServiceFactory(AppComponent.this.exerciseInstructionRepetitionsBoxProvider, 4), 1);
            }

            @Override
            public final void inject(Object instance) {
                PerformExerciseFragment fragment = (PerformExerciseFragment) instance;
                fragment.viewModelFactory = viewModelProvider;
                fragment.mainActivity = MainActivitySubcomponentImpl.this.activity;
                fragment.exerciseFlowViewModelProvider = exerciseFlowViewModelProvider;
            }
        }

        public final class PerformExerciseFragmentSubcomponentBuilder extends PerformExerciseFragmentComponent {

            public PerformExerciseFragment fragment;

            @Override
            public final AndroidInjector build() {
                if (fragment == null) {
                    // The same seeding check; the message names PerformExerciseFragment.
                    throw new IllegalStateException(ErrorMessages.withClassName(PerformExerciseFragment.class, new StringBuilder(), " must be set"));
                }

                return new PerformExerciseFragmentInjector();
            }

            @Override
            public final void seedInstance(PerformExerciseFragment instance) {
                PerformExerciseFragment reference = (PerformExerciseFragment) instance;
                reference.getClass();
                this.fragment = reference;
            }
        }

        public final class OverviewFragmentInjector implements AndroidInjector {

            public final ExerciseOverviewProvider viewModelProvider;

            public OverviewFragmentInjector() {
                // A different ExerciseOverviewProvider constructor from the exercise-flow one. It
                // takes sessionProvider and userInformationRepositoryProvider (twice) and no
                // TrainingResultSaver or progressRepositoryFactory, and it becomes this fragment's
                // screen factory.
                viewModelProvider = new ExerciseOverviewProvider(AppComponent.this.trainingResultRepositoryProvider, AppComponent.this.userInformationRepositoryProvider, AppComponent.this.userInformationRepositoryProvider, AppComponent.this.resourceProvider, AppComponent.this.sessionProvider, AppComponent.this.activeTrainingRepositoryProvider, AppComponent.this.profileProvider, 0);
            }

            @Override
            public final void inject(Object instance) {
                ViewModelBindingFragment fragment = (OverviewFragment) instance;
                fragment.viewModelFactory = viewModelProvider;
                fragment.mainActivity = MainActivitySubcomponentImpl.this.activity;
            }
        }

        public final class OverviewFragmentSubcomponentBuilder extends OverviewFragmentComponent {

            public OverviewFragment fragment;

            @Override
            public final AndroidInjector build() {
                if (fragment == null) {
                    // The same seeding check; the message names OverviewFragment.
                    throw new IllegalStateException(ErrorMessages.withClassName(OverviewFragment.class, new StringBuilder(), " must be set"));
                }

                return new OverviewFragmentInjector();
            }

            @Override
            public final void seedInstance(OverviewFragment instance) {
                OverviewFragment reference = (OverviewFragment) instance;
                reference.getClass();
                this.fragment = reference;
            }
        }

        public final class DiagnosisWarningFragmentInjector implements AndroidInjector {

            @Override
            public final void inject(Object instance) {
                ViewModelBindingFragment fragment = (DiagnosisWarningFragment) instance;
                // WarningProvider.INSTANCE is shared by every DiagnosisWarningFragment; the
                // injector holds no fields.
                fragment.viewModelFactory = WarningProvider.INSTANCE;
                fragment.mainActivity = MainActivitySubcomponentImpl.this.activity;
            }
        }

        public final class DiagnosisWarningFragmentSubcomponentBuilder extends DiagnosisWarningFragmentComponent {

            public DiagnosisWarningFragment fragment;

            @Override
            public final AndroidInjector build() {
                if (fragment == null) {
                    // The same seeding check; the message names DiagnosisWarningFragment.
                    throw new IllegalStateException(ErrorMessages.withClassName(DiagnosisWarningFragment.class, new StringBuilder(), " must be set"));
                }

                return new DiagnosisWarningFragmentInjector();
            }

            @Override
            public final void seedInstance(DiagnosisWarningFragment instance) {
                DiagnosisWarningFragment reference = (DiagnosisWarningFragment) instance;
                reference.getClass();
                this.fragment = reference;
            }
        }

        public final class OnboardingFragmentInjector implements AndroidInjector {

            public final SessionProvider viewModelProvider;

            public OnboardingFragmentInjector() {
                // SessionProvider from profileProvider and resourceProvider with 0, a third
                // configuration of the class next to those for AgbFragment and
                // ExerciseOverviewOnboardingFragment.
                viewModelProvider = new SessionProvider(AppComponent.this.profileProvider, AppComponent.this.resourceProvider, 0);
            }

            @Override
            public final void inject(Object instance) {
                ViewModelBindingFragment fragment = (OnboardingFragment) instance;
                fragment.viewModelFactory = viewModelProvider;
                fragment.mainActivity = MainActivitySubcomponentImpl.this.activity;
            }
        }

        public final class OnboardingFragmentSubcomponentBuilder extends OnboardingFragmentComponent {

            public OnboardingFragment fragment;

            @Override
            public final AndroidInjector build() {
                if (fragment == null) {
                    // The same seeding check; the message names OnboardingFragment.
                    throw new IllegalStateException(ErrorMessages.withClassName(OnboardingFragment.class, new StringBuilder(), " must be set"));
                }

                return new OnboardingFragmentInjector();
            }

            @Override
            public final void seedInstance(OnboardingFragment instance) {
                OnboardingFragment reference = (OnboardingFragment) instance;
                reference.getClass();
                this.fragment = reference;
            }
        }

        public final class ReportFragmentInjector implements AndroidInjector {

            public final ReportProvider viewModelProvider;

            public ReportFragmentInjector() {
                // Built first because ReportProvider takes it as its third argument; it is local,
                // so its lifetime follows viewModelProvider.
                final NavigationProvider navigationProvider = new NavigationProvider(AppComponent.this.appModuleProvider, AppComponent.this.userInformationRepositoryProvider, 1);
                // Five inputs read now from AppComponent, plus the NavigationProvider above and
                // the trailing 0.
                viewModelProvider = new ReportProvider(AppComponent.this.trainingResultRepositoryProvider, AppComponent.this.vertigoSeverityRepositoryProvider, navigationProvider, AppComponent.this.resourceProvider, AppComponent.this.userInformationRepositoryProvider, 0);
            }

            @Override
            public final void inject(Object instance) {
                ViewModelBindingFragment fragment = (ReportFragment) instance;
                fragment.viewModelFactory = viewModelProvider;
                fragment.mainActivity = MainActivitySubcomponentImpl.this.activity;
            }
        }

        public final class ReportFragmentSubcomponentBuilder extends ReportFragmentComponent {

            public ReportFragment fragment;

            @Override
            public final AndroidInjector build() {
                if (fragment == null) {
                    // The same seeding check; the message names ReportFragment.
                    throw new IllegalStateException(ErrorMessages.withClassName(ReportFragment.class, new StringBuilder(), " must be set"));
                }

                return new ReportFragmentInjector();
            }

            @Override
            public final void seedInstance(ReportFragment instance) {
                ReportFragment reference = (ReportFragment) instance;
                reference.getClass();
                this.fragment = reference;
            }
        }

        public final class ExerciseOverviewFragmentInjector implements AndroidInjector {

            public final Provider<TrainingResultSaver> trainingResultSaverProvider;

            public final ExerciseOverviewProvider exerciseFlowViewModelProvider;

            public final ProfileProvider viewModelProvider;

            public ExerciseOverviewFragmentInjector() {
                // ProfileProvider over profileProvider with 8 as the screen factory; the
                // exercise-flow provider below is built independently of it.
                viewModelProvider = new ProfileProvider(AppComponent.this.profileProvider, 8);

                this.trainingResultSaverProvider = DoubleCheck.provider(SessionFactory.INSTANCE);

                // Same exercise-flow construction as the other exercise-flow injectors, sharing
                // progressRepositoryFactory.
                exerciseFlowViewModelProvider = new ExerciseOverviewProvider(trainingResultSaverProvider, AppComponent.this.activeTrainingRepositoryProvider, AppComponent.this.trainingResultRepositoryProvider, AppComponent.this.resourceProvider, AppComponent.this.profileProvider, MainActivitySubcomponentImpl.this.progressRepositoryFactory, new ServiceFactory(AppComponent.this.exerciseInstructionRepetitionsBoxProvider, 4), 1);
            }

            @Override
            public final void inject(Object instance) {
                ExerciseOverviewFragment fragment = (ExerciseOverviewFragment) instance;
                fragment.viewModelFactory = viewModelProvider;
                fragment.mainActivity = MainActivitySubcomponentImpl.this.activity;
                fragment.exerciseFlowViewModelProvider = exerciseFlowViewModelProvider;
            }
        }

        public final class ExerciseOverviewFragmentSubcomponentBuilder extends ExerciseOverviewFragmentComponent {

            public ExerciseOverviewFragment fragment;

            @Override
            public final AndroidInjector build() {
                if (fragment == null) {
                    // The same seeding check; the message names ExerciseOverviewFragment.
                    throw new IllegalStateException(ErrorMessages.withClassName(ExerciseOverviewFragment.class, new StringBuilder(), " must be set"));
                }

                return new ExerciseOverviewFragmentInjector();
            }

            @Override
            public final void seedInstance(ExerciseOverviewFragment instance) {
                ExerciseOverviewFragment reference = (ExerciseOverviewFragment) instance;
                reference.getClass();
                this.fragment = reference;
            }
        }

        public final class OnboardingVertigoSeverityRatingFragmentInjector implements AndroidInjector {

            public final SummaryProvider viewModelProvider;

            public OnboardingVertigoSeverityRatingFragmentInjector() {
                // A separate IdProvider over userInformationRepositoryProvider, built the same way
                // as in ExerciseVertigoSeverityFragmentInjector.
                IdProvider idProvider = new IdProvider(AppComponent.this.userInformationRepositoryProvider, 1);
                // SummaryProvider with resourceProvider, vertigoSeverityRepositoryProvider, the
                // IdProvider above and 1, in contrast to the playlist-based SummaryProvider of
                // PerformExerciseFragmentInjector.
                viewModelProvider = new SummaryProvider(AppComponent.this.resourceProvider, AppComponent.this.vertigoSeverityRepositoryProvider, idProvider, 1);
            }

            @Override
            public final void inject(Object instance) {
                ViewModelBindingFragment fragment = (OnboardingVertigoSeverityRatingFragment) instance;
                fragment.viewModelFactory = viewModelProvider;
                fragment.mainActivity = MainActivitySubcomponentImpl.this.activity;
            }
        }

        public final class OnboardingVertigoSeverityRatingFragmentSubcomponentBuilder extends OnboardingVertigoSeverityRatingFragmentComponent {

            public OnboardingVertigoSeverityRatingFragment fragment;

            @Override
            public final AndroidInjector build() {
                if (fragment == null) {
                    // The same seeding check; the message names
                    // OnboardingVertigoSeverityRatingFragment.
                    throw new IllegalStateException(ErrorMessages.withClassName(OnboardingVertigoSeverityRatingFragment.class, new StringBuilder(), " must be set"));
                }

                return new OnboardingVertigoSeverityRatingFragmentInjector();
            }

            @Override
            public final void seedInstance(OnboardingVertigoSeverityRatingFragment instance) {
                OnboardingVertigoSeverityRatingFragment reference = (OnboardingVertigoSeverityRatingFragment) instance;
                reference.getClass();
                this.fragment = reference;
            }
        }

        public final class AboutTeboninFragmentInjector implements AndroidInjector {

            public final ServiceFactory viewModelProvider;

            public AboutTeboninFragmentInjector() {
                // ServiceFactory over resourceProvider with 5; one new instance per
                // AboutTeboninFragment injection.
                viewModelProvider = new ServiceFactory(AppComponent.this.resourceProvider, 5);
            }

            @Override
            public final void inject(Object instance) {
                ViewModelBindingFragment fragment = (AboutTeboninFragment) instance;
                fragment.viewModelFactory = viewModelProvider;
                fragment.mainActivity = MainActivitySubcomponentImpl.this.activity;
            }
        }

        public final class AboutTeboninFragmentSubcomponentBuilder extends AboutTeboninFragmentComponent {

            public AboutTeboninFragment fragment;

            @Override
            public final AndroidInjector build() {
                if (fragment == null) {
                    // The same seeding check; the message names AboutTeboninFragment.
                    throw new IllegalStateException(ErrorMessages.withClassName(AboutTeboninFragment.class, new StringBuilder(), " must be set"));
                }

                return new AboutTeboninFragmentInjector();
            }

            @Override
            public final void seedInstance(AboutTeboninFragment instance) {
                AboutTeboninFragment reference = (AboutTeboninFragment) instance;
                reference.getClass();
                this.fragment = reference;
            }
        }

        public final class DiagnosisConfirmationFragmentInjector implements AndroidInjector {

            public final DiagnosisConfirmationProvider viewModelProvider;

            public DiagnosisConfirmationFragmentInjector() {
                // The field is read once into a local, so both constructor arguments below are
                // guaranteed to be the same provider object.
                Provider userInformationRepositoryProvider = AppComponent.this.userInformationRepositoryProvider;
                // The repository provider fills the first two slots, and profileProvider the
                // third.
                viewModelProvider = new DiagnosisConfirmationProvider(userInformationRepositoryProvider, userInformationRepositoryProvider, AppComponent.this.profileProvider);
            }

            @Override
            public final void inject(Object instance) {
                ViewModelBindingFragment fragment = (DiagnosisConfirmationFragment) instance;
                fragment.viewModelFactory = viewModelProvider;
                fragment.mainActivity = MainActivitySubcomponentImpl.this.activity;
            }
        }

        public final class DiagnosisConfirmationFragmentSubcomponentBuilder extends DiagnosisConfirmationFragmentComponent {

            public DiagnosisConfirmationFragment fragment;

            @Override
            public final AndroidInjector build() {
                if (fragment == null) {
                    // The same seeding check; the message names DiagnosisConfirmationFragment.
                    throw new IllegalStateException(ErrorMessages.withClassName(DiagnosisConfirmationFragment.class, new StringBuilder(), " must be set"));
                }

                return new DiagnosisConfirmationFragmentInjector();
            }

            @Override
            public final void seedInstance(DiagnosisConfirmationFragment instance) {
                DiagnosisConfirmationFragment reference = (DiagnosisConfirmationFragment) instance;
                reference.getClass();
                this.fragment = reference;
            }
        }

        public final class DiagnosisFragmentInjector implements AndroidInjector {

            public final DiagnosisProvider viewModelProvider;

            public DiagnosisFragmentInjector() {
                // Two AppComponent inputs and 1, read when this injector is built.
                viewModelProvider = new DiagnosisProvider(AppComponent.this.userInformationRepositoryProvider, AppComponent.this.resourceProvider, 1);
            }

            @Override
            public final void inject(Object instance) {
                ViewModelBindingFragment fragment = (DiagnosisFragment) instance;
                fragment.viewModelFactory = viewModelProvider;
                fragment.mainActivity = MainActivitySubcomponentImpl.this.activity;
            }
        }

        public final class DiagnosisFragmentSubcomponentBuilder extends DiagnosisFragmentComponent {

            public DiagnosisFragment fragment;

            @Override
            public final AndroidInjector build() {
                if (fragment == null) {
                    // The same seeding check; the message names DiagnosisFragment.
                    throw new IllegalStateException(ErrorMessages.withClassName(DiagnosisFragment.class, new StringBuilder(), " must be set"));
                }

                return new DiagnosisFragmentInjector();
            }

            @Override
            public final void seedInstance(DiagnosisFragment instance) {
                DiagnosisFragment reference = (DiagnosisFragment) instance;
                reference.getClass();
                this.fragment = reference;
            }
        }

        public final class UserDataFragmentInjector implements AndroidInjector {

            public final ProfileProvider viewModelProvider;

            public UserDataFragmentInjector() {
                // ProfileProvider over userInformationRepositoryProvider with 0, one of several
                // configurations of this class in the subcomponent.
                viewModelProvider = new ProfileProvider(AppComponent.this.userInformationRepositoryProvider, 0);
            }

            @Override
            public final void inject(Object instance) {
                ViewModelBindingFragment fragment = (UserDataFragment) instance;
                fragment.viewModelFactory = viewModelProvider;
                fragment.mainActivity = MainActivitySubcomponentImpl.this.activity;
            }
        }

        public final class UserDataFragmentSubcomponentBuilder extends UserDataFragmentComponent {

            public UserDataFragment fragment;

            @Override
            public final AndroidInjector build() {
                if (fragment == null) {
                    // The same seeding check; the message names UserDataFragment.
                    throw new IllegalStateException(ErrorMessages.withClassName(UserDataFragment.class, new StringBuilder(), " must be set"));
                }

                return new UserDataFragmentInjector();
            }

            @Override
            public final void seedInstance(UserDataFragment instance) {
                UserDataFragment reference = (UserDataFragment) instance;
                reference.getClass();
                this.fragment = reference;
            }
        }

        public final class WelcomeFragmentInjector implements AndroidInjector {

            public final WelcomeProvider viewModelProvider;

            public WelcomeFragmentInjector() {
                // The inline DownloadHelper is made from the same three inputs as the one in
                // DownloadFilesFragmentInjector but is a separate object, and no field here keeps
                // it apart from WelcomeProvider.
                viewModelProvider = new WelcomeProvider(AppComponent.this.profileProvider, AppComponent.this.userInformationRepositoryProvider, AppComponent.this.vertigoSeverityRepositoryProvider, new DownloadHelper(AppComponent.this.profileProvider, AppComponent.this.userInformationRepositoryProvider, AppComponent.this.networkRepositoryProvider), AppComponent.this.appModuleProvider);
            }

            @Override
            public final void inject(Object instance) {
                ViewModelBindingFragment fragment = (WelcomeFragment) instance;
                fragment.viewModelFactory = viewModelProvider;
                fragment.mainActivity = MainActivitySubcomponentImpl.this.activity;
            }
        }

        public final class WelcomeFragmentSubcomponentBuilder extends WelcomeFragmentComponent {

            public WelcomeFragment fragment;

            @Override
            public final AndroidInjector build() {
                if (fragment == null) {
                    // The same seeding check; the message names WelcomeFragment.
                    throw new IllegalStateException(ErrorMessages.withClassName(WelcomeFragment.class, new StringBuilder(), " must be set"));
                }

                return new WelcomeFragmentInjector();
            }

            @Override
            public final void seedInstance(WelcomeFragment instance) {
                WelcomeFragment reference = (WelcomeFragment) instance;
                reference.getClass();
                this.fragment = reference;
            }
        }

        /**
         * One provider per fragment class: each get() hands out a new builder of that fragment's
         * injector in this subcomponent.
         */
        public final class WelcomeFragmentBuilderProvider implements Provider<AndroidInjector.Factory<?>> {
            public WelcomeFragmentBuilderProvider(MainActivitySubcomponentImpl subcomponent) {
            }

            @Override
            public AndroidInjector.Factory<?> get() {
                // A new builder on every call, so the fragment seeded into one builder is never
                // seen by the next injection.
                return new WelcomeFragmentSubcomponentBuilder();
            }
        }

        public final class UserDataFragmentBuilderProvider implements Provider<AndroidInjector.Factory<?>> {
            public UserDataFragmentBuilderProvider(MainActivitySubcomponentImpl subcomponent) {
            }

            @Override
            public AndroidInjector.Factory<?> get() {
                // Leads to UserDataFragmentInjector, whose ProfileProvider wraps
                // userInformationRepositoryProvider.
                return new UserDataFragmentSubcomponentBuilder();
            }
        }

        public final class DiagnosisFragmentBuilderProvider implements Provider<AndroidInjector.Factory<?>> {
            public DiagnosisFragmentBuilderProvider(MainActivitySubcomponentImpl subcomponent) {
            }

            @Override
            public AndroidInjector.Factory<?> get() {
                // Leads to DiagnosisFragmentInjector and a new DiagnosisProvider per injection.
                return new DiagnosisFragmentSubcomponentBuilder();
            }
        }

        public final class DiagnosisConfirmationFragmentBuilderProvider implements Provider<AndroidInjector.Factory<?>> {
            public DiagnosisConfirmationFragmentBuilderProvider(MainActivitySubcomponentImpl subcomponent) {
            }

            @Override
            public AndroidInjector.Factory<?> get() {
                // Leads to DiagnosisConfirmationFragmentInjector, built from
                // userInformationRepositoryProvider and profileProvider.
                return new DiagnosisConfirmationFragmentSubcomponentBuilder();
            }
        }

        public final class AboutTeboninFragmentBuilderProvider implements Provider<AndroidInjector.Factory<?>> {
            public AboutTeboninFragmentBuilderProvider(MainActivitySubcomponentImpl subcomponent) {
            }

            @Override
            public AndroidInjector.Factory<?> get() {
                // Leads to AboutTeboninFragmentInjector and its ServiceFactory over
                // resourceProvider.
                return new AboutTeboninFragmentSubcomponentBuilder();
            }
        }

        public final class OnboardingVertigoSeverityRatingFragmentBuilderProvider implements Provider<AndroidInjector.Factory<?>> {
            public OnboardingVertigoSeverityRatingFragmentBuilderProvider(MainActivitySubcomponentImpl subcomponent) {
            }

            @Override
            public AndroidInjector.Factory<?> get() {
                // Leads to OnboardingVertigoSeverityRatingFragmentInjector with its own IdProvider
                // and SummaryProvider.
                return new OnboardingVertigoSeverityRatingFragmentSubcomponentBuilder();
            }
        }

        public final class ExerciseOverviewFragmentBuilderProvider implements Provider<AndroidInjector.Factory<?>> {
            public ExerciseOverviewFragmentBuilderProvider(MainActivitySubcomponentImpl subcomponent) {
            }

            @Override
            public AndroidInjector.Factory<?> get() {
                // Leads to an exercise-flow injector, so each call eventually yields a fresh
                // TrainingResultSaver cache.
                return new ExerciseOverviewFragmentSubcomponentBuilder();
            }
        }

        public final class ReportFragmentBuilderProvider implements Provider<AndroidInjector.Factory<?>> {
            public ReportFragmentBuilderProvider(MainActivitySubcomponentImpl subcomponent) {
            }

            @Override
            public AndroidInjector.Factory<?> get() {
                // Leads to ReportFragmentInjector, which builds a NavigationProvider and a
                // ReportProvider.
                return new ReportFragmentSubcomponentBuilder();
            }
        }

        public final class OnboardingFragmentBuilderProvider implements Provider<AndroidInjector.Factory<?>> {
            public OnboardingFragmentBuilderProvider(MainActivitySubcomponentImpl subcomponent) {
            }

            @Override
            public AndroidInjector.Factory<?> get() {
                // Leads to OnboardingFragmentInjector and its SessionProvider.
                return new OnboardingFragmentSubcomponentBuilder();
            }
        }

        public final class DiagnosisWarningFragmentBuilderProvider implements Provider<AndroidInjector.Factory<?>> {
            public DiagnosisWarningFragmentBuilderProvider(MainActivitySubcomponentImpl subcomponent) {
            }

            @Override
            public AndroidInjector.Factory<?> get() {
                // Leads to the stateless DiagnosisWarningFragmentInjector, which assigns
                // WarningProvider.INSTANCE.
                return new DiagnosisWarningFragmentSubcomponentBuilder();
            }
        }

        public final class OverviewFragmentBuilderProvider implements Provider<AndroidInjector.Factory<?>> {
            public OverviewFragmentBuilderProvider(MainActivitySubcomponentImpl subcomponent) {
            }

            @Override
            public AndroidInjector.Factory<?> get() {
                // Leads to OverviewFragmentInjector, which is not part of the exercise flow
                // despite its ExerciseOverviewProvider type.
                return new OverviewFragmentSubcomponentBuilder();
            }
        }

        public final class PerformExerciseFragmentBuilderProvider implements Provider<AndroidInjector.Factory<?>> {
            public PerformExerciseFragmentBuilderProvider(MainActivitySubcomponentImpl subcomponent) {
            }

            @Override
            public AndroidInjector.Factory<?> get() {
                // Leads to PerformExerciseFragmentInjector with its playlist and saver caches.
                return new PerformExerciseFragmentSubcomponentBuilder();
            }
        }

        public final class ExerciseQuestionFragmentBuilderProvider implements Provider<AndroidInjector.Factory<?>> {
            public ExerciseQuestionFragmentBuilderProvider(MainActivitySubcomponentImpl subcomponent) {
            }

            @Override
            public AndroidInjector.Factory<?> get() {
                // Leads to ExerciseQuestionFragmentInjector, an exercise-flow injector.
                return new ExerciseQuestionFragmentSubcomponentBuilder();
            }
        }

        public final class ExercisePauseFragmentBuilderProvider implements Provider<AndroidInjector.Factory<?>> {
            public ExercisePauseFragmentBuilderProvider(MainActivitySubcomponentImpl subcomponent) {
            }

            @Override
            public AndroidInjector.Factory<?> get() {
                // Leads to ExercisePauseFragmentInjector, an exercise-flow injector with a shared
                // screen factory.
                return new ExercisePauseFragmentSubcomponentBuilder();
            }
        }

        public final class InstructionVideoFragmentBuilderProvider implements Provider<AndroidInjector.Factory<?>> {
            public InstructionVideoFragmentBuilderProvider(MainActivitySubcomponentImpl subcomponent) {
            }

            @Override
            public AndroidInjector.Factory<?> get() {
                // Leads to InstructionVideoFragmentInjector, where one ServiceFactory serves both
                // providers.
                return new InstructionVideoFragmentSubcomponentBuilder();
            }
        }

        public final class TextInstructionsFragmentBuilderProvider implements Provider<AndroidInjector.Factory<?>> {
            public TextInstructionsFragmentBuilderProvider(MainActivitySubcomponentImpl subcomponent) {
            }

            @Override
            public AndroidInjector.Factory<?> get() {
                // Leads to TextInstructionsFragmentInjector, an exercise-flow injector.
                return new TextInstructionsFragmentSubcomponentBuilder();
            }
        }

        public final class ExerciseFinishedFragmentBuilderProvider implements Provider<AndroidInjector.Factory<?>> {
            public ExerciseFinishedFragmentBuilderProvider(MainActivitySubcomponentImpl subcomponent) {
            }

            @Override
            public AndroidInjector.Factory<?> get() {
                // Leads to ExerciseFinishedFragmentInjector, an exercise-flow injector.
                return new ExerciseFinishedFragmentSubcomponentBuilder();
            }
        }

        public final class VertigoSeverityOnboardingFragmentBuilderProvider implements Provider<AndroidInjector.Factory<?>> {
            public VertigoSeverityOnboardingFragmentBuilderProvider(MainActivitySubcomponentImpl subcomponent) {
            }

            @Override
            public AndroidInjector.Factory<?> get() {
                // Leads to VertigoSeverityOnboardingFragmentInjector and its ServiceFactory over
                // profileProvider.
                return new VertigoSeverityOnboardingFragmentSubcomponentBuilder();
            }
        }

        public final class ExerciseOnboardingFragmentBuilderProvider implements Provider<AndroidInjector.Factory<?>> {
            public ExerciseOnboardingFragmentBuilderProvider(MainActivitySubcomponentImpl subcomponent) {
            }

            @Override
            public AndroidInjector.Factory<?> get() {
                // Leads to ExerciseOnboardingFragmentInjector and its ExerciseFactory.
                return new ExerciseOnboardingFragmentSubcomponentBuilder();
            }
        }

        public final class ExerciseWarningFragmentBuilderProvider implements Provider<AndroidInjector.Factory<?>> {
            public ExerciseWarningFragmentBuilderProvider(MainActivitySubcomponentImpl subcomponent) {
            }

            @Override
            public AndroidInjector.Factory<?> get() {
                // Leads to ExerciseWarningFragmentInjector with the nested IdProvider.
                return new ExerciseWarningFragmentSubcomponentBuilder();
            }
        }

        public final class ExercisePreparationFragmentBuilderProvider implements Provider<AndroidInjector.Factory<?>> {
            public ExercisePreparationFragmentBuilderProvider(MainActivitySubcomponentImpl subcomponent) {
            }

            @Override
            public AndroidInjector.Factory<?> get() {
                // Leads to ExercisePreparationFragmentInjector, an exercise-flow injector with a
                // shared screen factory.
                return new ExercisePreparationFragmentSubcomponentBuilder();
            }
        }

        public final class ExerciseOverviewOnboardingFragmentBuilderProvider implements Provider<AndroidInjector.Factory<?>> {
            public ExerciseOverviewOnboardingFragmentBuilderProvider(MainActivitySubcomponentImpl subcomponent) {
            }

            @Override
            public AndroidInjector.Factory<?> get() {
                // Leads to ExerciseOverviewOnboardingFragmentInjector and its SessionProvider.
                return new ExerciseOverviewOnboardingFragmentSubcomponentBuilder();
            }
        }

        public final class NotificationOnboardingFragmentBuilderProvider implements Provider<AndroidInjector.Factory<?>> {
            public NotificationOnboardingFragmentBuilderProvider(MainActivitySubcomponentImpl subcomponent) {
            }

            @Override
            public AndroidInjector.Factory<?> get() {
                // Leads to NotificationOnboardingFragmentInjector and its NavigationProvider.
                return new NotificationOnboardingFragmentSubcomponentBuilder();
            }
        }

        public final class ExerciseVertigoSeverityFragmentBuilderProvider implements Provider<AndroidInjector.Factory<?>> {
            public ExerciseVertigoSeverityFragmentBuilderProvider(MainActivitySubcomponentImpl subcomponent) {
            }

            @Override
            public AndroidInjector.Factory<?> get() {
                // Leads to ExerciseVertigoSeverityFragmentInjector, an exercise-flow injector.
                return new ExerciseVertigoSeverityFragmentSubcomponentBuilder();
            }
        }

        public final class HelpAndInformationFragmentBuilderProvider implements Provider<AndroidInjector.Factory<?>> {
            public HelpAndInformationFragmentBuilderProvider(MainActivitySubcomponentImpl subcomponent) {
            }

            @Override
            public AndroidInjector.Factory<?> get() {
                // Leads to HelpAndInformationFragmentInjector, which reads no AppComponent field.
                return new HelpAndInformationFragmentSubcomponentBuilder();
            }
        }

        public final class VertigoSupportFragmentBuilderProvider implements Provider<AndroidInjector.Factory<?>> {
            public VertigoSupportFragmentBuilderProvider(MainActivitySubcomponentImpl subcomponent) {
            }

            @Override
            public AndroidInjector.Factory<?> get() {
                // Leads to VertigoSupportFragmentInjector, which reads no AppComponent field.
                return new VertigoSupportFragmentSubcomponentBuilder();
            }
        }

        public final class AgbAndPrivacyFragmentBuilderProvider implements Provider<AndroidInjector.Factory<?>> {
            public AgbAndPrivacyFragmentBuilderProvider(MainActivitySubcomponentImpl subcomponent) {
            }

            @Override
            public AndroidInjector.Factory<?> get() {
                // Leads to the stateless AgbAndPrivacyFragmentInjector.
                return new AgbAndPrivacyFragmentSubcomponentBuilder();
            }
        }

        public final class GeneralInstructionsFragmentBuilderProvider implements Provider<AndroidInjector.Factory<?>> {
            public GeneralInstructionsFragmentBuilderProvider(MainActivitySubcomponentImpl subcomponent) {
            }

            @Override
            public AndroidInjector.Factory<?> get() {
                // Leads to the stateless GeneralInstructionsFragmentInjector.
                return new GeneralInstructionsFragmentSubcomponentBuilder();
            }
        }

        public final class ProfileAndSettingsFragmentBuilderProvider implements Provider<AndroidInjector.Factory<?>> {
            public ProfileAndSettingsFragmentBuilderProvider(MainActivitySubcomponentImpl subcomponent) {
            }

            @Override
            public AndroidInjector.Factory<?> get() {
                // Leads to ProfileAndSettingsFragmentInjector and its ProviderFactory.
                return new ProfileAndSettingsFragmentSubcomponentBuilder();
            }
        }

        public final class DiagnosisChangerFragmentBuilderProvider implements Provider<AndroidInjector.Factory<?>> {
            public DiagnosisChangerFragmentBuilderProvider(MainActivitySubcomponentImpl subcomponent) {
            }

            @Override
            public AndroidInjector.Factory<?> get() {
                // Leads to DiagnosisChangerFragmentInjector and its DiagnosisChangeProvider.
                return new DiagnosisChangerFragmentSubcomponentBuilder();
            }
        }

        public final class DownloadFilesFragmentBuilderProvider implements Provider<AndroidInjector.Factory<?>> {
            public DownloadFilesFragmentBuilderProvider(MainActivitySubcomponentImpl subcomponent) {
            }

            @Override
            public AndroidInjector.Factory<?> get() {
                // Leads to DownloadFilesFragmentInjector, whose client and extractor caches start
                // empty for each injection.
                return new DownloadFilesFragmentSubcomponentBuilder();
            }
        }

        public final class WarningProfileFragmentBuilderProvider implements Provider<AndroidInjector.Factory<?>> {
            public WarningProfileFragmentBuilderProvider(MainActivitySubcomponentImpl subcomponent) {
            }

            @Override
            public AndroidInjector.Factory<?> get() {
                // Leads to the stateless WarningProfileFragmentInjector.
                return new WarningProfileFragmentSubcomponentBuilder();
            }
        }

        public final class AdFragmentBuilderProvider implements Provider<AndroidInjector.Factory<?>> {
            public AdFragmentBuilderProvider(MainActivitySubcomponentImpl subcomponent) {
            }

            @Override
            public AndroidInjector.Factory<?> get() {
                // Leads to AdFragmentInjector and its ProfileProvider over resourceProvider.
                return new AdFragmentSubcomponentBuilder();
            }
        }

        public final class AgbFragmentBuilderProvider implements Provider<AndroidInjector.Factory<?>> {
            public AgbFragmentBuilderProvider(MainActivitySubcomponentImpl subcomponent) {
            }

            @Override
            public AndroidInjector.Factory<?> get() {
                // Leads to AgbFragmentInjector and its SessionProvider.
                return new AgbFragmentSubcomponentBuilder();
            }
        }

        public final class DataPrivacyFragmentBuilderProvider implements Provider<AndroidInjector.Factory<?>> {
            public DataPrivacyFragmentBuilderProvider(MainActivitySubcomponentImpl subcomponent) {
            }

            @Override
            public AndroidInjector.Factory<?> get() {
                // Leads to DataPrivacyFragmentInjector and its AppModuleProvider.
                return new DataPrivacyFragmentSubcomponentBuilder();
            }
        }

        public final class ImprintFragmentBuilderProvider implements Provider<AndroidInjector.Factory<?>> {
            public ImprintFragmentBuilderProvider(MainActivitySubcomponentImpl subcomponent) {
            }

            @Override
            public AndroidInjector.Factory<?> get() {
                // Leads to the stateless ImprintFragmentInjector.
                return new ImprintFragmentSubcomponentBuilder();
            }
        }
    }

    /**
     * Declared on AppComponent itself rather than inside the activity subcomponent, so the
     * receiver injector it builds has no activity or ProgressRepositoryFactory to draw on.
     */
    public final class PendingExerciseBroadcastReceiverSubcomponentBuilder extends PendingExerciseReceiverComponent {

        /**
         * Set by seedInstance and checked by build(); the injector gets the receiver later through
         * inject(Object).
         */
        public PendingExerciseBroadcastReceiver receiver;

        @Override
        public final AndroidInjector build() {
            // build() before seedInstance throws IllegalStateException naming
            // PendingExerciseBroadcastReceiver.
            if (receiver == null) {
                throw new IllegalStateException(ErrorMessages.withClassName(PendingExerciseBroadcastReceiver.class, new StringBuilder(), " must be set"));
            }

            // A new injector per build; it is an inner class of AppComponent and reads
            // alarmSchedulerProvider when it injects.
            return new PendingExerciseBroadcastReceiverInjector();
        }

        @Override
        public final void seedInstance(PendingExerciseBroadcastReceiver instance) {
            PendingExerciseBroadcastReceiver reference = (PendingExerciseBroadcastReceiver) instance;
            // Throws NullPointerException on a null receiver before the field is touched.
            reference.getClass();
            this.receiver = reference;
        }
    }

    /**
     * Read by DiagnosisChangerFragmentInjector and by every exercise-flow ExerciseOverviewProvider
     * at the time each injector is built.
     */
    public Provider activeTrainingRepositoryProvider;

    /**
     * Read on every receiver injection and at construction of the DiagnosisChanger and
     * ProfileAndSettings injectors; must be non-null before a receiver is injected, or get()
     * throws NullPointerException.
     */
    public Provider alarmSchedulerProvider;

    /**
     * Read by MainActivitySubcomponentImpl's constructor for the IdProvider passed to
     * viewModelFactory.
     */
    public Provider userActivityBoxProvider;

    /**
     * Read once per subcomponent for progressRepositoryFactory.
     */
    public Provider exerciseProgressBoxProvider;

    /**
     * Passed to viewModelFactory when the subcomponent is built.
     */
    public RepositoryProvider repositoryProvider;

    /**
     * Passed to viewModelFactory when the subcomponent is built.
     */
    public NetworkMonitorProvider networkMonitorProvider;

    /**
     * Every instruction ServiceFactory in the subcomponent is built over this provider.
     */
    public Provider exerciseInstructionRepetitionsBoxProvider;

    /**
     * Read by the ExerciseFinished, InstructionVideo, ExerciseQuestion and PerformExercise
     * injectors; distinct from profileProvider although both have type ProfileProvider.
     */
    public ProfileProvider exerciseProfileProvider;

    /**
     * Read by DownloadFilesFragmentInjector as the last argument of DownloadHelperProvider.
     */
    public StoreProvider storeProvider;

    public MainActivityBuilderProvider mainActivityBuilderProvider;

    public BootReceiverBuilderProvider bootReceiverBuilderProvider;

    public PendingExerciseBroadcastReceiverBuilderProvider pendingExerciseBroadcastReceiverBuilderProvider;

    public Factory<Application> instanceFactory;

    public ServiceProvider serviceProvider;

    public ServiceProvider secondaryServiceProvider;

    /**
     * One of the most widely read fields: many injectors and viewModelFactory take it at
     * construction.
     */
    public Provider resourceProvider;

    public Provider boxStoreProvider;

    public Provider userDataBoxProvider;

    public Provider diagnosisEntityBoxProvider;

    /**
     * The most widely read field: the subcomponent constructor and most fragment injectors take
     * it, several of them in two parameter slots.
     */
    public Provider userInformationRepositoryProvider;

    public Provider reminderTimeBoxProvider;

    /**
     * Read by the ProfileAndSettings and Overview injectors.
     */
    public SessionProvider sessionProvider;

    public Provider trainingResultBoxProvider;

    /**
     * Read by the DownloadFiles, Welcome and Report injectors.
     */
    public AppModuleProvider appModuleProvider;

    public Provider sharedPreferencesProvider;

    /**
     * Read by the subcomponent constructor and by most fragment injectors;
     * DataPrivacyFragmentInjector wraps it in an AppModuleProvider.
     */
    public ProfileProvider profileProvider;

    /**
     * Read by the DiagnosisChanger, exercise-flow, Overview, Report, ExerciseVertigoSeverity and
     * ExerciseQuestion injectors.
     */
    public Provider trainingResultRepositoryProvider;

    public Provider exerciseStateBoxProvider;

    public Provider exerciseSetBoxProvider;

    public Provider vertigoSeverityRecordBoxProvider;

    public Provider serverApiProvider;

    public Provider accountApiProvider;

    /**
     * Read by the subcomponent constructor and by the DownloadFiles, ProfileAndSettings and
     * Welcome injectors, directly or through a DownloadHelper.
     */
    public Provider networkRepositoryProvider;

    /**
     * Read by the vertigo-severity, question, report and welcome injectors.
     */
    public Provider vertigoSeverityRepositoryProvider;

    public Provider trainingResultSelectorProvider;

    /**
     * Reads alarmSchedulerProvider on each inject call rather than at construction, so it always
     * sees the field's current value. A non-BootReceiver argument or a provider yielding something
     * other than an AlarmScheduler fails with ClassCastException.
     */
    public final class BootReceiverInjector implements AndroidInjector {
        @Override
        public final void inject(Object instance) {
            ((BootReceiver) instance).exerciseNotificationManager = (AlarmScheduler) alarmSchedulerProvider.get();
        }
    }

    public final class BootReceiverSubcomponentBuilder extends BootReceiverComponent {

        public BootReceiver receiver;

        @Override
        public final AndroidInjector build() {
            // build() before seedInstance throws IllegalStateException naming BootReceiver.
            if (receiver == null) {
                throw new IllegalStateException(ErrorMessages.withClassName(BootReceiver.class, new StringBuilder(), " must be set"));
            }

            // A new injector per build, without fields of its own.
            return new BootReceiverInjector();
        }

        @Override
        public final void seedInstance(BootReceiver instance) {
            BootReceiver reference = (BootReceiver) instance;
            // Throws NullPointerException on a null receiver, so receiver is never seeded with
            // null.
            reference.getClass();
            this.receiver = reference;
        }
    }


    /**
     * Same shape as BootReceiverInjector: alarmSchedulerProvider is read, and get() called, on
     * every injection.
     */
    public final class PendingExerciseBroadcastReceiverInjector implements AndroidInjector {

        @Override
        public final void inject(Object instance) {
            ((PendingExerciseBroadcastReceiver) instance).exerciseNotificationManager = (AlarmScheduler) alarmSchedulerProvider.get();
        }
    }

    /**
     * Entry point for the activity: seeded with the MainActivity, it builds the subcomponent that
     * owns every fragment builder and injector above.
     */
    public final class MainActivitySubcomponentBuilder extends MainActivityComponent {

        /**
         * Copied into MainActivitySubcomponentImpl.activity by the subcomponent constructor.
         */
        public MainActivity activity;

        @Override
        public final AndroidInjector build() {
            // build() before seedInstance throws IllegalStateException naming MainActivity, before
            // any AppComponent field is read.
            if (activity == null) {
                throw new IllegalStateException(ErrorMessages.withClassName(MainActivity.class, new StringBuilder(), " must be set"));
            }

            // Each call creates a new subcomponent with its own ProgressRepositoryFactory and
            // ViewModelFactory, reading the AppComponent fields as they stand at that moment.
            return new MainActivitySubcomponentImpl(this);
        }

        @Override
        public final void seedInstance(MainActivity instance) {
            MainActivity reference = (MainActivity) instance;
            // Throws NullPointerException for a null activity, so a built subcomponent never
            // carries a null activity.
            reference.getClass();
            this.activity = reference;
        }
    }
}
