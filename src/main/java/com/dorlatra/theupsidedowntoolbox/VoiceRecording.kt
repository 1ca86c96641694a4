/*
 * Records microphone audio into MP4 files in a folder under the public Downloads directory, lists
 * those files, plays them back with a seekable waveform and can loop a bundled white-noise clip. A
 * single mediaPlayer field holds either a recording's player or the white-noise player, and the
 * flags isRecording, isPlaying and isWhiteNoisePlaying track which activity is running, while
 * buttons are enabled or disabled to keep recording and playback apart. A row click, Next or Prev
 * tears down the current player, builds a new one from the file, feeds the raw file bytes to the
 * waveform view and starts playback, with a main-thread handler updating position every 100 ms.
 * Recording goes through a naming dialog before MediaRecorder starts, and the amplitude view is
 * fed every 50 ms on the same handler; stopping registers the file with MediaStore and reloads the
 * list. onPause stops playback, recording and white noise whenever the screen leaves the
 * foreground.
 */
package com.dorlatra.theupsidedowntoolbox

import android.app.AlertDialog
import android.content.ContentValues
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ListView
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import android.widget.ToggleButton
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.visualizer.amplitude.AudioRecordView
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import rm.com.audiowave.AudioWaveView
import rm.com.audiowave.OnProgressListener

class VoiceRecording : AppCompatActivity() {

    /**
     * Set by the Record button before startRecording runs and cleared by stopRecording or by the
     * naming dialog's dismiss listener when no recorder exists; the amplitude loop in startDrawing
     * keeps rescheduling only while it is true.
     */
    private var isRecording = false
    /**
     * Activity-level flag set by startPlaying and cleared by pausePlaying and stopPlaying; the
     * Play button reads it to choose between pausing and starting.
     */
    private var isPlaying = false
    private var isPaused = false
    /**
     * True only while the looping white-noise player sits in mediaPlayer; stopWhiteNoise checks it
     * so it does not release a recording's player.
     */
    private var isWhiteNoisePlaying = false
    /**
     * File name of the chosen recording, shown in tvSoundSelected; null until a row is picked.
     */
    private var selectedTrack: String? = null
    /**
     * Index of the chosen row in lvRecordings; Next and Prev step from it and do nothing while it
     * is null.
     */
    private var selectedPosition: Int? = null
    private lateinit var tvCurrentTime: TextView
    private lateinit var tvTotalTime: TextView
    private lateinit var lvRecordings: ListView
    private lateinit var audioRecordView: AudioRecordView
    private lateinit var btnRecord: ImageButton
    private lateinit var btnPlay: ImageButton
    private lateinit var btnNext: ImageButton
    private lateinit var btnPrev: ImageButton
    private lateinit var tvSoundSelected: TextView
    private lateinit var btnDelete: Button
    private lateinit var audioWaveView: AudioWaveView
    private lateinit var toggleWhiteNoise: ToggleButton
    private lateinit var volumeSeekbar: SeekBar


    /**
     * Non-null only from the naming dialog's Save until stopRecording; the dismiss listener and
     * stopRecording both read null as nothing recording.
     */
    private var mediaRecorder: MediaRecorder? = null
    /**
     * Holds either a recording's player or the white-noise player, since there is only this one
     * field; stopPlaying, stopWhiteNoise and releaseMediaPlayer release and null it.
     */
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Absolute path of the file being recorded, set on Save and read by stopRecording for the
     * MediaStore entry.
     */
    private var filePath: String? = null
    /**
     * Volume from 0 to 1 applied to both channels; 0.5 until the seekbar moves, and used as the
     * starting volume of white noise.
     */
    private var volumeLevel = 0.5f

    /**
     * Bound to the main looper so the progress and amplitude runnables can touch views;
     * stopDrawing clears every callback on it, the playback loop's included.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Binds views, wires every control and fills the list; the permission request does not block,
     * so all of this is set up even before the user answers.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_voice_recording)
        // setDefaultNightMode is an app-wide AppCompat setting, so it affects every screen, not
        // only this one.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES) // Force dark mode
        // Keeps the display from timing out while this screen is shown, since a lock would call
        // onPause, which stops any recording or playback.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // Check for permissions and request if needed
        if (ContextCompat.checkSelfPermission(
                this,
                android.Manifest.permission.RECORD_AUDIO
            ) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
                this,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // Asks for both permissions at once with request code 1; the screen goes on without
            // waiting, and startRecording and stopRecording ask again when their storage or
            // recorder calls fail.
            ActivityCompat.requestPermissions(
                this,
                arrayOf(
                    android.Manifest.permission.RECORD_AUDIO,
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                ), 1
            )
        }

        // Starts with no selection, so Next and Prev do nothing until a row is clicked.
        selectedTrack = null
        selectedPosition = null

        tvCurrentTime = findViewById(R.id.tvCurrentTime)
        tvTotalTime = findViewById(R.id.tvTotalTime)
        lvRecordings = findViewById(R.id.lvRecordings)
        audioRecordView = findViewById(R.id.audioRecordView)
        btnRecord = findViewById(R.id.btnRecord)
        btnPlay = findViewById(R.id.btnPlay)
        btnNext = findViewById(R.id.btnNextTrack)
        btnPrev = findViewById(R.id.btnPrevTrack)
        tvSoundSelected = findViewById(R.id.tvSoundClipSelected)
        btnDelete = findViewById(R.id.btnClear)
        audioWaveView = findViewById(R.id.audioWaveView)
        // Loaded here and started further down on the selected-name label, repeated forever at
        // constant speed.
        val translateAnim = AnimationUtils.loadAnimation(this, R.anim.translate_anim)
        toggleWhiteNoise = findViewById(R.id.toggleWhiteNoise)
        volumeSeekbar = findViewById(R.id.volumeSeekBar)

        // Fires on every change of the checked state, including stopPlaying setting it to false,
        // which is how white noise is shut off before a recording plays.
        toggleWhiteNoise.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                startWhiteNoise()
            } else {
                stopWhiteNoise()
            }
        }

        volumeSeekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Divides by 100, so progress 40 gives volume 0.4 on both channels; it applies to
            // whichever player is in mediaPlayer at that moment.
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Update volume level
                volumeLevel = progress / 100f
                mediaPlayer?.setVolume(volumeLevel, volumeLevel)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })

        audioWaveView.onProgressListener = object : OnProgressListener {
            override fun onProgressChanged(progress: Float, fromUser: Boolean) {
                // Update MediaPlayer's position based on the user's manual change
                if (fromUser) {
                    // Progress is a percentage of the duration: 25 on an 8000 ms clip gives 2000
                    // ms. With no player the duration falls back to 0 and the seek is skipped by
                    // ?.
                    val newPosition = (progress / 100 * (mediaPlayer?.duration ?: 0)).toInt()
                    mediaPlayer?.seekTo(newPosition)
                    // startPlaying does nothing when the player is already running, so a drag
                    // during playback just jumps to the new position.
                    startPlaying() // Start playing from the new position
                }
            }

            override fun onStartTracking(progress: Float) {}
            override fun onStopTracking(progress: Float) {}
        }


        translateAnim.repeatCount = Animation.INFINITE
        translateAnim.interpolator = LinearInterpolator()
        tvSoundSelected.startAnimation(translateAnim)

        // The flag flips before the call; startRecording's dismiss listener puts it back to false
        // when no recorder was made.
        btnRecord.setOnClickListener {
            if (isRecording) {
                isRecording = false
                stopRecording()
            } else {
                isRecording = true
                startRecording()
            }
        }

        // Deletion only happens after the confirmation dialog in deleteRecordings.
        btnDelete.setOnClickListener {
            deleteRecordings()
        }

        // Row text is the file name, which is joined to the recordings folder to locate the file.
        lvRecordings.onItemClickListener =
            AdapterView.OnItemClickListener { _, _, position, _ ->
                val fileName = lvRecordings.adapter.getItem(position) as String
                // Stops and releases the previous player and resets the controls before the field
                // is pointed at a new player.
                stopPlaying()
                // Selection is updated before the file is opened, so a row that fails to load
                // stays selected and Next and Prev step from it.
                selectedTrack = fileName
                selectedPosition = position
                tvSoundSelected.text = selectedTrack
                // Load the selected track into a new MediaPlayer
                mediaPlayer = MediaPlayer()
                val audioFile = File(
                    Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_DOWNLOADS + "/TUD Recordings"
                    ), fileName
                )
                // A recording that can't be read, such as one whose recorder failed to stop, is
                // refused with a toast instead of crashing the screen.
                try {
                    // The !! holds because the player was assigned just above.
                    mediaPlayer!!.setDataSource(audioFile.absolutePath)
                    mediaPlayer!!.prepare()
                } catch (e: IOException) {
                    Toast.makeText(this, "This recording can't be played", Toast.LENGTH_SHORT)
                        .show()
                    releaseMediaPlayer()
                    return@OnItemClickListener
                }
                // Reads the whole file into memory for the waveform view; the array size is the
                // file length converted to Int.
                val fis = FileInputStream(audioFile)
                val byteArray = ByteArray(audioFile.length().toInt())
                try {
                    fis.read(byteArray)
                } catch (e: IOException) {
                    e.printStackTrace()
                } finally {
                    fis.close()
                }
                audioWaveView.setRawData(byteArray)
                // Start playing the audio using startPlaying() method
                startPlaying()
            }

        // Decides by the activity flag, not the player, so after a pause it resumes the same
        // player from where it stopped.
        btnPlay.setOnClickListener {
            if (isPlaying) {
                pausePlaying()
            } else {
                startPlaying()
            }
        }

        btnNext.setOnClickListener {
            val currentPosition = selectedPosition ?: return@setOnClickListener
            // Stops at the last row: with 5 rows, position 4 does nothing.
            if (currentPosition < lvRecordings.count - 1) {
                selectedPosition = currentPosition + 1
                val fileName = lvRecordings.adapter.getItem(selectedPosition!!) as String
                // playSelectedTrack already starts playback, so the startPlaying after it finds
                // the player running and does nothing; if loading failed the player is null and
                // both calls are skipped.
                playSelectedTrack(fileName)
                startPlaying() // Start playing the next track
            }
        }

        btnPrev.setOnClickListener {
            val currentPosition = selectedPosition ?: return@setOnClickListener
            // Stops at the first row: position 0 does nothing.
            if (currentPosition > 0) {
                selectedPosition = currentPosition - 1
                val fileName = lvRecordings.adapter.getItem(selectedPosition!!) as String
                playSelectedTrack(fileName)
                startPlaying() // Start playing the previous track
            }
        }

        // Fills the list last, after the click listener is in place.
        showRecordings()
    }

    // Helper function to format time
    private fun formatTime(milliseconds: Int): String {
        // Minutes are total minutes and seconds the remainder: 125000 ms gives 02:05, and an hour
        // gives 60:00 rather than rolling into hours.
        val minutes = TimeUnit.MILLISECONDS.toMinutes(milliseconds.toLong())
        val seconds = TimeUnit.MILLISECONDS.toSeconds(milliseconds.toLong()) % 60
        return String.format("%02d:%02d", minutes, seconds)
    }

    /**
     * Shows the volume seekbar, then, only if white noise is not already on, puts a new looping
     * player for the bundled clip into the shared mediaPlayer field at the current volume.
     */
    private fun startWhiteNoise() {
        volumeSeekbar.visibility = View.VISIBLE // Show the SeekBar

        if (!isWhiteNoisePlaying) {
            // MediaPlayer.create returns an already prepared player, so start can follow directly,
            // or null on failure, which the ?. below skips.
            mediaPlayer = MediaPlayer.create(this, R.raw.whitenoise)
            mediaPlayer?.apply {
                isLooping = true
                setVolume(volumeLevel, volumeLevel) // Set initial volume
                start()
            }
            isWhiteNoisePlaying = true
        }
    }

    /**
     * Hides the seekbar even when nothing plays; releases the player only when the flag marks it
     * as the white-noise one, so a recording's player is left alone.
     */
    private fun stopWhiteNoise() {
        volumeSeekbar.visibility = View.INVISIBLE // Hide the SeekBar

        if (isWhiteNoisePlaying) {
            mediaPlayer?.stop()
            mediaPlayer?.release()
            mediaPlayer = null
            isWhiteNoisePlaying = false
        }
    }

    // Helper function to play selected track
    private fun playSelectedTrack(fileName: String) {
        // Keep track of the name of the recording clip playing
        selectedTrack = fileName
        tvSoundSelected.text = selectedTrack
        // Releases whatever player was in the field, white noise included through the toggle,
        // before the new one is made.
        stopPlaying()
        mediaPlayer = MediaPlayer()
        val audioFile = File(
            Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS + "/TUD Recordings"
            ), fileName
        )
        try {
            mediaPlayer!!.setDataSource(audioFile.absolutePath)
            mediaPlayer!!.prepare()
        } catch (e: IOException) {
            Toast.makeText(this, "This recording can't be played", Toast.LENGTH_SHORT).show()
            releaseMediaPlayer()
            return
        }
        val fis = FileInputStream(audioFile)
        val byteArray = ByteArray(audioFile.length().toInt())
        try {
            fis.read(byteArray)
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            fis.close()
        }
        audioWaveView.setRawData(byteArray)
        startPlaying()
    }


    /**
     * With no player nothing happens; otherwise it starts the player, locks out recording and
     * white noise, turns Play into a red pause button and begins a 100 ms progress loop.
     */
    private fun startPlaying() {
        // Inside this apply block a bare isPlaying is MediaPlayer.isPlaying, so the activity flag
        // must be written through this@VoiceRecording; this guard also makes a second call on a
        // running player do nothing. Record is disabled only while a player actually plays.
        mediaPlayer?.apply {
            if (!isPlaying) {
                btnRecord.isEnabled = false
                start()
                // Playback loops, so a clip restarts from the beginning instead of completing.
                isLooping = true
                this@VoiceRecording.isPlaying = true
                toggleWhiteNoise.isEnabled = false
                volumeSeekbar.visibility = View.INVISIBLE
                btnPlay.setImageResource(R.drawable.baseline_pause_24)
                btnPlay.backgroundTintList =
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            applicationContext,
                            R.color.red
                        )
                    )

                // Each tick reschedules itself only while the player plays, so a pause or stop
                // ends the loop at the next tick, as does mediaPlayer becoming null.
                handler.postDelayed(object : Runnable {
                    override fun run() {
                        mediaPlayer?.let { mp ->
                            if (mp.isPlaying) {
                                val currentPosition = mp.currentPosition
                                audioWaveView.visibility = View.VISIBLE
                                // Percent of the clip played: 3000 ms of 12000 ms gives 25.
                                val progress =
                                    (currentPosition.toFloat() / mp.duration.toFloat()) * 100
                                audioWaveView.progress = progress // Update AudioWaveView progress
                                tvCurrentTime.text = formatTime(currentPosition)
                                handler.postDelayed(this, 100) // Update every 100 milliseconds
                            }
                        }
                    }
                }, 100)

                tvTotalTime.text = formatTime(duration)
            }
        }
    }

    /**
     * Re-enables Record even if nothing was playing; the player is only paused, not released, so a
     * later startPlaying resumes it from the same position.
     */
    private fun pausePlaying() {
        btnRecord.isEnabled = true

        if (isPlaying) {
            mediaPlayer?.pause()
            isPlaying = false
            btnPlay.setImageResource(R.drawable.baseline_play_arrow_24)
            toggleWhiteNoise.isEnabled = true
            btnPlay.backgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(applicationContext, R.color.green))
        }
    }

    /**
     * Returns every control to the idle state and drops the player, whether it was playing,
     * paused, only prepared or absent.
     */
    private fun stopPlaying() {
        // White noise shares the field: switching it off stops and releases its own player and
        // clears its flag, so a later toggle cannot release a recording's player instead.
        toggleWhiteNoise.isChecked = false
        toggleWhiteNoise.isEnabled = true
        btnRecord.isEnabled = true
        // The waveform stays hidden until the next playback tick makes it visible again.
        audioWaveView.visibility = View.INVISIBLE
        // The player is released, so each new selection builds a new one without leaking the old.
        mediaPlayer?.stop()
        releaseMediaPlayer()
        isPlaying = false
        btnPlay.setImageResource(R.drawable.baseline_play_arrow_24)
        btnPlay.backgroundTintList =
            ColorStateList.valueOf(ContextCompat.getColor(applicationContext, R.color.green))
    }

    /**
     * Only begins a recording: it clears any old recorder and makes the folder, then shows a
     * naming dialog; the recorder is built and started in the Save handler, and the dismiss
     * listener restores the idle state if that leaves no recorder.
     */
    private fun startRecording() {
        // Play stays off until stopRecording or the dismiss listener turns it back on.
        btnPlay.isEnabled = false

        // Later checks treat a null recorder as not recording, so the field is cleared before the
        // dialog.
        mediaRecorder?.reset()
        mediaRecorder = null

        audioWaveView.visibility = View.INVISIBLE

        // An empty child name resolves to the folder itself.
        val audioDirectory = File(
            Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS + "/TUD Recordings"
            ),
            ""
        )
        // mkdirs also creates any missing parent folders.
        if (!audioDirectory.exists()) {
            audioDirectory.mkdirs()
        }

        // Prompt user to enter a name for the recording
        val alertDialogBuilder = AlertDialog.Builder(this, R.style.AlertDialogTheme)
            .setTitle("Save Recording")
            .setMessage("Enter a name for the recording")

        val input = EditText(this)
        alertDialogBuilder.setView(input)

        // Pressing a dialog button dismisses it, so each early return here still reaches the
        // dismiss listener, which restores the idle state because no recorder was made.
        alertDialogBuilder.setPositiveButton("Save") { _, _ ->
            val fileName = input.text?.toString()?.trim()
            // The name is trimmed first, so a name of only spaces is refused.
            if (fileName.isNullOrEmpty()) {
                Toast.makeText(this, "Please enter a valid file name", Toast.LENGTH_SHORT).show()
                return@setPositiveButton
            }

            // Check if a file with the same name already exists
            val existingFile = File(audioDirectory, "$fileName.mp4")
            if (existingFile.exists()) {
                Toast.makeText(
                    this,
                    "A recording with the same name already exists",
                    Toast.LENGTH_SHORT
                ).show()
                return@setPositiveButton
            }

            val file = File(audioDirectory, "$fileName.mp4")
            filePath = file.absolutePath

            // The icon changes before the recorder exists; the dismiss listener switches it back
            // if setup fails.
            btnRecord.setBackgroundResource(R.drawable.mic_off)

            // Set up the recorder
            try {
                // From API 31 the recorder is built with this context, earlier versions use the
                // no-argument constructor; both set source, format and encoder in the order
                // MediaRecorder requires, then the file, a 48000 Hz sample rate and a 48000 bit
                // per second rate.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    val recorder = MediaRecorder(this)
                    recorder.setAudioSource(MediaRecorder.AudioSource.MIC)
                    recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                    recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                    recorder.setOutputFile(file.absolutePath)
                    recorder.setAudioSamplingRate(48000)
                    recorder.setAudioEncodingBitRate(48000)
                    // Assigned only after every setter succeeds, so a failure leaves mediaRecorder
                    // null.
                    mediaRecorder = recorder
                } else {
                    val recorder = MediaRecorder()
                    recorder.setAudioSource(MediaRecorder.AudioSource.MIC)
                    recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                    recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                    recorder.setOutputFile(file.absolutePath)
                    recorder.setAudioSamplingRate(48000)
                    recorder.setAudioEncodingBitRate(48000)
                    mediaRecorder = recorder
                }
            } catch (e: Exception) {
                // Any setup error is reported as missing permission: a toast, then a new request
                // only if one of the two is still denied.
                Toast.makeText(
                    this,
                    "Please grant recording and save permissions",
                    Toast.LENGTH_SHORT
                ).show()
                if (ContextCompat.checkSelfPermission(
                        this,
                        android.Manifest.permission.RECORD_AUDIO
                    ) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
                        this,
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    ActivityCompat.requestPermissions(
                        this,
                        arrayOf(
                            android.Manifest.permission.RECORD_AUDIO,
                            android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ), 1
                    )
                }
            }

            // Prepare and start the recorder
            try {
                // With no recorder from the setup step these calls are skipped by ?.; prepare has
                // to come before start.
                mediaRecorder?.prepare()
                mediaRecorder?.start()
                // Starts the 50 ms amplitude loop, which runs while isRecording stays true.
                startDrawing()
            } catch (e: Exception) {
                e.printStackTrace()
                // Nothing records: the recorder is let go, so the dismiss below resets the screen.
                mediaRecorder?.release()
                mediaRecorder = null
                Toast.makeText(this, "The recording could not start", Toast.LENGTH_SHORT).show()
            }
        }

        alertDialogBuilder.setNegativeButton("Cancel") { dialog, _ ->
            dialog.dismiss()
        }

        // A refused or cancelled name, or a recorder that could not be set up or started, leaves
        // no recorder: the screen goes back to not recording, so the next Record press opens this
        // dialog again.
        alertDialogBuilder.setOnDismissListener {
            // The dismiss also follows a successful Save, where a live recorder means nothing is
            // undone.
            if (mediaRecorder == null) {
                isRecording = false
                btnPlay.isEnabled = true
                btnRecord.setBackgroundResource(R.drawable.mic_on)
            }
        }

        alertDialogBuilder.show()
    }


    /**
     * Called by the Record button and from onPause and onDestroy, so it also runs when nothing
     * records; then it only resets the buttons, clears the handler and reloads the list.
     */
    private fun stopRecording() {
        // Cleared here too, so a pause while recording leaves the next Record press starting anew.
        isRecording = false
        // Only a recorder that was running gives a new file for the media library.
        val recorded = mediaRecorder != null
        btnRecord.setBackgroundResource(R.drawable.mic_on)
        btnPlay.isEnabled = true

        mediaRecorder?.apply {
            // stop throws RuntimeException when no valid audio was captured, for example when it
            // is called right after start; the recorder is released either way.
            try {
                stop()
            } catch (e: RuntimeException) {
                // Handle stop() failure
                e.printStackTrace()
            }
            // Released after stop whether or not stop threw, and nulled so the next start and the
            // dismiss listener see no recorder.
            release()
            mediaRecorder = null
        }

        // Clears all pending handler work, which also ends the playback progress loop.
        stopDrawing()
        // Reloads the list so the new file appears.
        showRecordings()

        // Prints to standard output; isRecording is already false here.
        println(isRecording)

        // Registration with MediaStore happens only after a recording and when storage permission
        // is granted; the file on disk is kept either way.
        if (recorded && ContextCompat.checkSelfPermission(
                this,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            val values = ContentValues()
            try {
                // filePath is set on Save before any recorder exists, so it is non-null whenever
                // recorded is true; a throw here only leaves the display name out.
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, File(filePath!!).name)
            } catch (e: Exception) {
                // Don't show toast
            }
            values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp4")
            // DATA gives MediaStore the absolute path of the file on disk.
            values.put(MediaStore.MediaColumns.DATA, filePath)

            try {
                // Any failure of the insert is reported as a storage permission problem and may
                // ask for permission again.
                contentResolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values)
            } catch (e: Exception) {
                Toast.makeText(
                    this,
                    "Please check that you granted permission to access local storage",
                    Toast.LENGTH_SHORT
                ).show()
                if (ContextCompat.checkSelfPermission(
                        this,
                        android.Manifest.permission.RECORD_AUDIO
                    ) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
                        this,
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    ActivityCompat.requestPermissions(
                        this,
                        arrayOf(
                            android.Manifest.permission.RECORD_AUDIO,
                            android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ), 1
                    )
                }
            }
        }
    }


    /**
     * Builds a fresh adapter from the folder each time; listFiles gives null when the folder is
     * missing or unreadable, which leaves an empty list. Only regular files with the mp4 extension
     * are listed, by name, in the unsorted order listFiles returns.
     */
    private fun showRecordings() {
        val recordings = ArrayList<String>()
        val audioDirectory = File(
            Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS + "/TUD Recordings"
            ),
            ""
        )

        try {
            val files = audioDirectory.listFiles()
            if (files != null) {
                for (file in files) {
                    if (file.isFile && file.extension == "mp4") {
                        recordings.add(file.name)
                    }
                }
            }

            // Looked up again by the same id that lvRecordings was bound from.
            val listView = findViewById<ListView>(R.id.lvRecordings)
            val adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, recordings)
            listView.adapter = adapter
        } catch (e: Exception) {
            Toast.makeText(
                this,
                "Please check that you granted permission to access local storage",
                Toast.LENGTH_SHORT
            ).show()
        }
    }


    /**
     * Removes the whole folder after confirmation, including files without the mp4 extension and
     * the folder itself; startRecording creates it again for the next recording.
     */
    private fun deleteRecordings() {
        val audioDirectory = File(
            Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS + "/TUD Recordings"
            ),
            ""
        )

        AlertDialog.Builder(this, R.style.AlertDialogTheme)
            .setTitle("Delete Recordings")
            .setMessage("Are you sure you want to delete all recordings?")
            .setPositiveButton("Delete") { _, _ ->
                if (audioDirectory.exists()) {
                    audioDirectory.deleteRecursively()
                    Toast.makeText(this, "Recordings deleted", Toast.LENGTH_SHORT).show()
                    // Rebuilds the list, which is now empty because the folder is gone.
                    showRecordings()
                } else {
                    Toast.makeText(this, "No recordings to delete", Toast.LENGTH_SHORT).show()
                }
            }
            .setNegativeButton("Cancel", null)
            .show()
    }


    /**
     * Polls the recorder's peak level every 50 ms on the main handler, starting at once;
     * maxAmplitude reports the peak since its previous call, so each value covers one 50 ms
     * window, and it reads 0 when there is no recorder.
     */
    private fun startDrawing() {
        val updateInterval: Long = 50

        handler.postDelayed(object : Runnable {
            override fun run() {
                // Once isRecording is false the runnable stops rescheduling itself.
                if (isRecording) {
                    val amplitude = mediaRecorder?.maxAmplitude ?: 0
                    audioRecordView.update(amplitude)
                    handler.postDelayed(this, updateInterval)
                }
            }
        }, 0)
    }

    private fun stopDrawing() {
        // Passing null removes every pending runnable on the shared handler, both the amplitude
        // loop and the playback progress loop.
        handler.removeCallbacksAndMessages(null)
        audioRecordView.recreate()
    }

    /**
     * Runs the same teardown as onPause; each step skips a null recorder or player.
     */
    override fun onDestroy() {
        super.onDestroy()
        stopPlaying()
        stopRecording()
        stopWhiteNoise()
        releaseMediaPlayer()
    }

    /**
     * Releases without stopping and nulls the field, so later mediaPlayer?. calls are skipped;
     * used after a failed prepare and by stopPlaying.
     */
    private fun releaseMediaPlayer() {
        mediaPlayer?.release()
        mediaPlayer = null
    }

    /**
     * Stops everything when the screen leaves the foreground, including an ongoing recording,
     * which is finished and registered as on a Record press.
     */
    override fun onPause() {
        super.onPause()
        // stopPlaying goes first: unchecking the toggle turns off white noise, so the
        // stopWhiteNoise call after it only hides the seekbar.
        stopPlaying()
        stopRecording()
        stopWhiteNoise()
        releaseMediaPlayer()
    }

    override fun onResume() {
        super.onResume()
        if (isPlaying && !isPaused) {
            startPlaying()
        }
    }
}
