package app.codec;

/** How the install-referrer call writes its parcels (ReferrerServiceProxy). */
public final class ParcelCodecs {
    private ParcelCodecs() {
    }

    /** The flags a parcelled value is written with: none (not a return value). */
    public static final int flag = 0;
}
