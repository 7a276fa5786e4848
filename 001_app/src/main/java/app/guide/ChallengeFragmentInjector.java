package app.guide;

// Implemented by the component that InjectableFragment casts its generated component to.
public interface ChallengeFragmentInjector {
}
