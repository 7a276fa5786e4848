/*
 * Final subclass of BaseSettingsRecord that declares no members of its own.
 */
package app.core;

public final class SettingsRecord extends BaseSettingsRecord {
}
