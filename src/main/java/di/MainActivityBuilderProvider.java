/*
 * Dagger provider for the MainActivity injector factory, which it makes as an inner builder of the
 * AppComponent it holds.
 */
package di;

import dagger.android.AndroidInjector;

import javax.inject.Provider;

/**
 * Hands out a new builder of the MainActivity injector on each get().
 */
public final class MainActivityBuilderProvider implements Provider<AndroidInjector.Factory<?>> {
    public final AppComponent component;

    public MainActivityBuilderProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public AndroidInjector.Factory<?> get() {
        // Qualified inner-class creation: the builder can only be made from an AppComponent
        // instance and reaches that instance's state.
        return component.new MainActivitySubcomponentBuilder();
    }
}
