/*
 * Shows the sticker unlock sheet over a bare AppCompatActivity, with a fresh avatar's uuid and a
 * sticker whose prices are set to 30, then acts on it. The buy path pays from a balance of 100 at
 * the price the dialog itself reports, so the expected remaining balance follows from that price.
 * The close path taps the sheet's close view. Both paths end by checking that the fragment is gone
 * from the manager.
 */
package app.photo.ui

import android.os.Bundle
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.clothes2.ClothesSelectionState
import app.coin.price.PurchaseStore
import app.privario.EditorViewHolder
import mobi.elmerio.libmoji.data.sticker.data.StickerItemInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.AppServerStandIn

/** The sticker unlock sheet: a locked sticker is bought with coins, then the sheet closes for the sticker to be used; its close closes it. */
@RunWith(RobolectricTestRunner::class)
class StickerShareDialogTest {

    companion object {
        @JvmStatic @BeforeClass fun pointAtServer() { AppServerStandIn().start().pointAppHere() }
    }

    @Test
    fun lockedStickerIsUnlockedWithCoins() {
        val avatar = ClothesSelectionState()
        EditorViewHolder.saveAvatarInfo(avatar)
        // Both the coin price and the test price are 30; the amount charged is read from
        // getUnlockInfo rather than assumed to be either one.
        val sticker = StickerItemInfo().apply { id = "hello_1"; file = "hello_1.png"; priceInfo.coinPrice = 30; priceInfo.testPrice = 30 }
        // A balance of 100 covers the price; with a price of 30, for example, 70 stars remain
        // after the purchase.
        PurchaseStore.addStars(100)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialog = StickerShareDialog().apply {
            arguments = Bundle().apply { putString("KEY_UUID", avatar.uuid); putParcelable("KEY_STICKER_INFO", sticker) }
        }
        dialog.showNow(activity.supportFragmentManager, "PurchaseSticker")
        val price = dialog.getUnlockInfo().coins
        assertTrue(price > 0)
        dialog.binding.frame.rightCard.performClick()
        // The loop idles the main looper up to 3000 times, 20 ms apart (about a minute), and stops
        // as soon as the dialog is removing or detached.
        for (i in 0 until 3000) { shadowOf(Looper.getMainLooper()).idle(); if (dialog.isRemoving || !dialog.isAdded) break; Thread.sleep(20) }
        assertTrue(PurchaseStore.isPurchased("sticker", "hello_1"))
        assertEquals(100 - price, PurchaseStore.getStarCount())
        // The sheet closes itself after the purchase, so its tag no longer resolves.
        assertTrue(activity.supportFragmentManager.findFragmentByTag("PurchaseSticker") == null)
    }

    @Test
    fun theSheetsCloseClosesIt() {
        val avatar = ClothesSelectionState()
        EditorViewHolder.saveAvatarInfo(avatar)
        val sticker = StickerItemInfo().apply { id = "hello_2"; file = "hello_2.png"; priceInfo.coinPrice = 30; priceInfo.testPrice = 30 }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialog = StickerShareDialog().apply {
            arguments = Bundle().apply { putString("KEY_UUID", avatar.uuid); putParcelable("KEY_STICKER_INFO", sticker) }
        }
        dialog.showNow(activity.supportFragmentManager, "PurchaseSticker")
        // Idling once lets the shown sheet settle before its close view is checked and clicked.
        shadowOf(Looper.getMainLooper()).idle()
        val close = dialog.binding.contentView.thumbnail
        // isShown and a positive width make sure the click lands on a visible, laid-out view.
        assertTrue(close.isShown && close.width > 0)
        close.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.findFragmentByTag("PurchaseSticker") == null)
    }
}
