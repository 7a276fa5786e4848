/*
 * Declares an empty marker interface with no members to implement.
 */
package app.photo.preview;

public interface ProfileMarker {}
