package app.clothes.data;

import java.util.Map;

/**
 * Clothes items held in two maps, itemsById and itemsByType.
 */
public final class ClothesIndex {
  public Map<String, ClothesGroupMap> itemsById;
  public Map itemsByType;

  /** itemsById under the name the editor uses: the clothes group of each unit id. */
  public Map getGroups() {
    return itemsById;
  }
}
