/*
 * Holds ClothesTagInfo entries keyed by strings in its public groups map.
 */
package app.clothes.data;

import java.util.Map;

public final class ClothesGroupMap
{
  public Map<String, ClothesTagInfo> groups;
}
