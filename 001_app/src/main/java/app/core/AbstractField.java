/*
 * Abstract extension of AbstractFieldBase with an empty body; everything is inherited.
 */
package app.core;

public abstract class AbstractField extends AbstractFieldBase {
}
