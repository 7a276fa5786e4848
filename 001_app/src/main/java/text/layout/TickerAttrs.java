/*
 * Static array of fourteen attribute resource ids in ascending order, the order
 * obtainStyledAttributes expects of a styleable array.
 */
package text.layout;

public abstract class TickerAttrs {

    public static final int[] STYLEABLE_IDS = {
        16842804,
        16842901,
        16842903,
        16842904,
        16842927,
        16843087,
        16843105,
        16843106,
        16843107,
        16843108,
        2130969822,
        2130969823,
        2130969824,
        2130969825,
    };
}
