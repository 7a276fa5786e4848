package com.unity3d.ads.diagnostic;

/** Stand-in for the Unity Ads diagnostic event message: only its string tags. */
public final class TaggedEvent {
    public TagMap stringTags = TagMap.emptyMap();

    public TaggedEvent() {
    }

    public TaggedEvent(TaggedEvent other) {
        this.stringTags = other.stringTags;
    }
}
