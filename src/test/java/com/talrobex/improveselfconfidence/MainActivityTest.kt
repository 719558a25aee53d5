/*
 * Drives MainActivity under Robolectric and checks what each control does: the card list and its
 * topic screens, the bottom bar items and the drawer items. Each test fires a menu item by id and
 * reads the result back from Robolectric's shadows: the latest toast, the latest dialog or the
 * next started intent. Started intents are consumed oldest first, so each assertion helper has to
 * follow its own launch, in the same order the launches happened.
 */
package com.talrobex.improveselfconfidence

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val store = "market://details?id=com.talrobex.improveselfconfidence"
    /**
     * setup moves the activity through create, start, resume and visible, so its views and menus
     * exist before any test runs. JUnit builds a new test instance for each test method, so each
     * test gets a fresh activity.
     */
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val drawer = activity.findViewById<DrawerLayout>(R.id.newmyDrawerLayout)

    /**
     * performIdentifierAction runs the item with that id through the menu's callback. Its boolean
     * result is ignored by the callers.
     */
    private fun bottom(id: Int) = activity.findViewById<BottomNavigationView>(R.id.new_menu).menu.performIdentifierAction(id, 0)

    private fun nav(id: Int) = activity.findViewById<NavigationView>(R.id.newnavigation_menu).menu.performIdentifierAction(id, 0)

    /**
     * nextStartedActivity removes and returns the oldest recorded intent, or null when none is
     * left. The non-null return type makes a missing launch throw here.
     */
    private fun next(): Intent = shadowOf(activity).nextStartedActivity

    /** Draws and idles for some frames, so that an animated drawer settles. */
    private fun settle() = repeat(40) {
        // Drawing the decor view lets the drawer animation advance. 40 rounds of 16 ms advance the
        // main looper by 640 ms in all.
        activity.window.decorView.draw(Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
    }

    private fun assertStorePage(toast: String) {
        assertEquals(toast, ShadowToast.getTextOfLatestToast())
        val intent = next()
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(store, intent.dataString)
    }

    private fun assertShare(subject: String) {
        val chooser = next()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals("Share Via", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE))
        // The chooser carries the real send intent as EXTRA_INTENT, so the subject and text are
        // read from that inner intent, not from the chooser itself.
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("text/plain", send.type)
        assertEquals(subject, send.getStringExtra(Intent.EXTRA_SUBJECT))
        assertEquals(store, send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun mainScreenListsTheCardsInOrder() {
        assertTrue(activity.supportActionBar!!.isShowing)
        val list = activity.findViewById<ListView>(R.id.listView)
        val titles = (0 until list.adapter.count).map { (list.adapter.getItem(it) as TalrobexCard).title }
        assertEquals(20, titles.size)
        assertEquals("Take Care of Your Body", titles.first())
        assertEquals("Know Yourself", titles[7])
        assertEquals("Empower yourself with knowledge", titles.last())
        val row = list.getChildAt(0)
        assertEquals(titles.first(), row.findViewById<TextView>(R.id.card_title).text)
        val image = row.findViewById<ImageView>(R.id.card_image).drawable
        assertEquals(2131230862, shadowOf(image).createdFromResId)
        val bar = activity.findViewById<BottomNavigationView>(R.id.new_menu).menu
        // These lists are compared in order, so reordering the menu items fails this check.
        assertEquals(listOf("Rate", "About", "Exit", "Share"), (0 until bar.size()).map { bar.getItem(it).title.toString() })
        val side = activity.findViewById<NavigationView>(R.id.newnavigation_menu).menu
        assertEquals(listOf("Home", "Update", "Privacy Policy", "Share", "Send"), (0 until side.size()).map { side.getItem(it).title.toString() })
    }

    @Test
    fun cardsOpenTheirTopicScreens() {
        val list = activity.findViewById<ListView>(R.id.listView)
        list.performItemClick(list.getChildAt(0), 0, 0)
        assertEquals("Thanks for View", ShadowToast.getTextOfLatestToast())
        assertEquals(Talrobex1::class.java.name, next().component!!.className)
        // Passing a null view shows that only the position is used to pick the topic. Position 19
        // is the last of the 20 cards and maps to Talrobex20.
        list.performItemClick(null, 19, 19)
        assertEquals(Talrobex20::class.java.name, next().component!!.className)
    }

    @Test
    fun topicScreenShowsItsTitleAndText() {
        val topic = Robolectric.buildActivity(Talrobex20::class.java).setup().get()
        // The title comes from the activity's manifest label, which has to match the twentieth
        // card title.
        assertEquals("Empower yourself with knowledge", topic.supportActionBar!!.title)
        assertEquals(topic.getString(R.string.topic20), topic.findViewById<TextView>(R.id.topic_text).text.toString())
    }

    @Test
    fun rateAndUpdateOpenTheStorePage() {
        bottom(R.id.Rate_talrobex)
        assertStorePage("Thanks for Rating.")
        nav(R.id.talrobex_Update)
        assertStorePage("Thanks for checking update!")
    }

    @Test
    fun storeLinksWithoutAStoreAppKeepTheScreen() {
        // checkActivities(true) makes startActivity throw when no activity resolves the intent, as
        // on a device with no store app. The three store actions that follow must handle that and
        // leave the activity running.
        shadowOf(activity.application).checkActivities(true)
        bottom(R.id.Rate_talrobex)
        nav(R.id.talrobex_Update)
        bottom(R.id.about_talrobex)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(activity.isFinishing)
    }

    @Test
    fun aboutDialogCommentsOnTheStorePage() {
        bottom(R.id.about_talrobex)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        // AlertDialog hands button clicks to its handler as messages, so the looper must be idled
        // before the click's effect appears.
        shadowOf(Looper.getMainLooper()).idle()
        assertStorePage("Thanks for Comment")
    }

    @Test
    fun exitDialogCancelsOrFinishes() {
        bottom(R.id.Exit_talrobex)
        val first = ShadowDialog.getLatestDialog()
        // A dialog that is not cancelable can only be closed through its own buttons.
        assertFalse(shadowOf(first).isCancelable)
        first.findViewById<View>(R.id.btn_cansel).performClick()
        assertFalse(first.isShowing)
        assertFalse(activity.isFinishing)
        // A back press with the drawer closed shows the exit dialog again, as a new instance
        // rather than the dismissed one.
        activity.onBackPressed()
        val second = ShadowDialog.getLatestDialog()
        assertNotSame(first, second)
        assertTrue(second.isShowing)
        second.findViewById<View>(R.id.btn_exit).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun shareAndSendStartAChooserWithTheStoreUri() {
        bottom(R.id.Share_talrobex)
        assertShare("Ferty App Store")
        // The drawer opens without animation, so it is open at once. Its closing is animated, so
        // settle has to run before the closed state can be seen.
        drawer.openDrawer(GravityCompat.START, false)
        nav(R.id.talrobex_Share)
        assertShare("Ferty App Store")
        settle()
        assertFalse(drawer.isDrawerOpen(GravityCompat.START))
        drawer.openDrawer(GravityCompat.START, false)
        nav(R.id.talrobex_Send)
        assertShare("visit Ferty App Store")
        settle()
        assertFalse(drawer.isDrawerOpen(GravityCompat.START))
    }

    @Test
    fun drawerOpensClosesAndShowsThePolicy() {
        // android.R.id.home is the action bar's home button, which opens the drawer here.
        activity.onOptionsItemSelected(RoboMenuItem(android.R.id.home))
        settle()
        assertTrue(drawer.isDrawerOpen(GravityCompat.START))
        activity.onBackPressed()
        settle()
        assertFalse(drawer.isDrawerOpen(GravityCompat.START))
        // With the drawer open, back only closes it and must not show the exit dialog.
        assertEquals(null, ShadowDialog.getLatestDialog())
        drawer.openDrawer(GravityCompat.START, false)
        nav(R.id.talrobex_Home)
        settle()
        assertFalse(drawer.isDrawerOpen(GravityCompat.START))
        nav(R.id.talrobex_Policy)
        val policy = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(policy.isShowing)
        val heading = ArrayList<View>()
        // FIND_VIEWS_WITH_TEXT matches text views whose text contains the phrase, ignoring case.
        // One match means the heading appears exactly once.
        policy.window!!.decorView.findViewsWithText(heading, "Privacy Policy", View.FIND_VIEWS_WITH_TEXT)
        assertEquals(1, heading.size)
    }
}
