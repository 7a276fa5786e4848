package app.challenge;

// Hilt's injector entry for ChallengeTopicActivity: the hand-written activity component (app.di.HiltComponents) implements it.
public interface ChallengeTopicActivity_GeneratedInjector {
}
