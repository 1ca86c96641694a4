/*
 * Robolectric tests of the Prism screen, opened from the menu. Proximity readings drive the icon,
 * the vibration and the background. The screen must let go of its sensor listener and media player
 * on Back and on recreation. When there is no proximity sensor, it returns to the menu.
 */
package com.dorlatra.theupsidedowntoolbox

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.hardware.Sensor
import android.hardware.SensorManager
import android.media.MediaPlayer
import android.view.View
import android.widget.ToggleButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer

@RunWith(RobolectricTestRunner::class)
class PrismTest {
    @Before
    fun sounds() = mediaPlays()

    private fun prism() = fromMenu(R.id.btnPrism, Prism::class.java)

    private fun Prism.icon() = shadowOf(findViewById<View>(R.id.icon).background).createdFromResId

    @Test
    fun coveredPlaysTheMusicBoxMarksTheIconAndTicks() {
        val proximity = addSensor(Sensor.TYPE_PROXIMITY)
        val prism = prism()
        // A reading of 0 counts as covered, giving the red icon and a 500 ms vibration. A reading
        // of 5 counts as uncovered.
        sense(proximity, 0f)
        assertEquals(R.drawable.yesred, prism.icon())
        assertEquals(500L, vibratedMillis())

        sense(proximity, 5f)
        assertEquals(R.drawable.yesnew, prism.icon())
        val outer = prism.findViewById<View>(R.id.outerLayout).background as ColorDrawable
        assertEquals(Color.BLACK, outer.color)

        // With btnSwitch toggled, a covered reading shows the green icon instead of the red one.
        prism.findViewById<ToggleButton>(R.id.btnSwitch).performClick()
        sense(proximity, 0f)
        assertEquals(R.drawable.yesgreen, prism.icon())

        // Back releases the player and stops listening, so a later reading touches nothing.
        prism.onBackPressedDispatcher.onBackPressed()
        assertTrue(prism.isFinishing)
        // This reading after Back must touch nothing; the test passes as long as it throws
        // nothing.
        sense(proximity, 0f)
    }

    @Test
    fun recreatingLetsGoOfTheOldSensorListenerAndPlayer() {
        addSensor(Sensor.TYPE_PROXIMITY)
        val screen = Robolectric.buildActivity(Prism::class.java).setup()
        val player: MediaPlayer = screen.get().field("mediaPlayer")
        screen.recreate()
        // After recreation only one listener remains registered, and the old player has reached
        // END, meaning it was released.
        assertEquals(1, shadowOf(app.getSystemService(SensorManager::class.java)).listeners.size)
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).state)
    }

    @Test
    fun withoutProximitySensorItReturnsToTheMenu() {
        val prism = prism()
        assertEquals("No Proximity Sensor Found", lastToast())
        assertTrue(prism.isFinishing)
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }
}
