package app.profile;

// Hilt's injector entry for WorkDetailActivity: the hand-written activity component (app.di.HiltComponents) implements it.
public interface WorkDetailActivity_GeneratedInjector {
}
