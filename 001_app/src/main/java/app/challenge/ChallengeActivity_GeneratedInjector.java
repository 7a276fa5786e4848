package app.challenge;

// Hilt's injector entry for ChallengeActivity: the hand-written activity component (app.di.HiltComponents) implements it.
public interface ChallengeActivity_GeneratedInjector {
}
