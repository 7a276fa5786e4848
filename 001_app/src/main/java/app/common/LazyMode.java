/*
 * Plain enum of three constants, with no fields or methods of its own.
 */
package app.common;

public enum LazyMode {
   SYNCHRONIZED,
   PUBLICATION,
   NONE;
}
