package app.voting;

// Hilt's injector entry for WorkVotingActivity: the hand-written activity component (app.di.HiltComponents) implements it.
public interface WorkVotingActivity_GeneratedInjector {
}
