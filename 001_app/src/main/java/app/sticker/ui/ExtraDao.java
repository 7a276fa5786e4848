package app.sticker.ui;

import mobi.elmerio.libmoji.db.AvatarDB;
import mobi.elmerio.libmoji.db.ExtraDbInfo;

/**
 * The extra table's DAO; the query runs in StickerPageController built on the database.
 */
public final class ExtraDao {
  private final StickerPageController queries;

  public ExtraDao(AvatarDB database) {
    this.queries = new StickerPageController(database);
  }

  /** The row whose data_key is "uuid": the selected avatar's uuid, or null. */
  public ExtraDbInfo getSelectedAvatarExtra() {
    return queries.loadExtraInfo();
  }
}
