/*
 * Reusable Room statement that deletes the avatars rows whose uuid matches its single bound
 * parameter.
 */
package app.sticker.ui;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAvatarStatement extends SharedSQLiteStatement {

  @Override
  public final String createQuery() {
    return "DELETE FROM avatars WHERE uuid =?";
  }

  public DeleteAvatarStatement(RoomDatabase database) {
    super(database);
  }
}
