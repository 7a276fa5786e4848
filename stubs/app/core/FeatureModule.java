package app.core;

/**
 * Stand-in for the general feature module of the welletix module framework (as OneDayModule,
 * OneTimeModule and RtotPopupModule in stubs/com/welletix): ModuleLoader only builds it with the
 * no-arg constructor and lists it; it calls no member.
 */
public class FeatureModule {
}
