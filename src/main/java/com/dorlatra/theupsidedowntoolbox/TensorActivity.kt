package com.dorlatra.theupsidedowntoolbox

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.dorlatra.theupsidedowntoolbox.databinding.ActivityTensoractivityBinding

class TensorActivity : AppCompatActivity() {
    private lateinit var binding: ActivityTensoractivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTensoractivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
