/*
 * Empty abstract subclass of AbstractBaseRecordList, declaring no fields or methods.
 */
package app.core;

public abstract class AbstractSpacingDecoration extends AbstractBaseRecordList {}
