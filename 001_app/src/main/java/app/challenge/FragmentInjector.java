package app.challenge;

// Implemented by the component that HiltFragmentBase casts its generated component to.
public interface FragmentInjector {
}
