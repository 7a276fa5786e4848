/*
 * Four decoration categories, each with a lowercase label that matches its constant name.
 */
package app.avatar.image;

public enum DecorationCategory {
   CLOTHES("clothes"),
   FEATURE("feature"),
   STICKER("sticker"),
   DECORATION("decoration");

   public final String label;

   private DecorationCategory(String label) {
      this.label = label;
   }
}
