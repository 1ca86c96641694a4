/*
 * Shows the camera image with pose landmarks drawn over it, and records video. Each NV21 preview
 * frame from the open camera is converted to ARGB, run through the current PoseDetector, and
 * painted onto surfaceView with the landmarks, the score text and a frame rate. This activity owns
 * the camera and the optional MediaRecorder: onResume opens the camera, and onPause stops any
 * recording before it releases the camera. The lens, size, torch and HDR buttons all act on the
 * single open camera. previewWidth and previewHeight are set by applySize and give the frame size
 * used for conversion, detection, drawing and recording. The detector is replaced whenever
 * spnModel changes and is closed in onDestroy.
 */
package com.dorlatra.theupsidedowntoolbox

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.SurfaceTexture
import android.hardware.Camera
import android.media.MediaRecorder
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.SystemClock
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.dorlatra.theupsidedowntoolbox.databinding.ActivityTensoractivityBinding
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Spook Cam: draws the camera's frames on the surface with the pose model's landmarks over them,
 * and records video into Movies/TUD. The camera and recorder are released while paused.
 */
@Suppress("DEPRECATION")
class TensorActivity : AppCompatActivity(), Camera.PreviewCallback {
    private lateinit var binding: ActivityTensoractivityBinding
    private var camera: Camera? = null
    private var recorder: MediaRecorder? = null
    private var detector: PoseDetector? = null
    /**
     * The lens to open next. btnCameraToggle flips it between back and front, then releases and
     * reopens the camera.
     */
    private var facing = Camera.CameraInfo.CAMERA_FACING_BACK
    /**
     * The requested preview size. applySize picks the supported size nearest to it, so the real
     * frame size in previewWidth and previewHeight can differ.
     */
    private var wantedWidth = 640
    private var wantedHeight = 480
    /**
     * Frame size in pixels of the open camera's preview, read by onPreviewFrame and
     * startRecording. It stays 0 until applySize sets it.
     */
    private var previewWidth = 0
    private var previewHeight = 0
    /**
     * Track the torch and HDR settings of the open camera. releaseCamera sets them back to false,
     * so the next camera's toggles start from off.
     */
    private var torchOn = false
    private var hdrOn = false
    // The camera previews into this texture; the frames are drawn on surfaceView by onPreviewFrame.
    private val previewTexture = SurfaceTexture(0)
    /**
     * Counts frames since fpsSince, an elapsedRealtime value in ms. countFrame turns the count
     * into a rate about once a second.
     */
    private var frames = 0
    private var fpsSince = 0L
    private val landmarkPaint = Paint().apply { color = Color.GREEN }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTensoractivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // Asks for both permissions at once when either is missing. The answer arrives in
        // onRequestPermissionsResult, which opens the camera if CAMERA was granted. Without
        // RECORD_AUDIO, recording still works but has no sound track.
        if (!granted(Manifest.permission.CAMERA) || !granted(Manifest.permission.RECORD_AUDIO)) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO),
                1
            )
        }

        binding.btnCameraToggle.setOnClickListener {
            facing = if (facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                Camera.CameraInfo.CAMERA_FACING_FRONT
            } else {
                Camera.CameraInfo.CAMERA_FACING_BACK
            }
            releaseCamera()
            openCamera()
        }
        binding.btnTorch.setOnClickListener { toggleTorch() }
        binding.btnSD.setOnClickListener { setSize(640, 480) }
        binding.btnHD.setOnClickListener { setSize(1280, 720) }
        binding.btnHDR.setOnClickListener { toggleHdr() }
        binding.btnRecord.setOnClickListener {
            if (recorder == null) startRecording() else stopRecording()
        }
        binding.spnModel.setOnCheckedChangeListener { _, checkedId -> loadModel(checkedId) }
        // Loads a model at start from the preselected radio button. If none is checked the id is
        // -1, which falls to modelFor's else branch, the lite model.
        loadModel(binding.spnModel.checkedRadioButtonId)
    }

    override fun onResume() {
        super.onResume()
        // onRequestPermissionsResult may also open the camera. openCamera returns at once when a
        // camera is already open, so running both paths is harmless.
        if (granted(Manifest.permission.CAMERA)) {
            openCamera()
        }
    }

    override fun onPause() {
        super.onPause()
        // Recording is stopped before the camera is released, because stopRecording hands the
        // camera back with lock().
        stopRecording()
        releaseCamera()
    }

    override fun onDestroy() {
        super.onDestroy()
        detector?.close()
        detector = null
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The request code is not checked; only the current CAMERA grant decides what happens.
        if (granted(Manifest.permission.CAMERA)) {
            openCamera()
        } else {
            Toast.makeText(this, R.string.tfe_pe_request_permission, Toast.LENGTH_LONG).show()
        }
    }

    private fun granted(permission: String) =
        ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED

    private fun loadModel(choice: Int) {
        // The old interpreter is closed before the new one is built, so only one model is held at
        // a time.
        detector?.close()
        detector = PoseDetector(this, PoseDetector.modelFor(choice))
    }

    private fun openCamera() {
        // This guard stops a second open from dropping the handle of a camera that is already
        // open.
        if (camera != null) return
        val info = Camera.CameraInfo()
        // Takes the first camera id whose facing matches. getCameraInfo fills the shared info
        // object before each check.
        val id = (0 until Camera.getNumberOfCameras()).firstOrNull {
            Camera.getCameraInfo(it, info)
            info.facing == facing
        }
        if (id == null) {
            Toast.makeText(this, "No camera found", Toast.LENGTH_SHORT).show()
            return
        }
        val opened = Camera.open(id)
        camera = opened
        // The size is applied before the preview starts. The preview goes to the offscreen
        // texture, while onPreviewFrame receives each frame's bytes.
        applySize(opened)
        opened.setPreviewTexture(previewTexture)
        opened.setPreviewCallback(this)
        opened.startPreview()
        // Restarts the frame-rate window so that time spent with the camera closed is not counted.
        frames = 0
        fpsSince = SystemClock.elapsedRealtime()
    }

    private fun releaseCamera() {
        camera?.apply {
            // The callback is removed first so that no frame arrives during or after stopPreview
            // and release.
            setPreviewCallback(null)
            stopPreview()
            release()
        }
        camera = null
        torchOn = false
        hdrOn = false
    }

    /** Sets the preview to the size the camera offers nearest to the wanted one. */
    private fun applySize(cam: Camera) {
        val parameters = cam.parameters
        // Picks the size with the smallest summed width and height distance. For a wanted
        // 1280x720, a 1280x960 size scores 240 and 1920x1080 scores 1000, so 1280x960 is chosen. A
        // null list leaves the preview size and previewWidth/Height unchanged.
        val size = parameters.supportedPreviewSizes?.minByOrNull {
            abs(it.width - wantedWidth) + abs(it.height - wantedHeight)
        } ?: return
        parameters.setPreviewSize(size.width, size.height)
        cam.parameters = parameters
        previewWidth = size.width
        previewHeight = size.height
    }

    private fun setSize(width: Int, height: Int) {
        wantedWidth = width
        wantedHeight = height
        // With no open camera, the wanted size is only stored and is used at the next openCamera.
        val cam = camera ?: return
        // The Camera API asks for the preview to be stopped before the preview size changes, so
        // the preview is stopped and restarted around applySize.
        cam.stopPreview()
        applySize(cam)
        cam.startPreview()
    }

    private fun toggleTorch() {
        val cam = camera ?: return
        val parameters = cam.parameters
        // `!= true` treats a null list of supported modes the same as a list without the torch
        // mode.
        if (parameters.supportedFlashModes?.contains(Camera.Parameters.FLASH_MODE_TORCH) != true) {
            Toast.makeText(this, "This camera has no torch", Toast.LENGTH_SHORT).show()
            return
        }
        torchOn = !torchOn
        parameters.flashMode =
            if (torchOn) Camera.Parameters.FLASH_MODE_TORCH else Camera.Parameters.FLASH_MODE_OFF
        cam.parameters = parameters
    }

    private fun toggleHdr() {
        val cam = camera ?: return
        val parameters = cam.parameters
        if (parameters.supportedSceneModes?.contains(Camera.Parameters.SCENE_MODE_HDR) != true) {
            Toast.makeText(this, "HDR is not supported by this camera", Toast.LENGTH_SHORT).show()
            return
        }
        hdrOn = !hdrOn
        // Turning HDR off sets SCENE_MODE_AUTO; it does not restore any scene mode that was set
        // before.
        parameters.sceneMode =
            if (hdrOn) Camera.Parameters.SCENE_MODE_HDR else Camera.Parameters.SCENE_MODE_AUTO
        cam.parameters = parameters
    }

    override fun onPreviewFrame(data: ByteArray, cam: Camera) {
        // The same ARGB array feeds both detection and drawing. With no detector loaded, pose is
        // null, the score text keeps its old value, and only the frame is drawn.
        val pixels = nv21ToArgb(data, previewWidth, previewHeight)
        val pose = detector?.detect(pixels, previewWidth, previewHeight)
        if (pose != null) {
            binding.tvScore.text = getString(R.string.tfe_pe_tv_score, pose.score)
        }
        draw(pixels, previewWidth, previewHeight, pose)
        countFrame()
    }

    /** Draws the frame over the whole surface, and the body's landmarks when a pose is found. */
    private fun draw(pixels: IntArray, width: Int, height: Int, pose: PoseDetector.Pose?) {
        val holder = binding.surfaceView.holder
        // lockCanvas gives null when the surface is not ready; the frame is then skipped, but
        // detection has already run.
        val canvas = holder.lockCanvas() ?: return
        val frame = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
        // The frame is stretched over the whole canvas. The landmarks are fractions of the frame,
        // so multiplying them by the canvas size places them on the same stretched image.
        canvas.drawBitmap(frame, null, Rect(0, 0, canvas.width, canvas.height), null)
        // Below SCORE_THRESHOLD (0.5) no landmarks are drawn, although the score text still
        // updates.
        if (pose != null && pose.score >= SCORE_THRESHOLD) {
            for (point in pose.landmarks) {
                canvas.drawCircle(point.x * canvas.width, point.y * canvas.height, 6f, landmarkPaint)
            }
        }
        holder.unlockCanvasAndPost(canvas)
    }

    private fun countFrame() {
        frames++
        val now = SystemClock.elapsedRealtime()
        if (now - fpsSince >= 1000) {
            // Rate = frames × 1000 / elapsed ms, rounded. For example, 27 frames over 1080 ms give
            // 25.
            binding.tvFps.text = getString(R.string.tfe_pe_tv_fps, (frames * 1000f / (now - fpsSince)).roundToInt())
            frames = 0
            fpsSince = now
        }
    }

    private fun startRecording() {
        val cam = camera ?: return
        val folder = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "TUD")
        folder.mkdirs()
        // The name is the local time to the second, so two recordings started in the same second
        // get the same file name.
        val file = File(folder, SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date()) + ".mp4")
        // The MediaRecorder constructor that takes a Context exists from Android S; older versions
        // use the one without arguments.
        val rec = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) MediaRecorder(this) else MediaRecorder()
        try {
            // The camera must be unlocked before MediaRecorder can use it. The calls follow
            // MediaRecorder's required order: sources, then output format, then size and encoders,
            // then output file, prepare and start.
            cam.unlock()
            rec.setCamera(cam)
            // The audio source and audio encoder are both gated on the same permission check, so
            // either both are set or neither is.
            if (granted(Manifest.permission.RECORD_AUDIO)) {
                rec.setAudioSource(MediaRecorder.AudioSource.CAMCORDER)
            }
            rec.setVideoSource(MediaRecorder.VideoSource.CAMERA)
            rec.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            // Records at the current preview size, which applySize has already set on the camera.
            rec.setVideoSize(previewWidth, previewHeight)
            rec.setVideoEncoder(MediaRecorder.VideoEncoder.H264)
            if (granted(Manifest.permission.RECORD_AUDIO)) {
                rec.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            }
            rec.setOutputFile(file.absolutePath)
            rec.prepare()
            rec.start()
        } catch (e: Exception) {
            // On any failure the recorder is freed and the camera is locked again so the preview
            // keeps running. recorder stays null, so the next press of the button still means
            // start.
            rec.release()
            cam.lock()
            Toast.makeText(this, "Recording could not start", Toast.LENGTH_SHORT).show()
            return
        }
        // Set only after start has succeeded. A non-null recorder is what btnRecord and
        // stopRecording take to mean that recording is in progress.
        recorder = rec
        binding.chronometer.base = SystemClock.elapsedRealtime()
        binding.chronometer.start()
        binding.btnRecord.setBackgroundResource(R.drawable.recording_circle_busy)
    }

    private fun stopRecording() {
        // Returns when not recording, so onPause can call it every time.
        val rec = recorder ?: return
        try {
            rec.stop()
        } catch (e: RuntimeException) {
            // Stopping right after starting captures nothing; the file is dropped by the recorder.
        }
        rec.release()
        recorder = null
        // Takes the camera back from the recorder after release. camera may already be null here.
        camera?.lock()
        binding.chronometer.stop()
        binding.btnRecord.setBackgroundResource(R.drawable.recording_circle)
    }

    companion object {
        const val SCORE_THRESHOLD = 0.5f

        /** Converts an NV21 preview frame to ARGB pixels (BT.601). */
        fun nv21ToArgb(data: ByteArray, width: Int, height: Int): IntArray {
            val pixels = IntArray(width * height)
            for (y in 0 until height) {
                // NV21 holds width*height luma bytes, followed by one row of interleaved V,U bytes
                // for each pair of luma rows; row y reads chroma row y shr 1.
                val uv = width * height + (y shr 1) * width
                for (x in 0 until width) {
                    val luma = (data[y * width + x].toInt() and 0xff) - 16
                    // `x and 1.inv()` rounds x down to an even number, so each pair of pixels
                    // shares a V byte at that offset and the U byte after it. For example, x=5
                    // reads offsets 4 (V) and 5 (U).
                    val v = (data[uv + (x and 1.inv())].toInt() and 0xff) - 128
                    val u = (data[uv + (x and 1.inv()) + 1].toInt() and 0xff) - 128
                    // BT.601 coefficients in fixed point, scaled by 1024 and undone by shr 10;
                    // luma below 16 is clamped to 0. Example: Y=235 with U=V=128 gives
                    // c=1192×219=261048, so r=g=b=261048 shr 10=254.
                    val c = 1192 * maxOf(luma, 0)
                    // Each channel is clamped to 0..255 because the sums can go past either end
                    // for strongly colored pixels.
                    val r = ((c + 1634 * v) shr 10).coerceIn(0, 255)
                    val g = ((c - 833 * v - 400 * u) shr 10).coerceIn(0, 255)
                    val b = ((c + 2066 * u) shr 10).coerceIn(0, 255)
                    pixels[y * width + x] = Color.rgb(r, g, b)
                }
            }
            return pixels
        }
    }
}
