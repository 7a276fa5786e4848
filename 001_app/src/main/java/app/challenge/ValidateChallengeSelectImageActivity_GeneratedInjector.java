package app.challenge;

// Hilt's injector entry for ValidateChallengeSelectImageActivity: the hand-written activity component (app.di.HiltComponents) implements it.
public interface ValidateChallengeSelectImageActivity_GeneratedInjector {
}
