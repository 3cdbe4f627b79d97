/*
 * Dagger provider for the BootReceiver injector factory, which it makes as an inner builder of the
 * AppComponent it holds.
 */
package di;

import dagger.android.AndroidInjector;

import javax.inject.Provider;

/**
 * Hands out a new builder of the BootReceiver injector on each get().
 */
public final class BootReceiverBuilderProvider implements Provider<AndroidInjector.Factory<?>> {
    public final AppComponent component;

    public BootReceiverBuilderProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public AndroidInjector.Factory<?> get() {
        // Qualified inner-class creation: the builder can only be made from an AppComponent
        // instance and reaches that instance's state.
        return component.new BootReceiverSubcomponentBuilder();
    }
}
