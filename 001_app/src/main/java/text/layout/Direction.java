package text.layout;

/**
 * Direction of the ticker animation.
 */
public enum Direction {

    /**
     * Will choose the best route for a given change.
     */
    ANY,

    /**
     * Will scroll the text upwards.
     */
    UP,

    /**
     * Will scroll the text down
     */
    DOWN
}
