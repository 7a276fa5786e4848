// Stand-in for an optional feature module of the welletix module framework (com.welletix, not served by
// any registry; only its facade types are in the app). The app's ModuleLoader only builds it with the
// no-arg constructor and lists it; it calls no member.
package com.welletix.module.rtotpopup;

public class RtotPopupModule {
}
