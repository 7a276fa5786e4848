/*
 * Subclasses supply an error reporter; getItems yields an empty list unless overridden.
 */
package json;

import reporting.ErrorReporter;

import java.util.Collection;
import java.util.Collections;

public abstract class JsonSource {
    public Collection getItems(final ErrorReporter reporter) {
        return Collections.emptyList();
    }

    public abstract ErrorReporter getBase();
}
