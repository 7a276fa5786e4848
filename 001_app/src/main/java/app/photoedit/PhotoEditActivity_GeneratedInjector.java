package app.photoedit;

// Hilt's injector entry for PhotoEditActivity: the hand-written activity component (app.di.HiltComponents) implements it.
public interface PhotoEditActivity_GeneratedInjector {
}
