package mobi.elmerio.selvolix.peripheral

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.clothes2.ClothesSelectionState as AvatarInfo
import app.prefs.PreferenceUtils
import app.privario.EditorViewHolder
import app.selvolix.dialog.CustomTShirtFragment
import app.selvolix.dialog.PeripheralGoodDialog
import mobi.elmerio.selvolix.R
import mobi.elmerio.selvolix.activity.MainActivity
import mobi.elmerio.selvolix.camera.systemphoto.SystemPhotoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import standin.server.AppServerStandIn
import java.util.concurrent.TimeUnit

/** The custom T-shirt: the goods promo opens the T-shirt page; its photo comes from the photo picker. */
@RunWith(RobolectricTestRunner::class)
class CustomTShirtTest {

    companion object {
        @JvmStatic @BeforeClass fun pointAtServer() { AppServerStandIn().start().pointAppHere() }
    }

    @Test
    fun thePromoOpensTheTShirtPageAndAPickedPhotoComesBack() {
        val avatar = AvatarInfo()
        EditorViewHolder.saveAvatarInfo(avatar)
        EditorViewHolder.getInstance().updateAvatarInfo(avatar)
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent().putExtra("from", "App_Open")).setup().get()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val promo = PeripheralGoodDialog().apply { arguments = Bundle().apply { putInt("dialog_type_key", 1) } }
        promo.show(main.supportFragmentManager)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(main.getString(R.string.create_your_own_custom_t_shirts), promo.tvCustomTitle.text.toString())
        assertTrue(PreferenceUtils.getBoolean("PeripheralGood", "hasShow", false))
        promo.tvViewBtn.performClick()
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertTrue(main.supportFragmentManager.fragments.any { it is CustomTShirtFragment })

        val picker = Robolectric.buildActivity(CustomSystemPhotoActivity::class.java).setup().get()
        picker.onItemSelected(null, 0)
        val system = shadowOf(picker).nextStartedActivity
        assertEquals(SystemPhotoActivity::class.java.name, system.component!!.className)
        shadowOf(picker).receiveResult(system, Activity.RESULT_OK, Intent().putExtra("image_url", "content://media/7.jpg"))
        assertTrue(picker.isFinishing)
        assertEquals("content://media/7.jpg", shadowOf(picker).resultIntent.getStringExtra("system_photo_key"))
    }
}
