/*
 * Plain data holder: integer category and priority, plus a text label.
 */
package app.clothes.data;

public final class ClothesTagInfo
{
    public int category;
    public int priority;
    public String label;
}
