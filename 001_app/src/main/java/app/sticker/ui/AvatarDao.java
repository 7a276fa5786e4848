package app.sticker.ui;

import mobi.elmerio.libmoji.db.AvatarDB;
import app.avatar.AvatarInsertionAdapter;
import mobi.elmerio.libmoji.db.NullableAvatarDbInfo;

/**
 * The avatars table's DAO: the database it runs on, its insert and update adapters, and the
 * by-uuid lookup, which AvatarRepository2 built on the database runs.
 */
public final class AvatarDao {
  public final Object database;
  public final Object insertionAdapter;
  public final Object updateAdapter;
  private final AvatarRepository2 queries;

  public AvatarDao(AvatarDB database) {
    this.database = database;
    this.insertionAdapter = new AvatarInsertionAdapter(database);
    this.updateAdapter = new AvatarEntityAdapter(database, 0);
    this.queries = new AvatarRepository2(database);
  }

  public NullableAvatarDbInfo findByUuid(String uuid) {
    return queries.findAvatarByUuid(uuid);
  }
}
