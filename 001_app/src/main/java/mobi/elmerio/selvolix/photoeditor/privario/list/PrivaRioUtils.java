/*
 * Declares an empty final class with no members.
 */
package mobi.elmerio.selvolix.photoeditor.privario.list;

public final class PrivaRioUtils {
}
