/*
 * Checks the magnetometer screen under Robolectric. Each test gives the device a magnetic-field
 * sensor, or none, and opens the screen through the main menu. It then feeds readings with sense
 * and reads back texts, gauge needles and colours, vibration, toasts and saved files. Every test
 * that needs the sensor adds it before magnetometer() starts the screen.
 */
package com.dorlatra.theupsidedowntoolbox

import android.graphics.Color
import android.hardware.Sensor
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import com.github.anastr.speedviewlib.AwesomeSpeedometer
import com.github.anastr.speedviewlib.Gauge
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
class SensorActivityTest {
    /**
     * Opens the screen through the menu's sensor button. launch fails if that button starts any
     * class other than SensorActivity.
     */
    private fun magnetometer() = fromMenu(R.id.btnSensor, SensorActivity::class.java)

    private fun SensorActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun SensorActivity.speed(id: Int) = findViewById<Gauge>(id).speed

    @Test
    fun readingsFillTheTextsAndGauges() {
        val sensor = addSensor(Sensor.TYPE_MAGNETIC_FIELD)
        val screen = magnetometer()
        // The magnitude is sqrt(30² + 40² + 0.5²) = sqrt(2500.25) = 50.0025, which the text shows
        // to three decimals.
        sense(sensor, 30f, 40f, 0.5f)
        assertEquals("50.002 \u00b5Tesla", screen.text(R.id.value))
        assertEquals("30.000 Left/Right", screen.text(R.id.xReading))
        assertEquals("40.000 Up/Down", screen.text(R.id.yReading))
        // The expected text has no digit before the point for a value under one.
        assertEquals(".500 Front/Back", screen.text(R.id.zReading))
        assertEquals(30f, screen.speed(R.id.xSpeedo), 0.001f)
        assertEquals(40f, screen.speed(R.id.ySpeedo), 0.001f)
        assertEquals(0.5f, screen.speed(R.id.zSpeedo), 0.001f)
        // The total gauge takes the unrounded magnitude, unlike its text.
        assertEquals(50.0025f, screen.speed(R.id.magnitude), 0.001f)
    }

    @Test
    fun theTotalGaugeColoursByBandAndVibratesFrom85() {
        val sensor = addSensor(Sensor.TYPE_MAGNETIC_FIELD)
        val screen = magnetometer()
        val gauge = screen.findViewById<AwesomeSpeedometer>(R.id.magnitude)
        // Each pair is a total field and the colour the total gauge must then have. The values sit
        // on either side of each band edge. The 85 entry comes last because the shadow vibrator
        // keeps its last duration, so any entry after it would read 500 whatever the screen did.
        val bands = listOf(
            54.9f to Color.parseColor("#16BAF1"),
            55f to Color.parseColor("#FFFFE0"),
            75f to Color.YELLOW,
            84.9f to Color.YELLOW,
            85f to Color.RED
        )
        for ((field, colour) in bands) {
            // With x and y at zero, the magnitude equals the z value.
            sense(sensor, 0f, 0f, field)
            assertEquals("at $field", colour, gauge.speedometerColor)
            assertEquals("at $field", if (field >= 85f) 500L else 0L, vibratedMillis())
        }
    }

    @Test
    fun withoutMagnetometerItReturnsToTheMenu() {
        // No sensor is added, so the device has no magnetometer.
        val screen = magnetometer()
        assertEquals("No Magno Sensor Found", lastToast())
        assertTrue(screen.isFinishing)
        // Leaving starts the main menu again, not only finishes.
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun screenshotSavesAPngAndRegistersIt() {
        addSensor(Sensor.TYPE_MAGNETIC_FIELD)
        val screen = magnetometer()
        screen.findViewById<View>(R.id.btnScreenshot).performClick()
        // single() requires exactly one file in the app's pictures folder, so one click must write
        // one image.
        val saved = screen.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!.listFiles()!!.single()
        assertTrue(saved.name.matches(Regex("screenshot_\\d+\\.png")))
        // These are the first four bytes of the PNG signature. The 0xff mask turns the signed byte
        // -119 back into 0x89.
        assertEquals(listOf(0x89, 'P'.code, 'N'.code, 'G'.code), saved.readBytes().take(4).map { it.toInt() and 0xff })
        assertEquals("Screenshot saved to gallery", lastToast())
        // The screenshot is also registered as one row in the external images table.
        val inserted = shadowOf(screen.contentResolver).insertStatements.single()
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, inserted.uri)
    }
}
