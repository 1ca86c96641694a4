/*
 * Plays a music box clip and lights an icon while something covers the proximity sensor, then
 * pauses the clip and resets the icon when the sensor is uncovered. onCreate wires up the player,
 * the vibrator and the sensor listener. From then on the listener drives every playback and icon
 * change, and reads the toggle-controlled iconSelected flag to pick the colour. The playback
 * position is kept inside the listener, so each new cover continues where the last one stopped.
 * Back and onDestroy both release the player and unregister the listener.
 */
package com.dorlatra.theupsidedowntoolbox

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.media.MediaPlayer
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.WindowManager
import android.widget.Toast
import android.widget.ToggleButton
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

class Prism : AppCompatActivity() {
    private lateinit var outerLayout: ConstraintLayout
    private lateinit var icon: ConstraintLayout
    private lateinit var mediaPlayer: MediaPlayer
    private lateinit var vibratorService: Vibrator
    /**
     * True shows the red icon on proximity and false the green one; the toggle writes the inverse
     * of its checked state, so checked means green.
     */
    private var iconSelected: Boolean = true

    private lateinit var sensorManager: SensorManager
    private lateinit var proximitySensor: Sensor

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_prism)

        val toggleButton = findViewById<ToggleButton>(R.id.btnSwitch)

        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)

        // Keep the screen on
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        icon = findViewById(R.id.icon)
        outerLayout = findViewById(R.id.outerLayout)
        // Created once here; the listener starts, pauses and seeks this same player.
        mediaPlayer = MediaPlayer.create(this, R.raw.musicbox)

        vibratorService = ContextCompat.getSystemService(
            this,
            Vibrator::class.java
        ) as Vibrator

        // Initialize the SensorManager and Proximity Sensor
        try {
            sensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
            // On a device without this sensor, getDefaultSensor returns null, which fails the
            // non-null lateinit assignment and lands in the catch below.
            proximitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY)
            // The listener object comes from a property initializer, which runs during
            // construction, so it already exists when onCreate registers it.
            sensorManager.registerListener(
                proximitySensorEventListener,
                proximitySensor,
                SensorManager.SENSOR_DELAY_NORMAL
            )
        } catch (e: Exception) {
            Toast.makeText(this, "No Proximity Sensor Found", Toast.LENGTH_LONG).show()
            // Without a sensor, this sends the user back to the main screen instead of leaving a
            // screen that can never react.
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }


        onBackPressedDispatcher.addCallback(this) {
            mediaPlayer.release() // Stop playback

            // Stop listening to sensors and unregister listeners
            sensorManager.unregisterListener(proximitySensorEventListener)

            finish() // Close the activity
        }
        toggleButton.setOnCheckedChangeListener { _, isChecked ->
            iconSelected = !isChecked
        }
    }

    // Closing other than by Back (recreation, or the no-sensor finish) lets go of both as well.
    override fun onDestroy() {
        super.onDestroy()
        mediaPlayer.release()
        sensorManager.unregisterListener(proximitySensorEventListener)
    }

    private val proximitySensorEventListener =
        object : SensorEventListener {
            // Set default playback position
            var playbackPosition = 0

            override fun onSensorChanged(event: SensorEvent?) {
                val distance = event?.values?.get(0)

                // Only an exact 0 reading counts as covered; any other value, and a null event
                // (distance is then null), takes the uncovered branch.
                if (distance == 0.0f) {
                    // Object is close (proximity detected)
                    if (!mediaPlayer.isPlaying) {
                        // Resumes from where the previous uncover paused it, or from 0 on the
                        // first cover.
                        mediaPlayer.seekTo(playbackPosition)
                        mediaPlayer.start()
                    }
                    // green -> selected downright
                    if (!iconSelected) {
                        icon.setBackgroundResource(R.drawable.yesgreen)
                    } else {
                        // red -> selected upside-down
                        icon.setBackgroundResource(R.drawable.yesred)
                    }
                    // "TICK" proximity detected
                    val vibEffect = VibrationEffect.createOneShot(500, 25)
                    // Runs on every near event, so each repeated covered reading buzzes again; 25
                    // is the amplitude on the 1 to 255 scale.
                    vibratorService.vibrate(vibEffect)
                } else {
                    // Object is away from the device (no proximity)
                    if (mediaPlayer.isPlaying) {
                        mediaPlayer.pause()
                        // Saved after pausing so the next cover resumes from this point.
                        playbackPosition = mediaPlayer.currentPosition
                    }
                    // proximity not detected
                    icon.setBackgroundResource(R.drawable.yesnew)
                    outerLayout.setBackgroundColor(Color.BLACK)
                }
            }

            override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
                // Handle changes in sensor accuracy here if needed
            }
        }
}
