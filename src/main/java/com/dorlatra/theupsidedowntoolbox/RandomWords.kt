/*
 * Runs a timed word-picking screen. After Start, a handler callback repeats at one randomly chosen
 * interval, and each run reads the word list for the language checked in a bottom-sheet radio
 * group, shows one random line's word and translation, appends it to an on-screen list and speaks
 * it through TextToSpeech. The checked radio id selects the word file and the speech language, and
 * the language button's label decides how list entries are formatted. Meanwhile the magnetometer
 * drives a gauge, a µT readout and short vibrations on strong readings, and a static sound plays
 * unless muted. Stop and onPause clear every pending callback, and the collected list can be
 * written to a file under the public Documents/TUD folder.
 */
package com.dorlatra.theupsidedowntoolbox

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.icu.text.SimpleDateFormat
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.VibrationEffect
import android.os.Vibrator
import android.speech.tts.TextToSpeech
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ImageButton
import android.widget.ListView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast
import android.content.Intent

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.RenderMode
import com.github.anastr.speedviewlib.ImageLinearGauge
import com.google.android.material.bottomsheet.BottomSheetDialog

import java.io.BufferedWriter
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStreamWriter
import java.util.Date
import java.util.Locale

import kotlin.math.sqrt

@Suppress("DEPRECATION")
class RandomWords : AppCompatActivity(), SensorEventListener {
    private lateinit var btnRefresh: ImageButton
    private lateinit var btnStart: ImageButton
    private lateinit var tvRandomWords: TextView
    private lateinit var listView: ListView
    private lateinit var btnStop: ImageButton
    private lateinit var btnSave: ImageButton
    private lateinit var btnViewWords: ImageButton
    private lateinit var btnSelectLanguage: Button
    private lateinit var tvTranslation: TextView
    private lateinit var animation: LottieAnimationView
    private lateinit var btnMute: ImageButton
    private lateinit var emf: ImageLinearGauge
    private lateinit var emfValue: TextView
    /**
     * Read by playSound, so while true no start is issued; toggled only by the mute button.
     */
    var isMuted: Boolean = false
    private var selectedRadioButton: RadioButton? = null
    /**
     * Grows by one entry per randomWords call and is never cleared here, so the list view and a
     * save both hold every word picked since the activity was created.
     */
    var listItems = ArrayList<String>()
    val path: File = Environment.getExternalStoragePublicDirectory(
        Environment.DIRECTORY_DOCUMENTS + "/TUD"
    )
    /**
     * The file name is fixed once, when the activity is constructed, so every save from this
     * instance rewrites the same file with the full list.
     */
    var formatter = SimpleDateFormat("yyyy_MM_dd_HH_mm", Locale.UK)
    var now = Date()
    var fileName = "Words " + formatter.format(now) + ".doc"
    private lateinit var radioGroup: RadioGroup
    var adapter: ArrayAdapter<String>? = null
    /**
     * Created lazily by playSound and set back to null by stopSound and onStop, so the next
     * playSound builds a fresh player.
     */
    var mediaPlayer: MediaPlayer? = null
    /**
     * Assigned in onCreate; setLocale, randomWords, the stop handlers and onDestroy all rely on it
     * already being initialized.
     */
    lateinit var mTTS: TextToSpeech

    private lateinit var sensorManager: SensorManager
    private var magSensor: Sensor? = null
    /**
     * Bound to the main looper, so the word callbacks run on the UI thread and may touch views
     * directly.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Reassigned on each Start press; the runnable refers to this field to post itself again.
     */
    lateinit var runnable: Runnable


    /**
     * Binds the views, looks up the magnetometer, wires every button, builds the reusable language
     * sheet and starts the speech engine, whose init callback applies the first locale.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_random_words)
        // Forces the dark theme for the app.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        // Keeps the display awake while this screen is in front.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        animation = findViewById(R.id.animation)
        btnRefresh = findViewById(R.id.btnRefresh)
        btnSave = findViewById(R.id.btnSave)
        btnStart = findViewById(R.id.btnStart)
        btnStop = findViewById(R.id.btnStop)
        btnViewWords = findViewById(R.id.btnViewWords)
        btnMute = findViewById(R.id.btnMute)
        tvRandomWords = findViewById(R.id.tvRandomWords)
        listView = findViewById(R.id.listview)
        btnSelectLanguage = findViewById(R.id.btnSelectLanguage)
        tvTranslation = findViewById(R.id.tvTranslation)
        emf = findViewById(R.id.emf)
        emfValue = findViewById(R.id.tvEmf)

        // If lookup throws or no magnetometer exists, the gauge is hidden and magSensor stays
        // null, which onResume checks before registering.
        try {
            sensorManager = getSystemService(SENSOR_SERVICE) as SensorManager
            magSensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)
            if (magSensor == null) {
                Toast.makeText(this, "No Magno Sensor Found", Toast.LENGTH_LONG).show()
                emf.visibility = View.GONE// Cleanly hide the gauge
            }
        } catch (e: Exception) {
            Toast.makeText(this, "No Magnetic Sensor Found", Toast.LENGTH_LONG).show()
            emf.visibility = View.GONE
        }

        // Flips the mute flag and swaps the icon; unmuting calls playSound even when no session is
        // running.
        btnMute.setOnClickListener {
            isMuted = !isMuted // Toggle the mute state

            if (isMuted) {
                btnMute.setImageResource(R.drawable.muteon) // Muted image
                pauseSound() // Pause the sound
            } else {
                btnMute.setImageResource(R.drawable.muteoff) // Unmuted image
                playSound()
            }

        }
        // Pauses effects, closes this screen and opens SplashScreen in its place.
        btnRefresh.setOnClickListener {
            animation.pauseAnimation()
            pauseSound()
            finish()
            val intent = Intent(
                this,
                SplashScreen::class.java
            )
            startActivity(
                intent
            )
        }

        btnSave.setOnClickListener {
            // A failed write is told as such, not as a save.
            if (!writeData()) {
                Toast.makeText(this, "The words could not be saved", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            Toast.makeText(
                this,
                "Successfully saved words in Internal Storage/Documents/TUD",
                Toast.LENGTH_SHORT
            )
                .show()
        }
        // Opens a system chooser to browse files, starting from the external storage root, and
        // returns the controls to the idle state with the sound stopped and released.
        btnViewWords.setOnClickListener {
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            val folders = Environment.getExternalStorageDirectory()
            val docsDirectory = folders.path
            val uri = Uri.parse(docsDirectory)
            intent.setDataAndType(uri, "*/*")
            startActivity(Intent.createChooser(intent, "TUD"))
            btnStart.isEnabled = true
            btnStart.isClickable = true
            animation.visibility = View.INVISIBLE
            animation.pauseAnimation()
            stopSound()

        }
        // Picks one delay for the whole session and disables Start so a second press cannot post a
        // second, parallel callback chain.
        btnStart.setOnClickListener {
            val theDelay = randomTime()
            btnStart.isEnabled = false
            btnStart.isClickable = false

            // The runnable reposts itself before picking a word, so the cycle keeps the same
            // interval; for example, with a delay of 20000 a word appears every 20 s until a
            // handler clear in Stop or onPause.
            runnable = Runnable {
                handler.postDelayed(runnable, theDelay.toLong())
                randomWords()
            }

            handler.postDelayed(runnable, theDelay.toLong())
            Toast.makeText(this, "Communication Started", Toast.LENGTH_SHORT).show()
            animation.visibility = View.VISIBLE
            animation.playAnimation()
            animation.renderMode = RenderMode.HARDWARE
            playSound()
            val randomDelay = randomTime()
            println(randomDelay)


        }
        // Removing all callbacks with a null token also drops the reposted runnable, which ends
        // the cycle; any speech in progress is cut off.
        btnStop.setOnClickListener {
            handler.removeCallbacksAndMessages(null)
            if (mTTS.isSpeaking) {   //Stops the reader on the btnStop being pressed
                mTTS.stop()
            }
            Toast.makeText(this, "Stopped Communication", Toast.LENGTH_SHORT).show()
            btnStart.isEnabled = true
            btnStart.isClickable = true
            animation.visibility = View.INVISIBLE
            animation.pauseAnimation()
            pauseSound()
        }

        //Dialog for the Bottom Sheet

        val view = layoutInflater.inflate(R.layout.bottomsheet_dialog, null)
        // The sheet view is inflated once and kept, so the radio selection survives between
        // openings of the dialog.
        radioGroup = view.findViewById(R.id.radiogroupBottomSheet)
        val englishRadioButton = view.findViewById<RadioButton>(R.id.rbEnglish)
        englishRadioButton.isChecked = true
        // Starts on English so setLocale and randomWords have a checked id before the user picks
        // anything.
        var selectedRadioButton: RadioButton? = englishRadioButton
        // Each change updates the button label from the new radio's text and reapplies the speech
        // locale right away.
        radioGroup.setOnCheckedChangeListener { rg, checkedId ->
            selectedRadioButton = rg.findViewById<RadioButton>(checkedId)
            btnSelectLanguage.text = selectedRadioButton?.text.toString()
            setLocale()
        }
        // The label must equal the radio text, because randomWords matches "All Words", "English"
        // and "Yes/No" against it to choose the list format.
        btnSelectLanguage.text = selectedRadioButton?.text.toString()




        // A new dialog is made on each click but the same view is reused; it is first detached
        // from the earlier dialog, since a view with a parent cannot be added to another.
        btnSelectLanguage.setOnClickListener {
            (view.parent as? ViewGroup)?.removeView(view)
            val btnClose = view.findViewById<Button>(R.id.idBtnDismiss)

            val dialog = BottomSheetDialog(this)

            // on below line we are adding click listener
            // for our dismissing the dialog button.
            btnClose.setOnClickListener {
                // on below line we are calling a dismiss
                // method to close our dialog.
                dialog.dismiss()
            }

            // below line allows the dialog to be
            // closed by tapping outside it or pressing back.
            dialog.setCancelable(true)

            // on below line we are setting
            // content view to our view.
            dialog.setContentView(view)

            // on below line we are calling
            // a show method to display a dialog.
            dialog.show()



        }

        //TTS

        mTTS = TextToSpeech(applicationContext,
            TextToSpeech.OnInitListener { status ->
                if (status != TextToSpeech.ERROR) {
                    // Applied only once the engine is ready, because language calls need a bound
                    // engine.
                    setLocale()
                }
            })

        Log.d("Oncreate", "Selected Locale: ${mTTS.language}")


    }

    /**
     * Registers for magnetometer updates while the screen is visible; onPause unregisters, so
     * readings stop in the background.
     */
    override fun onResume() {
        super.onResume()

        try {
            // Null when the device has no magnetometer.
            if (magSensor != null) {
                sensorManager.registerListener(
                    this,
                    magSensor,
                    SensorManager.SENSOR_DELAY_NORMAL
                )
            }
        } catch (e: Exception) {
           emf.visibility = View.GONE
        }
    }

    /**
     * Turns each magnetometer sample into one field strength for the gauge, the readout and the
     * vibration check.
     */
    override fun onSensorChanged(event: SensorEvent) {
        if (event.sensor.type == Sensor.TYPE_MAGNETIC_FIELD) {
            // Calculate the combined magnitude manually
            val x = event.values[0]
            val y = event.values[1]
            val z = event.values[2]

            // The magnitude is the length of the x, y, z vector in µT; for example, x = 30, y =
            // 40, z = 0 gives sqrt(900 + 1600) = 50.0.
            val magnitude = sqrt((x * x + y * y + z * z).toDouble())

            // Format to 1 decimal place
            val strength = String.format("%.1f", magnitude)

            // String.format here uses the device's default locale, so the decimal mark may be a
            // comma.
            emfValue.text = "$strength uT"
            emf.speedTo(magnitude.toFloat())

            // Safe Vibration with ContextCompat
            // Get the Vibrator service safely using ContextCompat
            val vibrator = try {
                ContextCompat.getSystemService(this, Vibrator::class.java)
            } catch (e: Exception) {
                null
            }

            // Every branch gives the same 100 ms pulse, so any reading of 75 µT or more vibrates
            // on each sample and anything below does not; e.g. 80 matches the last branch.
            if (vibrator != null) {
                try {
                    when {
                        magnitude >= 105 -> vibrate(vibrator, 100L)
                        magnitude >= 95 -> vibrate(vibrator, 100L)
                        magnitude >= 85 -> vibrate(vibrator, 100L)
                        magnitude >= 75 -> vibrate(vibrator, 100L)
                    }
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * Stops everything that could keep running off-screen: sensor updates, the sound, the word
     * cycle and speech.
     */
    override fun onPause() {
        super.onPause()

        sensorManager.unregisterListener(this)
        //media player
        if (mediaPlayer?.isPlaying == true) {
            mediaPlayer?.pause()
        }

        // After this the Start button is still disabled, so the session only resumes through Stop,
        // the view-words button or Refresh.
        handler.removeCallbacksAndMessages(null)
        if (mTTS.isSpeaking) {   //Stops the reader on the btnStop being pressed
            mTTS.stop()
        }

    }

    // Vibrates once for the given duration in milliseconds
    private fun vibrate(vibrator: Vibrator, millis: Long) {

            // A one-shot effect at the default amplitude lasting millis.
            vibrator.vibrate(
                VibrationEffect.createOneShot(
                    millis,
                    VibrationEffect.DEFAULT_AMPLITUDE
                )
           )

    }


    //randomly select a time between 17&26secs before calling randomWords function
    private fun randomTime():Int {
        // 17000 appears twice, so 17 s has a 2 in 11 chance and each other second from 18 to 26 s
        // has 1 in 11.
        val options =
            intArrayOf(17000, 17000, 18000, 19000, 20000, 21000, 22000, 23000, 24000, 25000, 26000)
        return options.random()

    }


    /**
     * Maps the checked radio id to a Locale and applies it only if the engine reports it usable,
     * otherwise the device default; All Words, Old English and Yes/No speak with UK English.
     */
    private fun setLocale() {
        val language: Locale

        val defaultLocale = Locale.getDefault()
        when (radioGroup.checkedRadioButtonId) {
            R.id.rbEnglish -> language = Locale.UK
            R.id.rbItalian -> language = Locale.ITALIAN
            R.id.rbSpanish -> language = Locale("es")
            R.id.rbCRussian -> language = Locale("ru")
            R.id.rbArabic -> language = Locale("ar")
            R.id.rbFrench -> language = Locale.FRENCH
            R.id.rbDutch -> language = Locale("nl")
            R.id.rbLatin -> language = Locale("la")
            R.id.rbAll -> language = Locale.UK
            R.id.rbOldEng -> language = Locale.UK
            R.id.YesNo -> language = Locale.UK
            else -> language = defaultLocale
        }

        // Any result other than missing data or not supported counts as usable, including the
        // country and variant levels.
        val availability = mTTS.isLanguageAvailable(language)
        if (availability != TextToSpeech.LANG_MISSING_DATA && availability != TextToSpeech.LANG_NOT_SUPPORTED) {
            mTTS.setLanguage(language)
        } else {
            //This is for when the reader returns an object that is 'missing_or_unsupported'
            mTTS.setLanguage(defaultLocale)


        }

        Log.d("setLocale", "Selected Locale: ${mTTS.language}")
    }


    /**
     * Picks one line from the selected language's word file, updates the text views and list,
     * speaks the word, and returns the raw line with a freshly chosen delay.
     */
    private fun randomWords():Pair<String,Long> {

        // code for reading the text file and selecting the words
        val inputStream: InputStream?
        when (radioGroup.checkedRadioButtonId) {
            R.id.rbItalian -> inputStream = resources.openRawResource(R.raw.int_02_italian)
            R.id.rbEnglish -> inputStream = resources.openRawResource(R.raw.int_01_english)
            R.id.rbSpanish -> inputStream = resources.openRawResource(R.raw.int_06_spanish)
            R.id.rbCRussian -> inputStream = resources.openRawResource(R.raw.int_07_russian)
            R.id.rbArabic -> inputStream = resources.openRawResource(R.raw.int_03_arabic)
            R.id.rbFrench -> inputStream = resources.openRawResource(R.raw.int_05_french)
            R.id.rbDutch -> inputStream = resources.openRawResource(R.raw.int_08_dutch)
            R.id.rbLatin -> inputStream = resources.openRawResource(R.raw.int_09_latin)
            R.id.rbAll ->
                inputStream = resources.openRawResource(R.raw.int_10_all_words)
            R.id.rbOldEng -> inputStream = resources.openRawResource(R.raw.int_04_oldenglish)
            R.id.YesNo -> inputStream = resources.openRawResource(R.raw.int_11_yes_no)
            else -> inputStream = null
        }
        // The whole raw file is read on every call; with no matching radio id the list is empty
        // and no word is picked.
        val words = inputStream?.bufferedReader()?.readLines() ?: emptyList()
        println("word selected $selectedRadioButton")
        Log.d("RandomWords", "Selected Locale: ${mTTS.language}")

        // Shuffling then taking the first gives every line the same chance; an empty file yields
        // null.
        val randomWord = words.shuffled().firstOrNull()
        // On a null pick this gives the text "null".
        val theWord = randomWord.toString()
        // Lines are comma-separated: word first, English translation second and, in the All Words
        // list, a third field used as a prefix.
        val wordComponents: List<String>? = randomWord?.split(",")


        val word = wordComponents?.get(0)?.trim()
        val translation = wordComponents?.get(1)?.trim()
        tvRandomWords.text = word
        tvTranslation.text = getString(R.string.translation_text, translation)


        //Translator add to List

        when (btnSelectLanguage.text?.toString()) {
            "All Words" -> {
                // For a line "a,b,c" this adds "c a Eng: b".
                val thirdWord = wordComponents?.get(2)?.trim()
                listItems.add("$thirdWord $word Eng: $translation")
            }
            "English", "Yes/No" -> if (word != null) listItems.add(word) // just getting the word
            else -> {
                tvTranslation.text = getString(R.string.translation_text, translation)
                // For a line "ciao,hello" the entry is the button label followed by ": ciao Eng:
                // hello".
                if (wordComponents != null) listItems.add(

                    "${
                        btnSelectLanguage.text?.toString()
                    }: $word Eng: $translation"
                )
                // translator
            }
        }



        // Sets the engine language directly from the checked id before each utterance, without the
        // availability check in setLocale.
        when (radioGroup.checkedRadioButtonId) {
            R.id.rbItalian -> mTTS.language = Locale.ITALIAN
            R.id.rbEnglish -> mTTS.language = Locale.UK
            R.id.rbSpanish -> mTTS.language = Locale("es")
            R.id.rbCRussian -> mTTS.language = Locale("ru")
            R.id.rbArabic -> mTTS.language = Locale("ar")
            R.id.rbFrench -> mTTS.language = Locale.FRENCH
            R.id.rbDutch -> mTTS.language = Locale("nl")
            R.id.rbLatin -> mTTS.language = Locale("es") // could be the wrong language
            R.id.rbAll -> mTTS.language = Locale.UK
            R.id.rbOldEng -> mTTS.language = Locale.UK
            R.id.YesNo -> mTTS.language = Locale.UK
        }

        // QUEUE_FLUSH drops any unfinished utterance, so only the newest word is spoken.
        mTTS.speak(word, TextToSpeech.QUEUE_FLUSH, null)


        println(listItems)

        // A new adapter over the same growing list is attached each time, so the view shows every
        // entry collected so far.
        adapter = ArrayAdapter(this, R.layout.listviewitem, listItems)
        listView.setAdapter(adapter)
        adapter!!.notifyDataSetChanged() //shows all logs in the list
        // assign variable for picked delay
        val delay = randomTime().toLong()
        println("Delay:$delay")

        // The first part is the whole picked line, not just the word.
        return  Pair(theWord, delay)


    }

    /**
     * Returns true only when every entry was written and the stream closed; any IOException yields
     * false, which the save button reports.
     */
    private fun writeData(): Boolean {
        try {

            // Creates the Documents/TUD folder if needed; the result is not checked, so a missing
            // folder shows up as an IOException when opening the file.
            path.mkdirs()
            BufferedWriter(
                OutputStreamWriter(
                    FileOutputStream(
                        File(
                            path,
                            fileName
                        )
                    ), Charsets.UTF_8
                )
            ).use { writer ->
                for (item in listItems) {
                    // Each entry is followed by a comma, a newline and a carriage return.
                    writer.write("$item,\n\r")
                }
            }

            println("Successfully wrote to the file." + this.filesDir.toString())
            return true
        } catch (e: IOException) {
            println("An error occurred.")
            e.printStackTrace()
            return false
        }
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
    }

    /**
     * Reuses an existing player, so after pauseSound it resumes where it left off; when muted
     * nothing starts.
     */
    private fun playSound() {
        if (!isMuted) { // Only play if not muted
            if (mediaPlayer == null) {
                mediaPlayer = MediaPlayer.create(this, R.raw.staticsound)
            }
            mediaPlayer?.start()
        }

    }


    /**
     * Keeps the player and its position, unlike stopSound.
     */
    private fun pauseSound() {
        if (mediaPlayer?.isPlaying == true) {
            mediaPlayer?.pause() // Pause the music
        }

    }

    /**
     * Releases the player only when it is playing; a paused player is left as it is.
     */
    private fun stopSound() {
        if (mediaPlayer?.isPlaying == true) {
            mediaPlayer?.stop()
            mediaPlayer?.reset()
            mediaPlayer?.release()
            mediaPlayer = null
        }
    }

    /**
     * Frees the player whenever the screen is hidden; playSound creates a new one on the next
     * start.
     */
    override fun onStop() {
        super.onStop()
        mediaPlayer?.release() // Release resources
        mediaPlayer = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Each instance has its own speech engine connection, closed with the instance.
        mTTS.shutdown()
    }

}
