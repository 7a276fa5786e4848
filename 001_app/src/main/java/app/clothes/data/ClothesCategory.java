package app.clothes.data;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import mobi.elmerio.libmoji.data.clothes.obj.ClothesUIUnitInfo;

public final class ClothesCategory
{
  public List<ClothesUIUnitInfo> units;
  public String name;
  public HashMap<String, ClothesUIUnitInfo> unitsByKey;

  /** The category's name, which callers also name its type ("suit", "viparea", ...). */
  public final String getType()
  {
    return this.name;
  }

  /** The units of this category, which callers also name its clothes list. */
  public final List<ClothesUIUnitInfo> getClothesList()
  {
    return this.units;
  }

  /**
   * Returns null when setUnits has not yet been called or the id is absent.
   */
  public final ClothesUIUnitInfo findUnit(String unitId)
  {
    if (this.unitsByKey != null)
    {
      return (ClothesUIUnitInfo)this.unitsByKey.get(unitId);
    }
    return null;
  }

  /**
   * Rebuilds the id lookup from units; on duplicate ids the later unit wins. A null list throws.
   */
  public final void setUnits(List<ClothesUIUnitInfo> units)
  {
    this.units = units;
    this.unitsByKey = new HashMap<>();
    Iterator localIterator = units.iterator();
    while (localIterator.hasNext())
    {
      ClothesUIUnitInfo unit = (ClothesUIUnitInfo)localIterator.next();
      this.unitsByKey.put(unit.unitID, unit);
    }
  }
}
