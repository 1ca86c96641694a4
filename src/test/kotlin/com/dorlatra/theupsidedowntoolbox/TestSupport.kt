package com.dorlatra.theupsidedowntoolbox

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Vibrator
import android.os.Looper
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.ShadowToast

val app: Application get() = RuntimeEnvironment.getApplication()

fun prefs() = app.getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE)

/** Lets the main looper run what is due now, or what comes due within millis. */
fun idle(millis: Long = 0) {
    if (millis > 0) ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS)
    shadowOf(Looper.getMainLooper()).idle()
}

/** Every MediaPlayer source answers as a 1.5 s clip, as the app's raw sounds and recordings. */
fun mediaPlays() = ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1500, 0) }

/** Starts the activity that the intent names, as Android does after startActivity. */
fun <T : Activity> launch(intent: Intent?, type: Class<T>): T {
    requireNotNull(intent) { "no activity was started" }
    check(intent.component?.className == type.name) { "started ${intent.component}, not $type" }
    return Robolectric.buildActivity(type, intent).setup().get().also { idle() }
}

/** Opens the main menu, presses the button and gives what it started. */
fun menuStarts(button: Int): Intent {
    val menu = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    shadowOf(app).clearNextStartedActivities()
    menu.findViewById<android.view.View>(button).performClick()
    return shadowOf(app).nextStartedActivity
}

/** The screen that the main menu's button opens, started. */
fun <T : Activity> fromMenu(button: Int, type: Class<T>): T = launch(menuStarts(button), type)

/** The activity that the app started last, started. */
fun <T : Activity> launchNext(type: Class<T>): T = launch(shadowOf(app).nextStartedActivity, type)

fun lastToast(): String? = ShadowToast.getTextOfLatestToast()


private fun sensors() = app.getSystemService(SensorManager::class.java)

/** Gives the device a sensor of this type. */
fun addSensor(type: Int): Sensor = ShadowSensor.newInstance(type).also { shadowOf(sensors()).addSensor(it) }

/** Delivers a reading of the sensor to its registered listeners. */
fun sense(sensor: Sensor, vararg values: Float) = shadowOf(sensors()).sendSensorEventToListeners(
    SensorEventBuilder.newBuilder().setSensor(sensor).setValues(values).setTimestamp(1).build()
)

fun vibratedMillis(): Long = shadowOf(app.getSystemService(Vibrator::class.java)).milliseconds

/** A private field of the app's object, for what the screen does not show (a player, a recorder). */
@Suppress("UNCHECKED_CAST")
fun <T> Any.field(name: String): T = javaClass.getDeclaredField(name).let { it.isAccessible = true; it.get(this) as T }
