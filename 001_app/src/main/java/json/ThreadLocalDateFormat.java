package json;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

/**
 * One date format per thread (SimpleDateFormat is not thread safe) for JsonDateUtil: ISO 8601 in
 * UTC with milliseconds, as the log JSON carries dates.
 */
public final class ThreadLocalDateFormat extends ThreadLocal<DateFormat> {
    public final int kind;

    public ThreadLocalDateFormat(int kind) {
        this.kind = kind;
    }

    @Override
    protected DateFormat initialValue() {
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }
}
