/*
 * Robolectric tests of Ghost Comm (RandomWords). They cover timed word posting with speech, the
 * language sheet, saving and viewing the list, mute and the magnetometer gauge, and Refresh
 * through SplashScreen. Time moves forward through idle(ms) on the main looper. Expected words are
 * checked against the raw word files that lines() reads.
 */
package com.dorlatra.theupsidedowntoolbox

import android.content.Intent
import android.hardware.Sensor
import android.speech.tts.TextToSpeech
import android.view.View
import android.widget.Button
import android.widget.ListView
import android.widget.RadioButton
import android.widget.TextView
import com.github.anastr.speedviewlib.ImageLinearGauge
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowTextToSpeech
import java.io.File
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class RandomWordsTest {
    private var magnetometer: Sensor? = null

    @Before
    fun sounds() = mediaPlays()

    /** Ghost Comm from the main menu, with the speech engine ready. */
    private fun ghostComm(): RandomWords {
        val words = fromMenu(R.id.btnRandomWords, RandomWords::class.java)
        // The shadow speech engine does not call back on its own. Reporting SUCCESS here lets the
        // activity's init listener see a ready engine, which the speech asserts depend on.
        shadowOf(words.mTTS).onInitListener.onInit(TextToSpeech.SUCCESS)
        return words
    }

    private fun RandomWords.click(id: Int) = findViewById<View>(id).performClick()

    private fun RandomWords.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun RandomWords.entries() = findViewById<ListView>(R.id.listview).adapter?.count ?: 0

    /**
     * Each raw line becomes its comma-separated fields, trimmed. Column 0 is the word and column 1
     * its English meaning; in the all-words file, column 2 is put in front of the word.
     */
    private fun lines(raw: Int) = app.resources.openRawResource(raw).bufferedReader().readLines()
        .map { it.split(",").map(String::trim) }

    @Test
    fun startPostsSpokenWordsEachCycleUntilStop() {
        val words = ghostComm()
        words.click(R.id.btnStart)
        assertTrue(words.mediaPlayer!!.isPlaying)
        // The first word comes 17 to 26 s after Start (the looper's frames may add a few ms).
        idle(16_900)
        // Nothing may be posted before the 17 s minimum delay.
        assertEquals(0, words.entries())
        idle(26_000 - 16_900)
        val word = words.text(R.id.tvRandomWords)
        val line = lines(R.raw.int_01_english).first { it[0] == word }
        assertEquals("Translation: ${line[1]}", words.text(R.id.tvTranslation))
        assertEquals(word, shadowOf(words.mTTS).lastSpokenText)
        assertEquals(Locale.UK, shadowOf(words.mTTS).currentLanguage)
        // After the first cycle, listItems holds exactly the word that is shown.
        assertEquals(listOf(word), words.listItems)
        idle(26_000)
        val posted = words.entries()
        // A further 26 s covers at least one more full cycle.
        assertTrue(posted >= 2)

        words.click(R.id.btnStop)
        idle(60_000)
        // After Stop, no further entries appear even after 60 s, Start is enabled again, and the
        // static sound stops.
        assertEquals(posted, words.entries())
        assertTrue(words.findViewById<View>(R.id.btnStart).isEnabled)
        assertFalse(words.mediaPlayer!!.isPlaying)
    }

    @Test
    fun languageSheetSwitchesListSpeechAndButton() {
        // Italian is declared available before the activity starts, so the shadow engine's
        // setLanguage can succeed for it.
        ShadowTextToSpeech.addLanguageAvailability(Locale.ITALIAN)
        val words = ghostComm()
        assertEquals("English", words.text(R.id.btnSelectLanguage))
        words.click(R.id.btnSelectLanguage)
        val sheet = ShadowDialog.getLatestDialog()
        assertTrue(sheet.isShowing)
        sheet.findViewById<RadioButton>(R.id.rbItalian).performClick()
        assertEquals("Italian", words.text(R.id.btnSelectLanguage))
        assertEquals(Locale.ITALIAN, shadowOf(words.mTTS).currentLanguage)
        sheet.findViewById<Button>(R.id.idBtnDismiss).performClick()
        assertFalse(sheet.isShowing)

        words.click(R.id.btnStart)
        idle(26_000)
        val italian = lines(R.raw.int_02_italian).map { "Italian: ${it[0]} Eng: ${it[1]}" }
        // In Italian mode each entry reads "Italian: <word> Eng: <meaning>".
        assertTrue(words.listItems.single() in italian)

        words.click(R.id.btnSelectLanguage)
        ShadowDialog.getLatestDialog().findViewById<RadioButton>(R.id.rbAll).performClick()
        idle(26_000)
        val all = lines(R.raw.int_10_all_words).map { "${it[2]} ${it[0]} Eng: ${it[1]}" }
        // After switching to All, the second entry uses the all-words format and speech goes back
        // to UK English.
        assertTrue(words.listItems[1] in all)
        assertEquals(Locale.UK, shadowOf(words.mTTS).currentLanguage)
    }

    @Test
    fun saveWritesTheListAndViewOpensAChooser() {
        val words = ghostComm()
        words.click(R.id.btnStart)
        // Two full cycles, so the list holds entries when it is saved.
        idle(26_000 * 2)
        words.click(R.id.btnSave)
        val file = File(words.path, words.fileName)
        assertTrue(file.path.endsWith("Documents/TUD/" + words.fileName))
        assertTrue(words.fileName.matches(Regex("Words \\d{4}_\\d\\d_\\d\\d_\\d\\d_\\d\\d\\.doc")))
        // The file holds exactly the entries, each followed by ",\n\r".
        assertEquals(words.listItems.joinToString("") { "$it,\n\r" }, file.readText())
        words.path.deleteRecursively()
        words.path.writeText("") // a file where the folder should be: the words can't be written
        words.click(R.id.btnSave)
        // A failed write shows a toast instead of throwing.
        assertEquals("The words could not be saved", lastToast())

        words.click(R.id.btnViewWords)
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(app).nextStartedActivity.action)
    }

    @Test
    fun muteTogglesStaticAndTheGaugeFollowsTheField() {
        val sensor = addSensor(Sensor.TYPE_MAGNETIC_FIELD)
        val words = ghostComm()
        words.click(R.id.btnStart)
        words.click(R.id.btnMute)
        assertFalse(words.mediaPlayer!!.isPlaying)
        words.click(R.id.btnMute)
        assertTrue(words.mediaPlayer!!.isPlaying)

        // The field strength is the length of the vector: sqrt(30²+40²)=50 µT shows as "50.0 uT"
        // with no vibration. (45, 60, 0) gives 75 µT and a 100 ms vibration.
        sense(sensor, 30f, 40f, 0f)
        assertEquals("50.0 uT", words.text(R.id.tvEmf))
        assertEquals(50f, words.findViewById<ImageLinearGauge>(R.id.emf).speed, 0.01f)
        assertEquals(0L, vibratedMillis())
        sense(sensor, 45f, 60f, 0f)
        assertEquals("75.0 uT", words.text(R.id.tvEmf))
        assertEquals(100L, vibratedMillis())
    }

    @Test
    fun theGaugeStillFollowsAfterTheScreenComesBack() {
        val sensor = addSensor(Sensor.TYPE_MAGNETIC_FIELD)
        val screen = Robolectric.buildActivity(RandomWords::class.java).setup()
        // The listener must be registered again after a full pause, stop, restart, start and
        // resume. A reading of (0, 0, 20) then shows 20.0.
        screen.pause().stop().restart().start().resume()
        sense(sensor, 0f, 0f, 20f)
        assertEquals("20.0 uT", screen.get().text(R.id.tvEmf))
    }

    @Test
    fun withoutMagnetometerTheGaugeHides() {
        val words = ghostComm()
        // No magnetometer was added in this test, so the gauge is hidden.
        assertEquals(View.GONE, words.findViewById<View>(R.id.emf).visibility)
    }

    @Test
    fun refreshOpensSplashThenAFreshGhostComm() {
        val words = ghostComm()
        words.click(R.id.btnRefresh)
        // Refresh finishes this screen. The splash finishes itself after SPLASH_MILLIS and starts
        // a RandomWords with an empty list.
        assertTrue(words.isFinishing)
        val splash = launchNext(SplashScreen::class.java)
        idle(SplashScreen.SPLASH_MILLIS)
        assertTrue(splash.isFinishing)
        assertTrue(launchNext(RandomWords::class.java).listItems.isEmpty())
    }
}
