/*
 * Lists template style categories; each constant stores a lower-case text label, and the label for
 * HIGH_FASHION uses a space where the constant name has an underscore.
 */
package app.game.level;

public enum TemplateStyle {
    ARTSY("artsy"),
    SEXY("sexy"),
    CASUAL("casual"),
    FORMAL("formal"),
    CHIC("chic"),
    SPORTY("sporty"),
    SUMMER("summer"),
    WINTER("winter"),
    SPECIAL("special"),
    ELEGANT("elegant"),
    VIBRANT("vibrant"),
    EXOTIC("exotic"),
    PUNK("punk"),
    GOTHIC("gothic"),
    RETRO("retro"),
    HIGH_FASHION("high fashion"),
    SIMPLE("simple"),
    CUTE("cute");

    public final String label;

    TemplateStyle(String str) {
        this.label = str;
    }
}
