/*
 * Holds a single static, raw-typed ArrayList shared across the process and mutable by any caller.
 */
package app.core;

import java.util.ArrayList;

public abstract class ItemRegistry {
    public static final ArrayList items = new ArrayList();
}
