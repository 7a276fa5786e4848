/*
 * Plain mutable avatar record whose numeric fields are primitives, so it cannot hold the nulls the
 * table allows.
 */
package app.sticker.ui;

public final class AvatarRecord {

  public String uuid;

  public int style;

  public int gender;

  public long updateTime;

  public String unitsJson;

  public String clothesJson;

  public long selectedTime;

  public String clothesColorJson;

  public String unitClothesColorJson;
}
