package androidx.databinding;

/**
 * The data binding component that bindings receive; the app declares no binding adapters that need
 * an instance, so it has no members.
 */
public interface DataBindingComponent {
}
