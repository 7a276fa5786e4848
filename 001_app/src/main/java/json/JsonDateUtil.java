/*
 * Converts between date strings and Date objects through the shared formatter's DateFormat. Null
 * input and parse failures are both reported as JSONException.
 */
package json;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;

import org.json.JSONException;

public abstract class JsonDateUtil {
    public static final ThreadLocalDateFormat formatter;

    static {
        formatter = new ThreadLocalDateFormat(0);
    }

    public static Date parseDate(final String date) throws JSONException {
        if (date == null) {
            throw new JSONException("date cannot be null");
        } else {
            try {
                return ((DateFormat) JsonDateUtil.formatter.get()).parse(date);
            } catch (final ParseException ex) {
                // Only the parse exception's message is kept; its stack trace and error offset are
                // dropped.
                throw new JSONException(ex.getMessage());
            }
        }
    }

    public static String formatDate(final Date date) throws JSONException {
        if (date == null) {
            throw new JSONException("date cannot be null");
        } else {
            return ((DateFormat) JsonDateUtil.formatter.get()).format(date);
        }
    }
}
