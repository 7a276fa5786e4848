package app.home;

// Hilt's injector entry for MainActivity: the hand-written activity component (app.di.HiltComponents) implements it.
public interface MainActivity_GeneratedInjector {
}
