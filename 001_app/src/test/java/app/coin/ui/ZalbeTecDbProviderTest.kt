/*
 * Checks that every ZalbeTecDbProvider hands out the same database, and that two rows inserted off
 * the main thread come back through the DAO's LiveData in insert order with ids 1 and 2.
 */
package app.coin.ui

import androidx.lifecycle.Observer
import org.robolectric.RuntimeEnvironment
import app.di.BaseApplication
import mobi.elmerio.selvolix.zalbetec.repo.localdb.ZalbeTecDbInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class ZalbeTecDbProviderTest {
    @Test
    fun savedDiyStickersComeBackFromTheSharedDatabase() {
        // The provider builds its database from this context, so it must be set first.
        BaseApplication.context = RuntimeEnvironment.getApplication()
        val db = ZalbeTecDbProvider().database
        assertSame(db, ZalbeTecDbProvider().database)
        // The inserts run on a worker thread, and get() blocks until both are done.
        Executors.newSingleThreadExecutor().submit {
            db.zalbeTecDao().insert(ZalbeTecDbInfo("a"))
            db.zalbeTecDao().insert(ZalbeTecDbInfo("b"))
        }.get()

        var rows: List<ZalbeTecDbInfo>? = null
        db.zalbeTecDao().getAll().observeForever(Observer { rows = it })
        // Polls up to 50 times with 50 ms sleeps, about 2.5 seconds, idling the main looper each
        // time so the observer can receive the query result.
        for (i in 0 until 50) {
            shadowOf(Looper.getMainLooper()).idle()
            if (rows != null) break
            Thread.sleep(50)
        }
        assertEquals(listOf("a", "b"), rows!!.map { it.uuid })
        assertEquals(listOf(1, 2), rows!!.map { it.id })
        db.close()
    }
}
