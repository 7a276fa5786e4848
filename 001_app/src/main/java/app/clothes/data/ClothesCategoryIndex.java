package app.clothes.data;

import java.util.HashMap;
import java.util.List;

public final class ClothesCategoryIndex
{
  public List<ClothesCategory> categories;
  public HashMap<String, ClothesCategory> categoriesByName;

  /** The categories in config order, under the name the avatar loaders read them by. */
  public final List<ClothesCategory> getGroupList() {
    return this.categories;
  }

  /**
   * Before the name map exists, returns a new empty category instead of null; once it exists, a
   * missing name returns null.
   */
  public final ClothesCategory findCategory(String categoryName)
  {
    if (this.categoriesByName != null) {
      return (ClothesCategory)this.categoriesByName.get(categoryName);
    }
    return new ClothesCategory();
  }

  /** The clothes index of a game level's gender: the editor's clothes config of that gender. */
  public static ClothesCategoryIndex forLevel(app.game.level.GameLevelInfo level) {
    return (ClothesCategoryIndex) app.privario.EditorViewHolder.getInstance().getResources(level.isBoy()).getClothes().getValue();
  }
}
