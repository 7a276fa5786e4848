/*
 * Abstract extension of AbstractEntryBase with an empty body, adding no fields or methods.
 */
package app.core;

public abstract class AbstractEntry extends AbstractEntryBase {
}
