package app.challenge;

// Implemented by the component that HiltFragmentBaseVariant casts its generated component to.
public interface FragmentVariantInjector {
}
