/*
 * Shows live magnetometer readings as text and on four gauges, colours the total-field gauge by
 * strength and vibrates at 85 or more, and can save a screenshot of the window. onCreate checks
 * for the sensor and builds the shared formatter. onResume registers this activity as listener and
 * onPause removes it, so readings arrive only while the screen is in the foreground. Each event
 * computes the magnitude, formats every value through DECIMAL_FORMATTER and updates the views. A
 * missing sensor or a failed save sends the user back to MainActivity.
 */
package com.dorlatra.theupsidedowntoolbox

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import android.os.Environment
import android.os.VibrationEffect
import android.os.Vibrator
import android.provider.MediaStore
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import com.github.anastr.speedviewlib.AwesomeSpeedometer
import com.github.anastr.speedviewlib.DeluxeSpeedView
import com.github.anastr.speedviewlib.SpeedView
import com.dorlatra.theupsidedowntoolbox.databinding.ActivitySensorBinding
import java.io.File
import java.io.FileOutputStream
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.math.sqrt

class SensorActivity : AppCompatActivity(), SensorEventListener {
    /**
     * Nullable so onDestroy can clear it; the !! uses elsewhere assume onCreate has set it.
     */
    private var sensorManager: SensorManager? = null
    private lateinit var main: View
    private var xReading: TextView? = null
    private var yReading: TextView? = null
    private var zReading: TextView? = null
    private var value: TextView? = null
    private var magSensor: Sensor? = null
    private var xSpeedo: DeluxeSpeedView? = null
    private var ySpeedo: DeluxeSpeedView? = null
    private var zSpeedo: SpeedView? = null
    private var magnitudeGauge: AwesomeSpeedometer? = null
    private lateinit var binding: ActivitySensorBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sensor)

        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)

        // Keep the screen on
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        value = findViewById(R.id.value)
        xReading = findViewById(R.id.xReading)
        yReading = findViewById(R.id.yReading)
        zReading = findViewById(R.id.zReading)

        try {
            sensorManager = this.getSystemService(SENSOR_SERVICE) as SensorManager
            magSensor = sensorManager!!.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)
            // Does not have a Magnetometer, redirect to main-activity w/ info toast msg
            if (magSensor == null) {
                Toast.makeText(this, "No Magno Sensor Found", Toast.LENGTH_LONG).show()
                startActivity(Intent(this, MainActivity::class.java))
                finish()
                // Returning here skips the formatter and layout setup, since the activity is
                // already finishing.
                return
            }
        } catch (e: Exception) {
            Toast.makeText(this, "No Magnetic Sensor Found", Toast.LENGTH_LONG).show()
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }

        val symbols = DecimalFormatSymbols(Locale.US).apply {
            decimalSeparator = '.'
        }

        // For example, 12.3456 formats as 12.346 and 0.5 as .500, because # drops a leading zero;
        // Locale.US keeps the separator a dot whatever the device locale.
        DECIMAL_FORMATTER = DecimalFormat("#.000", symbols)

        main = findViewById(R.id.main)

        //screenshot feature
        binding = ActivitySensorBinding.inflate(layoutInflater)
        // Replaces the layout set at the top, so views found before this line belong to the
        // discarded hierarchy.
        setContentView(binding.root)

        binding.btnScreenshot.setOnClickListener {
            // Uses the decor root so the capture covers the whole window, not just the content
            // view.
            val rootView = window.decorView.rootView
            val screenshot = getScreenshotFromView(rootView)
            saveScreenshotToGallery(screenshot)
        }
    }

    override fun onResume() {
        super.onResume()
        try {
            // Pairs with the removal in onPause; because onCreate has already run,
            // DECIMAL_FORMATTER is set before the first event arrives.
            sensorManager!!.registerListener(
                this, magSensor,
                SensorManager.SENSOR_DELAY_NORMAL
            )
        } catch (e: Exception) {
            Toast.makeText(this, "No Magnetic Sensor Found", Toast.LENGTH_LONG).show()
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }
    }

    override fun onPause() {
        super.onPause()
        sensorManager?.unregisterListener(this)
    }

    override fun onSensorChanged(event: SensorEvent) {
        if (event.sensor.type == Sensor.TYPE_MAGNETIC_FIELD) {
            val xMF = event.values[0]
            val yMF = event.values[1]
            val zMF = event.values[2]
            // Total field strength: x=30, y=40, z=0 gives 50, and x=60, y=60, z=20 gives about
            // 87.2.
            val magnitude = sqrt((xMF * xMF + yMF * yMF + zMF * zMF).toDouble())

            // Looked up on every event, so each reference resolves to the view in the binding's
            // layout that is now on screen.
            value = findViewById(R.id.value)
            xReading = findViewById(R.id.xReading)
            yReading = findViewById(R.id.yReading)
            zReading = findViewById(R.id.zReading)

            value!!.text = "${DECIMAL_FORMATTER!!.format(magnitude)} \u00b5Tesla"
            xReading!!.text = "${DECIMAL_FORMATTER!!.format(xMF)} Left/Right"
            yReading!!.text = "${DECIMAL_FORMATTER!!.format(yMF)} Up/Down"
            zReading!!.text = "${DECIMAL_FORMATTER!!.format(zMF)} Front/Back"

            zSpeedo = findViewById(R.id.zSpeedo)
            // speedTo moves each needle to the raw axis value, in the same units as the text.
            zSpeedo!!.speedTo(zMF)
            xSpeedo = findViewById(R.id.xSpeedo)
            xSpeedo!!.speedTo(xMF)
            ySpeedo = findViewById(R.id.ySpeedo)
            ySpeedo!!.speedTo(yMF)
            magnitudeGauge = findViewById(R.id.magnitude)
            magnitudeGauge!!.speedTo(magnitude.toFloat())

            // Fetched on every event, although only the red branch uses it.
            val vibratorService = ContextCompat.getSystemService(
                this,
                Vibrator::class.java
            ) as Vibrator

            try {
                // Branches are checked in order, so shared edges go to the higher band: 85 is red
                // and 75 is yellow. The 87.2 example vibrates and turns red, while 50 falls
                // through to the blue default.
                if (magnitude >= 85) {
                    magnitudeGauge!!.setSpeedometerColor(Color.RED)
                    // Vibrate for 500ms
                    val vibrationEffect =
                        VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE)
                    vibratorService.vibrate(vibrationEffect)
                } else if (magnitude in 75.0..85.0) {
                    magnitudeGauge!!.setSpeedometerColor(Color.YELLOW)
                } else if (magnitude in 55.0..75.0) {
                    magnitudeGauge!!.setSpeedometerColor(Color.parseColor("#FFFFE0"))
                } else {
                    magnitudeGauge!!.setSpeedometerColor(Color.parseColor("#16BAF1"))
                }
            } catch (e: Exception) {
                // If colouring or vibrating fails, only the needle is moved again and the colour
                // stays as it was.
                val magnitudeGauge = findViewById<AwesomeSpeedometer>(R.id.magnitude)
                magnitudeGauge.speedTo(magnitude.toFloat())
            }
        }
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
    }

    private fun getScreenshotFromView(view: View): Bitmap {
        // The bitmap takes the view's current width and height; ARGB_8888 keeps full colour with
        // alpha.
        val bitmap = Bitmap.createBitmap(
            view.width, view.height, Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        return bitmap
    }

    private fun saveScreenshotToGallery(screenshot: Bitmap) {
        try {
            // A millisecond timestamp keeps file names distinct between taps.
            val filename = "screenshot_${System.currentTimeMillis()}.png"

            // Save to the app's external files directory
            val file = File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), filename)
            // use closes the stream even when compress or flush throws.
            FileOutputStream(file).use { fileOutputStream ->
                screenshot.compress(
                    Bitmap.CompressFormat.PNG, 100, fileOutputStream
                )
                fileOutputStream.flush()
            }

            // The toast shows before the gallery insert, and that insert uses the in-memory bitmap
            // rather than the written file.
            Toast.makeText(this, "Screenshot saved to gallery", Toast.LENGTH_SHORT).show()

            // Add the screenshot to the gallery
            MediaStore.Images.Media.insertImage(contentResolver, screenshot, filename, "Screenshot")
        } catch (e: Exception) {
            Toast.makeText(this, "Failed to save Sreenshot", Toast.LENGTH_LONG).show()
            // An error anywhere in the save leaves this screen for the main one.
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The !! relies on onCreate having set sensorManager.
        sensorManager!!.unregisterListener(this)

        // Release references
        value = null
        // Clearing these after unregistering drops the activity's hold on the sensor objects and
        // views.
        sensorManager = null
        magSensor = null
        xReading = null
        yReading = null
        zReading = null
        xSpeedo = null
        zSpeedo = null
        ySpeedo = null
        magnitudeGauge = null
    }

    companion object {
        /**
         * Shared by all instances: each onCreate overwrites it, and onSensorChanged reads it with
         * !!.
         */
        var DECIMAL_FORMATTER: DecimalFormat? = null
    }
}
