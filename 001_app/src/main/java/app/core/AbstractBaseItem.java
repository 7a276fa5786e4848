/*
 * Abstract subclass of BaseModel that declares no members of its own.
 */
package app.core;

public abstract class AbstractBaseItem extends BaseModel {
}
