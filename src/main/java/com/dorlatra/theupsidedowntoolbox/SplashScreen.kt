package com.dorlatra.theupsidedowntoolbox

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.dorlatra.theupsidedowntoolbox.databinding.ActivitySplashScreenBinding

/**
 * The short loading screen that RandomWords' Refresh opens; it then starts a fresh RandomWords.
 */
class SplashScreen : AppCompatActivity() {
    private lateinit var binding: ActivitySplashScreenBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Shown for a moment, then replaced by the new RandomWords so Back does not return here.
        Handler(Looper.getMainLooper()).postDelayed({
            startActivity(Intent(this, RandomWords::class.java))
            finish()
        }, SPLASH_MILLIS)
    }

    companion object {
        const val SPLASH_MILLIS = 1500L
    }
}
