/*
 * Empty abstract subclass of AbstractDataBase, two levels below AbstractPolicy.
 */
package app.core;

public abstract class SaveMediaTask extends AbstractDataBase {}
