/*
 * Unchecked exception type with no fields or constructors beyond the implicit default.
 */
package app.core;

public final class ConfigException extends RuntimeException {}
