/*
 * Another static holder: one raw-typed ArrayList shared by every user of ListRegistry.list.
 */
package app.core;

import java.util.ArrayList;

public abstract class ListRegistry {

    public static final ArrayList list = new ArrayList();
}
