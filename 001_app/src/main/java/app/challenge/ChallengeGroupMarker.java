/*
 * An empty marker interface; implementing it adds no methods or behavior.
 */
package app.challenge;

public interface ChallengeGroupMarker {
}
