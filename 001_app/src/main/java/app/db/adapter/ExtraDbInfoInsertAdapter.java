/*
 * A Room insertion adapter that writes one ExtraDbInfo into the extra table by binding its key,
 * value and id to the three placeholders of a fixed statement.
 */
package app.db.adapter;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import mobi.elmerio.libmoji.db.ExtraDbInfo;

/**
 * Inserts one extra row; a null _id lets the table assign the next one.
 */
public final class ExtraDbInfoInsertAdapter extends EntityInsertionAdapter<ExtraDbInfo> {

  public ExtraDbInfoInsertAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  protected String createQuery() {
    // OR ABORT makes a constraint conflict, such as a duplicate _id, fail the statement and undo
    // its changes.
    return "INSERT OR ABORT INTO `extra` (`data_key`,`data_value`,`_id`) VALUES (?,?,?)";
  }

  @Override
  protected void bind(SupportSQLiteStatement statement, ExtraDbInfo entity) {
    // Placeholder indexes start at 1 and follow the column order in the query: 1 is data_key, 2 is
    // data_value and 3 is _id.
    if (entity.dataKey == null) statement.bindNull(1); else statement.bindString(1, entity.dataKey);
    if (entity.dataValue == null) statement.bindNull(2); else statement.bindString(2, entity.dataValue);
    if (entity.id == null) statement.bindNull(3); else statement.bindLong(3, entity.id);
  }
}
