/*
 * Builds either the perform screen's view model or the rating screen's, from one Factory class,
 * picked by the id given at construction. The three providers change meaning with the id. For id 2
 * they must yield the player, the playlist factory and the diagnosis repository. For any other id
 * they must yield resources, the severity repository and user information. Each get builds a new
 * view model.
 */
package summary;

import app.repository.DiagnosisRepository;
import app.repository.UserInformationRepository;
import app.repository.VertigoSeverityRepository;
import app.resources.ResourceProvider;
import de.ji.schwabe.tebonin.ui.vertigoseverity.VertigoSeverityRatingViewModel;
import player.PlayerControl;
import playlist.PlaylistFactory;
import ui.exercise.perform.PerformExerciseViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * id 2 the perform screen's view model, any other the vertigo-severity rating's.
 */
public final class SummaryProvider implements Factory {
    public final Provider first;
    public final Provider second;
    public final Provider third;
    public final int id;

    public SummaryProvider(Provider first, Provider second, Provider third, int id) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.id = id;
    }

    @Override
    public Object get() {
        // Only id 2 has its own case; 0, 1 or any other value builds the rating view model.
        switch (id) {
            case 2:
                return new PerformExerciseViewModel((PlayerControl) first.get(), (PlaylistFactory) second.get(), (DiagnosisRepository) third.get());
            default:
                return new VertigoSeverityRatingViewModel((ResourceProvider) first.get(), (VertigoSeverityRepository) second.get(), (UserInformationRepository) third.get());
        }
    }
}
