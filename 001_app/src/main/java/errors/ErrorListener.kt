package errors

/** Decides whether an export may go on after an input error; the plain one has no exceptions. */
class ErrorListener
