package com.unity3d.ads.diagnostic;

/**
 * Stand-in for the Unity Ads diagnostic event's builder: instance is the message being built;
 * copyOnWrite gives the builder its own copy before the first edit.
 */
public final class TaggedEventBuilder {
    public Object instance = new TaggedEvent();
    private boolean copied;

    public void copyOnWrite() {
        if (!copied) {
            instance = new TaggedEvent((TaggedEvent) instance);
            copied = true;
        }
    }
}
