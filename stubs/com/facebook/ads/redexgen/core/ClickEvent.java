// Stand-in for a missing internal of the bundled ad SDK (not served by any registry): only the
// members that the SDK code in 002_redexgen calls.
package com.facebook.ads.redexgen.core;

import java.util.ArrayList;
import java.util.List;

/** A click to report: its id, name and extra text, with the clicks it leads to as children. */
public class ClickEvent {
    public final int id;
    public final String name;
    public final String extra;
    public final List<ClickEvent> children = new ArrayList<>();
    public ClickEvent(String name) { this(0, name, null); }
    public ClickEvent(int id, String name, String extra) {
        this.id = id;
        this.name = name;
        this.extra = extra;
    }
    public void addChild(ClickEvent child) { this.children.add(child); }
}
