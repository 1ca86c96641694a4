/*
 * Checks the voice recording screen. The @Before grants microphone and storage permissions and
 * makes every MediaPlayer source report a 1.5 s clip. recordings() writes files into the public
 * Downloads "TUD Recordings" folder, and evp() opens the screen from the menu's EVP button. Files
 * are written before evp(), so the list holds them from the start. Tests drive the screen's
 * buttons, list and name dialog. They read results from views, toasts, shadow media objects and
 * the private mediaPlayer and mediaRecorder fields.
 */
package com.dorlatra.theupsidedowntoolbox

import android.Manifest
import android.app.AlertDialog
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Canvas
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.os.Environment
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.SeekBar
import android.widget.TextView
import android.widget.ToggleButton
import com.visualizer.amplitude.AudioRecordView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaRecorder
import org.robolectric.shadows.util.DataSource
import rm.com.audiowave.AudioWaveView
import java.io.File
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class VoiceRecordingTest {
    /**
     * The screen lists from and records into this folder, and tests compare paths against it.
     */
    private val folder = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "TUD Recordings")

    @Before
    fun allowed() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // With 1.5 s clips, the total time shows 00:01 and a seek can be checked against 1500 ms.
        mediaPlays()
    }

    private fun recordings(vararg names: String) {
        folder.mkdirs()
        // Each file gets 4000 bytes of a repeating pattern, so none is empty.
        names.forEach { File(folder, it).writeBytes(ByteArray(4000) { i -> (i % 97).toByte() }) }
    }

    private fun evp() = fromMenu(R.id.btnEVP, VoiceRecording::class.java)

    /**
     * Names come from the list's adapter, in the adapter's order.
     */
    private fun VoiceRecording.listed() = findViewById<ListView>(R.id.lvRecordings).adapter.let { a ->
        (0 until a.count).map { a.getItem(it) as String }
    }

    private fun VoiceRecording.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun VoiceRecording.player(): MediaPlayer? = field("mediaPlayer")

    /** Presses Record, checks that the name dialog opens, and presses its button (Save with the name). */
    private fun VoiceRecording.recordAs(name: String, button: Int = DialogInterface.BUTTON_POSITIVE) {
        // Resetting ensures the latest dialog below can only be the one this press opened.
        ShadowAlertDialog.reset()
        findViewById<View>(R.id.btnRecord).performClick()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue("the name dialog opens", dialog?.isShowing == true)
        (shadowOf(dialog).view as EditText).setText(name)
        dialog.getButton(button).performClick()
        // Runs posted work from the button before the caller checks anything.
        idle()
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun recordsANamedClipWhileDrawingItsLevel() {
        recordings("old.mp4")
        val evp = evp()
        // An empty name is refused. Play stays enabled, so no recording started.
        evp.recordAs("")
        assertEquals("Please enter a valid file name", lastToast())
        assertTrue(evp.findViewById<View>(R.id.btnPlay).isEnabled)
        // "old" clashes with old.mp4, so the ".mp4" extension is added to the name typed.
        evp.recordAs("old")
        assertEquals("A recording with the same name already exists", lastToast())
        // Cancelling the dialog starts no recording either.
        evp.recordAs("cancelled", DialogInterface.BUTTON_NEGATIVE)
        assertTrue(evp.findViewById<View>(R.id.btnPlay).isEnabled)

        evp.recordAs("knock")
        val recorder: MediaRecorder = evp.field("mediaRecorder")
        val clip = File(folder, "knock.mp4")
        // The clip goes to the folder under the typed name plus ".mp4", recorded from the
        // microphone.
        assertEquals(clip.absolutePath, shadowOf(recorder).outputPath)
        assertEquals(MediaRecorder.AudioSource.MIC, shadowOf(recorder).audioSource)
        // Lets 200 ms of level updates run. The view is then drawn to a bitmap, and coloured
        // pixels along its middle row are counted. The test needs at least 16.
        idle(200)
        val level = evp.findViewById<AudioRecordView>(R.id.audioRecordView)
        val bitmap = Bitmap.createBitmap(level.width, level.height, Bitmap.Config.ARGB_8888)
        level.draw(Canvas(bitmap))
        val bars = (0 until bitmap.width).count { bitmap.getPixel(it, bitmap.height / 2) != 0 }
        assertTrue("bars drawn: $bars", bars >= 4 * 4)

        clip.writeBytes(ByteArray(100)) // what the microphone would have written
        // The second press of Record stops recording. The list is sorted because its order is not
        // checked here.
        evp.findViewById<View>(R.id.btnRecord).performClick()
        assertEquals(listOf("knock.mp4", "old.mp4"), evp.listed().sorted())
    }

    @Test
    fun playsPausesMovesAndSeeksThroughRecordings() {
        recordings("a.mp4", "b.mp4")
        val evp = evp()
        val list = evp.findViewById<ListView>(R.id.lvRecordings)
        val names = evp.listed()
        list.performItemClick(null, 0, 0)
        // Lets preparation and playback start.
        idle(100)
        assertEquals(names[0], evp.text(R.id.tvSoundClipSelected))
        // A 1500 ms clip shows as 00:01.
        assertEquals("00:01", evp.text(R.id.tvTotalTime))
        assertTrue(evp.player()!!.isPlaying)
        val wave = evp.findViewById<AudioWaveView>(R.id.audioWaveView)
        assertEquals(View.VISIBLE, wave.visibility)

        // Play pauses the running clip, and a second press resumes it.
        evp.findViewById<View>(R.id.btnPlay).performClick()
        assertFalse(evp.player()!!.isPlaying)
        evp.findViewById<View>(R.id.btnPlay).performClick()
        assertTrue(evp.player()!!.isPlaying)

        evp.findViewById<View>(R.id.btnNextTrack).performClick()
        assertEquals(names[1], evp.text(R.id.tvSoundClipSelected))
        // Next on the last clip stays there, and Prev on the first clip stays on the first.
        evp.findViewById<View>(R.id.btnNextTrack).performClick()
        assertEquals(names[1], evp.text(R.id.tvSoundClipSelected))
        evp.findViewById<View>(R.id.btnPrevTrack).performClick()
        assertEquals(names[0], evp.text(R.id.tvSoundClipSelected))
        evp.findViewById<View>(R.id.btnPrevTrack).performClick()
        assertEquals(names[0], evp.text(R.id.tvSoundClipSelected))

        val now = SystemClock.uptimeMillis()
        // A touch at 80% of the wave's width seeks to 0.8 × 1500 = 1200 ms, allowed within 20 ms.
        wave.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, wave.width * 0.8f, 5f, 0))
        idle()
        assertEquals(1200f, evp.player()!!.currentPosition.toFloat(), 20f)
    }

    @Test
    fun eachChoiceReleasesThePlayerBeforeIt() {
        recordings("a.mp4", "b.mp4")
        val evp = evp()
        val toggle = evp.findViewById<ToggleButton>(R.id.toggleWhiteNoise)
        // White noise starts a player. Picking a recording turns the toggle off and releases that
        // player (state END).
        toggle.performClick()
        val noise = evp.player()!!
        val list = evp.findViewById<ListView>(R.id.lvRecordings)
        list.performItemClick(null, 0, 0)
        assertFalse(toggle.isChecked)
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(noise).state)
        val first = evp.player()!!
        list.performItemClick(null, 1, 1)
        // Each later choice, by list or by Prev, releases the player before it. The last chosen
        // clip plays.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).state)
        val second = evp.player()!!
        evp.findViewById<View>(R.id.btnPrevTrack).performClick()
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(second).state)
        assertTrue(evp.player()!!.isPlaying)
    }

    @Test
    fun anUnreadableRecordingIsRefusedWithAToast() {
        recordings("a.mp4", "b.mp4")
        val evp = evp()
        val broken = evp.listed()[1]
        File(folder, broken).writeBytes(ByteArray(0)) // as a recording whose stop failed
        // Makes preparing this path throw, as an unreadable file would.
        ShadowMediaPlayer.addException(DataSource.toDataSource(File(folder, broken).absolutePath), IOException("Prepare failed"))
        val list = evp.findViewById<ListView>(R.id.lvRecordings)
        list.performItemClick(null, 1, 1)
        assertEquals("This recording can't be played", lastToast())
        assertNull(evp.player())
        // After the refusal no player is left, and Record still works.
        assertTrue(evp.findViewById<View>(R.id.btnRecord).isEnabled)

        list.performItemClick(null, 0, 0)
        // Reaching the broken clip with Next shows its name but is refused the same way.
        evp.findViewById<View>(R.id.btnNextTrack).performClick()
        assertEquals(broken, evp.text(R.id.tvSoundClipSelected))
        assertNull(evp.player())
        assertTrue(evp.findViewById<View>(R.id.btnRecord).isEnabled)
    }

    @Test
    fun leavingWhileRecordingSavesOnceAndRecordStartsAnew() {
        // Built directly, without the menu, and no recording files are written first.
        val screen = Robolectric.buildActivity(VoiceRecording::class.java).setup()
        val evp = screen.get()
        evp.recordAs("knock")
        // Two pause and resume cycles while recording. Only one MediaStore row, for knock.mp4, may
        // come of them.
        screen.pause().resume()
        screen.pause().resume()
        val entries = shadowOf(evp.contentResolver).insertStatements.map { it.contentValues.getAsString(MediaStore.MediaColumns.DISPLAY_NAME) }
        assertEquals(listOf("knock.mp4"), entries)
        evp.recordAs("again")
        // After that, Record starts a fresh recording.
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, shadowOf(evp.field<MediaRecorder>("mediaRecorder")).state)
    }

    @Test
    fun deleteAllAsksFirst() {
        recordings("a.mp4")
        val evp = evp()
        evp.findViewById<View>(R.id.btnClear).performClick()
        // Declining the dialog keeps the file.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        idle()
        assertEquals(listOf("a.mp4"), evp.listed())

        evp.findViewById<View>(R.id.btnClear).performClick()
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        // folder.list() is null if the folder itself is gone, which also counts as no files.
        assertEquals(0, folder.list()?.size ?: 0)
        assertEquals("Recordings deleted", lastToast())
        assertEquals(emptyList<String>(), evp.listed())
    }

    @Test
    fun whiteNoiseLoopsAtTheBarsVolume() {
        val evp = evp()
        val bar = evp.findViewById<SeekBar>(R.id.volumeSeekBar)
        evp.findViewById<ToggleButton>(R.id.toggleWhiteNoise).performClick()
        assertEquals(View.VISIBLE, bar.visibility)
        val noise = evp.player()!!
        // White noise plays looping and shows the volume bar.
        assertTrue(noise.isPlaying && noise.isLooping)
        bar.progress = 20
        // A bar value of 20 gives a volume of 0.2.
        assertEquals(0.2f, shadowOf(noise).leftVolume, 0.001f)

        evp.findViewById<ToggleButton>(R.id.toggleWhiteNoise).performClick()
        // Turning the noise off hides the bar and drops the player.
        assertEquals(View.INVISIBLE, bar.visibility)
        assertNull(evp.player())
    }
}
