/*
 * Robolectric tests of MainActivity's menu. They cover the first-run tutorial and thanks dialog,
 * the four tools that lock after one use, the Pro purchase through BillingClient's test hooks, and
 * the outside links. setTestFlowResult sets the purchase flow's answer, and setTestOwnedPurchases
 * sets what is owned at start. Within a test, state carries over between menu() calls through the
 * preferences. Several tests first store isButtonEnabled=false so the menu starts locked.
 */
package com.dorlatra.theupsidedowntoolbox

import android.content.Intent
import android.widget.Button
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * Builds the activity up to resumed, then drains the looper so that posted work, such as the
     * dialog and billing callbacks, has run before the asserts.
     */
    private fun menu(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }

    private fun MainActivity.button(id: Int): Button = findViewById(id)

    /**
     * The buttons gated by the one-use lock and Pro. RandomWords and Help are not among them and
     * stay usable.
     */
    private val lockable = intArrayOf(R.id.btnPrism, R.id.btnSensor, R.id.btnCamera, R.id.btnEVP)

    /**
     * Clears owned purchases after each test so a purchase seeded in one test cannot unlock the
     * menu in the next.
     */
    @After
    fun billingUnpaid() = BillingClient.setTestOwnedPurchases(emptyList())

    @Test
    fun firstRunOpensTheTutorialAndThanksOnce() {
        val menu = menu()
        assertEquals(TutorialActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        val thanks = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("Thank you for the support", shadowOf(thanks).title)
        // Shown by the menu on screen, not by one that night mode recreated away.
        assertTrue(thanks.isShowing)
        // The dialog's base context must be this menu instance, not an earlier one that recreation
        // replaced.
        assertSame(menu, (thanks.context as android.content.ContextWrapper).baseContext)
        assertEquals(android.view.View.VISIBLE, menu.findViewById<android.view.View>(R.id.ghost).visibility)
        assertTrue(lockable.all { menu.button(it).isEnabled })

        ShadowAlertDialog.reset()
        shadowOf(app).clearNextStartedActivities()
        // A second start in the same test must open neither the tutorial nor the thanks dialog.
        menu()
        assertNull(shadowOf(app).nextStartedActivity)
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
    }

    @Test
    fun eachLockedToolWorksOnceWithoutPro() {
        val menu = menu()
        shadowOf(app).clearNextStartedActivities()
        menu.button(R.id.btnPrism).performClick()
        assertEquals(Prism::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        // Using one tool disables only its own button on this screen. The next menu() shows all
        // four disabled.
        assertFalse(menu.button(R.id.btnPrism).isEnabled)
        assertTrue(menu.button(R.id.btnSensor).isEnabled)

        val next = menu()
        assertTrue(lockable.none { next.button(it).isEnabled })
        next.button(R.id.btnRandomWords).performClick()
        assertEquals(RandomWords::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        assertTrue(next.button(R.id.btnHelp).isEnabled)
    }

    @Test
    fun unpaidBillingFlowUnlocksNothing() {
        // Stores the locked state before the menu starts, so only the purchase could unlock it.
        prefs().edit().putBoolean("isButtonEnabled", false).apply()
        val menu = menu()
        // No flow result is set here, and the Pro click must leave the tools locked and isPro
        // unset.
        menu.button(R.id.btnPro).performClick()
        idle()
        assertTrue(lockable.none { menu.button(it).isEnabled })
        assertFalse(prefs().getBoolean("isPro", false))
    }

    @Test
    fun purchaseUnlocksAcknowledgesAndRestarts() {
        prefs().edit().putBoolean("isButtonEnabled", false).apply()
        val menu = menu()
        shadowOf(app).clearNextStartedActivities()
        BillingClient.setTestFlowResult(
            BillingClient.BillingResponseCode.OK,
            listOf(Purchase("unlock_all_apps_01", Purchase.PurchaseState.PURCHASED, "token"))
        )
        menu.button(R.id.btnPro).performClick()
        idle()
        assertTrue(prefs().getBoolean("isPro", false))
        // A completed purchase finishes this menu and starts a new one. The new menu shows the
        // tools unlocked and "1.24" on a disabled Pro button.
        assertTrue(menu.isFinishing)
        val restarted = launchNext(MainActivity::class.java)
        assertTrue(lockable.all { restarted.button(it).isEnabled })
        assertEquals("1.24", restarted.button(R.id.btnPro).text)
        assertFalse(restarted.button(R.id.btnPro).isEnabled)
    }

    @Test
    fun pendingPurchaseSaysSo() {
        val menu = menu()
        BillingClient.setTestFlowResult(
            BillingClient.BillingResponseCode.OK,
            listOf(Purchase("unlock_all_apps_01", Purchase.PurchaseState.PENDING, "token"))
        )
        menu.button(R.id.btnPro).performClick()
        idle()
        assertEquals("Purchase pending", menu.button(R.id.btnPro).text)
        // The toast text and the button text differ in capital letters, and each is checked
        // exactly.
        assertEquals("Purchase Pending", lastToast())
        assertFalse(prefs().getBoolean("isPro", false))
    }

    @Test
    fun itemAlreadyOwnedUnlocks() {
        prefs().edit().putBoolean("isButtonEnabled", false).apply()
        val menu = menu()
        // ITEM_ALREADY_OWNED with a null purchase list still unlocks, and does so on the same menu
        // without a restart.
        BillingClient.setTestFlowResult(BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED, null)
        menu.button(R.id.btnPro).performClick()
        idle()
        assertTrue(prefs().getBoolean("isPro", false))
        assertTrue(lockable.all { menu.button(it).isEnabled })
    }

    @Test
    fun purchaseFoundAtStartUnlocks() {
        prefs().edit().putBoolean("isButtonEnabled", false).apply()
        // Seeded before the menu is built, so the purchase check that runs at start finds it.
        BillingClient.setTestOwnedPurchases(
            listOf(Purchase("unlock_all_apps_01", Purchase.PurchaseState.PURCHASED, "token"))
        )
        val menu = menu()
        assertTrue(prefs().getBoolean("isPro", false))
        assertTrue(lockable.all { menu.button(it).isEnabled })
    }

    @Test
    fun linksOpenTheirPages() {
        val menu = menu()
        shadowOf(app).clearNextStartedActivities()
        menu.findViewById<android.view.View>(R.id.btnLinktree).performClick()
        val linktree = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, linktree.action)
        assertEquals("https://linktr.ee/example_profile", linktree.dataString)
        menu.findViewById<android.view.View>(R.id.btnGoogle).performClick()
        // Only the host of the store link is checked.
        assertEquals("play.google.com", shadowOf(app).nextStartedActivity.data?.host)
    }
}
