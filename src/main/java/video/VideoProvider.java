/*
 * The factory for the instruction video view model. Each get reads all four providers, left to
 * right in constructor order, casts them and builds a new InstructionVideoViewModel, so no
 * instance is kept between calls. A provider passed in the wrong position compiles and only fails
 * at its cast.
 */
package video;

import app.preferences.MaintenancePreferences;
import app.repository.RepetitionsHolder;
import app.resources.ResourceProvider;
import app.ui.video.InstructionVideoViewModel;
import player.PlayerControl;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds the instruction video screen's view model.
 */
public final class VideoProvider implements Factory {
    public final Provider flagStore;
    public final Provider player;
    public final Provider repetitions;
    public final Provider resources;

    public VideoProvider(Provider flagStore, Provider player, Provider repetitions, Provider resources) {
        this.flagStore = flagStore;
        this.player = player;
        this.repetitions = repetitions;
        this.resources = resources;
    }

    @Override
    public Object get() {
        return new InstructionVideoViewModel((MaintenancePreferences) flagStore.get(), (PlayerControl) player.get(), (RepetitionsHolder) repetitions.get(), (ResourceProvider) resources.get());
    }
}
