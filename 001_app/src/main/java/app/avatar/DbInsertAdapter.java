/*
 * Writes profile, purchase and video_unlock rows through one Room insertion adapter type. Each
 * instance serves a single table, chosen by kind when it is built. Room compiles the statement
 * from createQuery and then calls bind with each row, so the two switches must pick the same table
 * for a given kind.
 */
package app.avatar;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import mobi.elmerio.selvolix.coin.db.ProfileDbInfo;
import mobi.elmerio.selvolix.coin.db.PurchaseDbInfo;
import mobi.elmerio.selvolix.coin.db.VideoUnlockDbInfo;

/**
 * Inserts one row of PurchaseDb; kind picks the table: 0 profile, 1 purchase, 2 video_unlock. A null
 * _id lets the table assign the next one; a profile row read back keeps its _id, so storing it again
 * replaces it.
 */
public final class DbInsertAdapter extends EntityInsertionAdapter<Object> {
  /**
   * Fixed at construction. Only 0 and 1 are matched explicitly; any other value, for example 2 or
   * 7, falls to the video_unlock branch in both methods.
   */
  public final int kind;

  public DbInsertAdapter(RoomDatabase database, int kind) {
    super(database);
    this.kind = kind;
  }

  @Override
  protected String createQuery() {
    switch (kind) {
      case 0:
        // OR REPLACE lets a profile row with an existing _id overwrite the stored one.
        return "INSERT OR REPLACE INTO `profile` (`subscribe`,`total_coin`,`subscribe_pro_clothes`,`subscribe_no_ads`,`_id`) VALUES (?,?,?,?,?)";
      case 1:
        // OR ABORT makes a purchase row with a conflicting _id fail instead of replacing the
        // existing row.
        return "INSERT OR ABORT INTO `purchase` (`unit_type`,`unit_id`,`_id`) VALUES (?,?,?)";
      default:
        return "INSERT OR ABORT INTO `video_unlock` (`unit_type`,`unit_id`,`unlock_state`,`_id`) VALUES (?,?,?,?)";
    }
  }

  @Override
  protected void bind(SupportSQLiteStatement statement, Object row) {
    switch (kind) {
      case 0: {
        // The row must be of the type that matches kind, or this cast throws ClassCastException.
        ProfileDbInfo entity = (ProfileDbInfo) row;
        if (entity.getSubscribe() == null) statement.bindNull(1); else statement.bindLong(1, entity.getSubscribe());
        if (entity.getTotalCoin() == null) statement.bindNull(2); else statement.bindLong(2, entity.getTotalCoin());
        if (entity.getSubscribeProClothes() == null) statement.bindNull(3); else statement.bindLong(3, entity.getSubscribeProClothes());
        if (entity.getSubscribeNoAds() == null) statement.bindNull(4); else statement.bindLong(4, entity.getSubscribeNoAds());
        // Positions follow the column list, so _id comes last: fifth here, third for purchase and
        // fourth for video_unlock.
        if (entity.id == null) statement.bindNull(5); else statement.bindLong(5, entity.id);
        return;
      }
      case 1: {
        PurchaseDbInfo entity = (PurchaseDbInfo) row;
        if (entity.getUnitType() == null) statement.bindNull(1); else statement.bindString(1, entity.getUnitType());
        if (entity.getUnitId() == null) statement.bindNull(2); else statement.bindString(2, entity.getUnitId());
        if (entity.id == null) statement.bindNull(3); else statement.bindLong(3, entity.id);
        return;
      }
      default: {
        // The default branch binds four values to match the four placeholders of the video_unlock
        // query.
        VideoUnlockDbInfo entity = (VideoUnlockDbInfo) row;
        if (entity.getUnitType() == null) statement.bindNull(1); else statement.bindString(1, entity.getUnitType());
        if (entity.getUnitId() == null) statement.bindNull(2); else statement.bindString(2, entity.getUnitId());
        if (entity.getUnlockState() == null) statement.bindNull(3); else statement.bindLong(3, entity.getUnlockState());
        if (entity.id == null) statement.bindNull(4); else statement.bindLong(4, entity.id);
      }
    }
  }
}
