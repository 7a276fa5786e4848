package app.persistence;

/**
 * A step run against an open database (the transport store's SQLiteEventStore.Function, which is
 * package-private in Datatransport): apply gets the SQLiteDatabase and gives the step's result.
 */
public interface DatabaseFunction {
    Object apply(Object arg);
}
