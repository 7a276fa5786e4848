/*
 * Abstract layer over AbstractOptionBase that adds no fields or methods of its own.
 */
package app.core;

public abstract class AbstractOption extends AbstractOptionBase {
}
