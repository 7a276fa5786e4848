package app.challenge;

// Hilt's injector entry for CutPhotoActivity: the hand-written activity component (app.di.HiltComponents) implements it.
public interface CutPhotoActivity_GeneratedInjector {
}
