package app.voting;

// Hilt's injector entry for WorkEditVotingActivity: the hand-written activity component (app.di.HiltComponents) implements it.
public interface WorkEditVotingActivity_GeneratedInjector {
}
