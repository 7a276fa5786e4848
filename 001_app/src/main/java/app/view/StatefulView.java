package app.view;

/** A view whose state (a selection and a count) ViewStateHolder keeps; the holder needs only the view. */
public interface StatefulView {
}
