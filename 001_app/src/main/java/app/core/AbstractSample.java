/*
 * Abstract extension of AbstractSampleBase that declares no fields or methods at all.
 */
package app.core;

public abstract class AbstractSample extends AbstractSampleBase {
}
