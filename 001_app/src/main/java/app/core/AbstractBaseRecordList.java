/*
 * Abstract subclass of BaseEntry that declares no members of its own.
 */
package app.core;

public abstract class AbstractBaseRecordList extends BaseEntry {
}
