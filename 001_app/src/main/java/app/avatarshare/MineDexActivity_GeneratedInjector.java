package app.avatarshare;

// Hilt's injector entry for MineDexActivity: the hand-written activity component (app.di.HiltComponents) implements it.
public interface MineDexActivity_GeneratedInjector {
}
