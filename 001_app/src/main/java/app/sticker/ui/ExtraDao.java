package app.sticker.ui;

import mobi.elmerio.libmoji.db.AvatarDB;
import mobi.elmerio.libmoji.db.ExtraDbInfo;

/**
 * The extra table's DAO; the query runs in StickerPageController built on the database.
 */
public final class ExtraDao {
  private final StickerPageController queries;
  public final Object database;
  public final Object insertionAdapter;
  public final Object updateAdapter;

  public ExtraDao(AvatarDB database) {
    this.database = database;
    this.insertionAdapter = new app.db.adapter.ExtraDbInfoInsertAdapter(database);
    this.updateAdapter = new AvatarEntityAdapter(database, 1);
    this.queries = new StickerPageController(database);
  }

  /** The row whose data_key is "uuid": the selected avatar's uuid, or null. */
  public ExtraDbInfo getSelectedAvatarExtra() {
    return queries.loadExtraInfo();
  }

  /** getSelectedAvatarExtra under the name EditorViewHolder calls. */
  public ExtraDbInfo getExtraDbInfo() {
    return getSelectedAvatarExtra();
  }
}
