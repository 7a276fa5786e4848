/*
 * Drives the goods flows reached from MainActivity under Robolectric. Each test saves a default
 * avatar, builds MainActivity as if opened from "App_Open", shows a PeripheralGoodDialog whose
 * "dialog_type_key" picks the goods page, and clicks the promo's view button. Goods pages are then
 * found by class in the activity's fragment manager. Their sticker sheet, pay sheet and pay result
 * live in the page's own child fragment manager, so each step looks there. Photo picking runs
 * through CustomSystemPhotoActivity, whose results are passed back with receiveResult, and the
 * Photos provider gives it a fixed list of image files as MediaStore rows.
 */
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
import mobi.elmerio.selvolix.camera.CameraActivity
import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import androidx.recyclerview.widget.RecyclerView
import app.selvolix.dialog.CustomAvatarDialog
import app.selvolix.dialog.GoodDetailDialog
import app.selvolix.dialog.GoodPayResultDialog
import app.selvolix.dialog.PayConfirmSheet
import androidx.fragment.app.DialogFragment
import org.junit.Assert.assertNotNull
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowContentResolver
import java.io.File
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
import testing.waitFor
import android.view.View
import app.selvolix.dialog.StickerSheet
import java.util.concurrent.TimeUnit

/**
 * The custom T-shirt: the goods promo opens the T-shirt page, which prints the avatar's sticker on the shirt and
 * another when the sticker sheet picks it, and closes on the paid result's OK; its photo comes from the photo picker;
 * Pay in each goods dialog reaches the payment's result, whose OK closes the goods dialog.
 */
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
        // Advances the main looper's clock by one second, so work the activity posted during
        // start-up runs.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // Type 1 is the value whose view button leads to CustomTShirtFragment, as checked below.
        val promo = PeripheralGoodDialog().apply { arguments = Bundle().apply { putInt("dialog_type_key", 1) } }
        promo.show(main.supportFragmentManager)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(main.getString(R.string.create_your_own_custom_t_shirts), promo.tvCustomTitle.text.toString())
        // Showing the promo records "hasShow" as true in the "PeripheralGood" preferences.
        assertTrue(PreferenceUtils.getBoolean("PeripheralGood", "hasShow", false))
        promo.tvViewBtn.performClick()
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertTrue(main.supportFragmentManager.fragments.any { it is CustomTShirtFragment })

        // Built with no intent, so the picker starts from its defaults.
        val picker = Robolectric.buildActivity(CustomSystemPhotoActivity::class.java).setup().get()
        // Selecting position 0 with no view starts CameraActivity, which must be the next activity
        // the picker starts.
        picker.onItemSelected(null, 0)
        val system = shadowOf(picker).nextStartedActivity
        assertEquals(CameraActivity::class.java.name, system.component!!.className)
        // The camera's result carries the photo under "image_url"; the picker finishes and returns
        // the same string under "system_photo_key".
        shadowOf(picker).receiveResult(system, Activity.RESULT_OK, Intent().putExtra("image_url", "content://media/7.jpg"))
        assertTrue(picker.isFinishing)
        assertEquals("content://media/7.jpg", shadowOf(picker).resultIntent.getStringExtra("system_photo_key"))
    }

    @Test
    fun theShirtShowsTheAvatarsStickerAndThePickedOne() {
        // Only the saved avatar is set here; the holder's instance is not updated.
        EditorViewHolder.saveAvatarInfo(AvatarInfo())
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent().putExtra("from", "App_Open")).setup().get()
        val promo = PeripheralGoodDialog().apply { arguments = Bundle().apply { putInt("dialog_type_key", 1) } }
        promo.show(main.supportFragmentManager)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        promo.tvViewBtn.performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val shirt = main.supportFragmentManager.fragments.first { it is CustomTShirtFragment } as CustomTShirtFragment
        // The shirt counts as ready once its image has a drawable and the loading view is gone.
        waitFor("the sticker on the shirt") { shirt.ivTShirtFlip.drawable != null && shirt.loadParentView.visibility == View.GONE }
        assertTrue(shirt.selectedSticker!!.getCacheKey().endsWith("hello_1.png"))
        // Kept so the picked sticker's drawable can be compared with it by identity.
        val first = shirt.ivTShirtFlip.drawable
        // The sticker sheet opens in the shirt's child fragment manager, not the activity's.
        shirt.layoutSticker.performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val sheet = shirt.childFragmentManager.fragments.first { it is StickerSheet } as StickerSheet
        val cells = sheet.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // Waits for exactly two cells with the second clickable, since the second cell is the one
        // picked.
        waitFor("the sticker cells") { cells.childCount == 2 && cells.getChildAt(1).isClickable }
        cells.getChildAt(1).performClick()
        waitFor("the picked sticker on the shirt") { shirt.ivTShirtFlip.drawable != null && shirt.ivTShirtFlip.drawable !== first }
        assertTrue(shirt.selectedSticker!!.getCacheKey().endsWith("hello_2.png") && !sheet.isAdded)
        // Paid for, the result's OK closes the T-shirt page.
        shirt.tvBtnBuy.performClick()
        // idleMainLooper with no time given runs only tasks already due, which is enough for the
        // pay sheet to be added.
        ShadowLooper.idleMainLooper()
        (shirt.childFragmentManager.fragments.first { it is PayConfirmSheet } as PayConfirmSheet).tv_btn_pay.performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        (shirt.childFragmentManager.fragments.first { it is GoodPayResultDialog } as GoodPayResultDialog).tvConfirm!!.performClick()
        ShadowLooper.idleMainLooper()
        // The OK in the pay result removes the whole T-shirt page, not only the result.
        assertTrue(!shirt.isAdded)
    }

    @Test
    fun payInEachGoodsDialogReachesItsResult() {
        EditorViewHolder.saveAvatarInfo(AvatarInfo())
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent().putExtra("from", "App_Open")).setup().get()
        // Each type from 1 to 5 opens its own goods page, and each goes through the same buy, pay
        // and OK steps.
        for (type in 1..5) {
            val promo = PeripheralGoodDialog().apply { arguments = Bundle().apply { putInt("dialog_type_key", type) } }
            promo.show(main.supportFragmentManager)
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            promo.tvViewBtn.performClick()
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            // The last added dialog that is not a promo; pages from earlier rounds were removed by
            // their OK, so only this round's page matches.
            val goods = main.supportFragmentManager.fragments.last { it is DialogFragment && it !is PeripheralGoodDialog && it.isAdded } as DialogFragment
            // Each page type names its buy button differently: CustomTShirtFragment and
            // GoodDetailDialog expose it as a field, and any other page is searched for the
            // buy_button id.
            when (goods) {
                is CustomTShirtFragment -> goods.tvBtnBuy
                is GoodDetailDialog -> goods.tv_btn_buy
                else -> goods.requireView().findViewById(R.id.buy_button)
            }.performClick()
            ShadowLooper.idleMainLooper()
            val sheet = goods.childFragmentManager.fragments.first { it is PayConfirmSheet } as PayConfirmSheet
            sheet.tv_btn_pay.performClick()
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            // The payment's result takes the sheet's place in the goods dialog, and its OK closes the goods dialog.
            val result = goods.childFragmentManager.fragments.first { it is GoodPayResultDialog && it.isResumed } as GoodPayResultDialog
            assertTrue(!sheet.isAdded)
            result.tvConfirm!!.performClick()
            ShadowLooper.idleMainLooper()
            assertTrue(!goods.isAdded)
        }
    }

    /** The device's photos as MediaStore lists them to the picker. */
    class Photos(private val paths: List<String>) : ContentProvider() {
        /**
         * Every query gets the same rows whatever its uri, projection, selection or order: row i
         * holds i as date_modified, path i as _data and i + 1 as _id, so the second path has
         * date_modified 1 and _id 2.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?): Cursor =
            MatrixCursor(arrayOf("date_modified", "_data", "_id")).apply { paths.forEachIndexed { i, p -> addRow(arrayOf<Any>(i, p, i + 1)) } }
        /**
         * onCreate reports success; getType, insert, delete and update answer null or 0 without
         * changing anything.
         */
        override fun onCreate() = true
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    @Test
    fun aPhotoPickedInTheGridReachesTheMerchDialog() {
        val app = RuntimeEnvironment.getApplication()
        // Two 30 by 30 PNG files, p1.png and p2.png, written to the cache directory; their paths
        // are what the provider lists.
        val photos = (1..2).map { File(app.cacheDir, "p$it.png").apply { outputStream().use { out -> Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out) } }.path }
        // Registered under MediaStore.AUTHORITY, so MediaStore queries made through the content
        // resolver reach Photos.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, Photos(photos))
        // Granted through the application's shadow before MainActivity is built.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        EditorViewHolder.saveAvatarInfo(AvatarInfo())
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent().putExtra("from", "App_Open")).setup().get()
        // Type 2 leads to CustomAvatarDialog, which the lookup below requires.
        PeripheralGoodDialog().apply { arguments = Bundle().apply { putInt("dialog_type_key", 2) } }.show(main.supportFragmentManager)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        (main.supportFragmentManager.fragments.first { it is PeripheralGoodDialog } as PeripheralGoodDialog).tvViewBtn.performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val dialog = main.supportFragmentManager.fragments.first { it is CustomAvatarDialog } as CustomAvatarDialog
        // Drains the intents started so far, so the next started activity read is the one from the
        // select button.
        while (shadowOf(main).nextStartedActivity != null) continue
        dialog.layoutSelect.performClick()
        val toPicker = shadowOf(main).nextStartedActivity
        val picker = Robolectric.buildActivity(CustomSystemPhotoActivity::class.java, toPicker).setup().get()
        val grid = picker.findViewById<RecyclerView>(R.id.recycler_view)
        // Up to 600 rounds of a 50 ms sleep and 100 ms of looper time, at most about 30 s of
        // sleeping, until the grid holds three cells: the add cell and the two photos.
        for (i in 0 until 600) { if (grid.childCount == 3) break; Thread.sleep(50); ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) }
        // The add cell first, then the photos: the first photo is tapped.
        grid.getChildAt(1).performClick()
        // The picker returns the tapped photo's path, the first one listed, under
        // "system_photo_key".
        assertEquals(photos[0], shadowOf(picker).resultIntent.getStringExtra("system_photo_key"))
        // The picker's result code and intent go to MainActivity against the intent that started
        // the picker, which is how the path reaches the dialog.
        shadowOf(main).receiveResult(toPicker, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        // The same bounded wait as for the grid, here until the chosen photo is drawn.
        for (i in 0 until 600) { if (dialog.selectedImage.drawable != null) break; Thread.sleep(50); ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) }
        assertNotNull(dialog.selectedImage.drawable)
    }
}
