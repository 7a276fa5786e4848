package formats;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * The release-date format of the clothes config ("20200115"), shared by the parsers (the same
 * format MapItemParser reads release dates with).
 */
public final class DateFormats {
    public static final SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());

    private DateFormats() {
    }
}
