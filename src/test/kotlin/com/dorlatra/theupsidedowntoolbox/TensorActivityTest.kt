/*
 * Checks the camera screen. Each test starts it from the menu's Camera button, with permissions
 * granted or refused, and gets it through an ActivityController. The test then drives the shadow
 * camera: it pushes NV21 preview frames, changes the parameters the camera offers, and clicks the
 * screen's buttons. Results are read from views, toasts and private fields. The @Before registers
 * a back camera as id 0 and a front camera as id 1, and the open and toggle checks rely on those
 * ids. Tests that pause and resume keep the controller, not only the activity.
 */
package com.dorlatra.theupsidedowntoolbox

import android.Manifest
import android.content.pm.PackageManager
import android.hardware.Camera
import android.media.MediaRecorder
import android.os.Environment
import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowCamera
import java.io.File

/**
 * android.hardware.Camera and its shadow are deprecated APIs, hence the suppression.
 */
@Suppress("DEPRECATION")
@RunWith(RobolectricTestRunner::class)
class TensorActivityTest {
    @Before
    fun cameras() {
        // Clearing first leaves exactly the two cameras added below.
        ShadowCamera.clearCameraInfo()
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK })
        ShadowCamera.addCameraInfo(1, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_FRONT })
    }

    /** Spook Cam as the main menu's Camera button starts it. */
    private fun spookCam(allow: Boolean = true): ActivityController<TensorActivity> {
        // Permissions are granted before the activity is built. Without them it asks at start, as
        // refusedCameraPermissionSaysSo checks.
        if (allow) shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val intent = menuStarts(R.id.btnCamera)
        assertEquals(TensorActivity::class.java.name, intent.component?.className)
        // setup() takes the activity through create, start and resume. Returning the controller
        // lets a test pause and resume it later.
        return Robolectric.buildActivity(TensorActivity::class.java, intent).setup()
    }

    /**
     * Reread on every call, because toggling and resuming replace the camera object.
     */
    private fun TensorActivity.camera(): Camera = field("camera")

    private fun TensorActivity.click(id: Int) = findViewById<View>(id).performClick()

    private fun TensorActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** An NV21 frame of the preview's size: a luma pattern of this seed, neutral chroma. */
    private fun TensorActivity.frame(seed: Int): ByteArray {
        // Taken from the live camera, so the frame matches the preview size the screen expects.
        val size = camera().parameters.previewSize
        val luma = size.width * size.height
        // NV21 holds width*height luma bytes, then half as many chroma bytes. For 640x480 that is
        // 307200 + 153600 = 460800 bytes. A luma byte is column*seed/7 + row*3, truncated to a
        // byte. For example, column 14, row 2, seed 1 gives 2 + 6 = 8. Different seeds therefore
        // give different images.
        return ByteArray(luma * 3 / 2) { i -> if (i < luma) ((i % size.width) * seed / 7 + i / size.width * 3).toByte() else 128.toByte() }
    }

    /**
     * Hands the bytes to the preview callback the activity registered, as a camera would.
     */
    private fun TensorActivity.push(frame: ByteArray) = shadowOf(camera()).invokePreviewCallback(frame)

    @Test
    fun eachFrameReachesTheModelAndShowsItsScore() {
        val cam = spookCam().get()
        // Id 0 is the back camera from @Before, so the screen opens the back camera first.
        assertEquals(0, ShadowCamera.getLastOpenedCameraId())
        val first = cam.frame(1)
        val second = cam.frame(5)
        cam.push(first)
        val firstScore = cam.text(R.id.tvScore)
        cam.push(second)
        val secondScore = cam.text(R.id.tvScore)
        // Different frames must give different score texts, so the score follows the frame.
        assertNotEquals(firstScore, secondScore)

        val size = cam.camera().parameters.previewSize
        // Runs the same model file on the same frame, converted with the screen's own nv21ToArgb.
        // The shown text must equal this score formatted with the screen's string. use closes the
        // detector.
        PoseDetector(cam, "pose_landmark_lite.tflite").use { model ->
            val score = model.detect(TensorActivity.nv21ToArgb(first, size.width, size.height), size.width, size.height).score
            assertEquals(cam.getString(R.string.tfe_pe_tv_score, score), firstScore)
            assertTrue(score in 0f..1f)
        }

        cam.findViewById<View>(R.id.med).performClick()
        cam.push(first)
        // After clicking med, the same first frame gives a different score text.
        assertNotEquals(firstScore, cam.text(R.id.tvScore))
    }

    @Test
    fun framesPerSecondAreCounted() {
        val cam = spookCam().get()
        val frame = cam.frame(2)
        cam.push(frame)
        cam.push(frame)
        // Moves the clock one second between the second and third frame. All three frames still
        // count as 3.
        idle(1000)
        cam.push(frame)
        assertEquals("FPS: 3", cam.text(R.id.tvFps))
    }

    @Test
    fun toggleSwitchesToTheFrontCameraAndBack() {
        val cam = spookCam().get()
        val back = cam.camera()
        cam.click(R.id.btnCameraToggle)
        // The old camera is released and id 1, the front camera, is opened. A second press goes
        // back to id 0.
        assertTrue(shadowOf(back).isReleased)
        assertEquals(1, ShadowCamera.getLastOpenedCameraId())
        cam.click(R.id.btnCameraToggle)
        assertEquals(0, ShadowCamera.getLastOpenedCameraId())
    }

    @Test
    fun torchTurnsOnAndOffWhereThereIsAFlash() {
        val cam = spookCam().get()
        cam.click(R.id.btnTorch)
        // The default shadow parameters offer no torch mode.
        assertEquals("This camera has no torch", lastToast())
        val parameters = cam.camera().parameters
        shadowOf(parameters).setSupportedFlashModes(Camera.Parameters.FLASH_MODE_OFF, Camera.Parameters.FLASH_MODE_TORCH)
        // The changed parameters take effect only once set back on the camera, as with the Camera
        // API.
        cam.camera().parameters = parameters
        cam.click(R.id.btnTorch)
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, cam.camera().parameters.flashMode)
        cam.click(R.id.btnTorch)
        assertEquals(Camera.Parameters.FLASH_MODE_OFF, cam.camera().parameters.flashMode)
    }

    @Test
    fun sdAndHdPickTheNearestOfferedSize() {
        val cam = spookCam().get()
        val parameters = cam.camera().parameters
        shadowOf(parameters).addSupportedPreviewSize(1280, 720)
        shadowOf(parameters).addSupportedPreviewSize(1920, 1080)
        cam.camera().parameters = parameters
        cam.click(R.id.btnHD)
        // HD takes the 1280-wide size even though 1920x1080 is also offered. SD then returns to
        // 640x480.
        assertEquals(1280, cam.camera().parameters.previewSize.width)
        cam.click(R.id.btnSD)
        assertEquals(640 to 480, cam.camera().parameters.previewSize.let { it.width to it.height })
    }

    @Test
    fun hdrTurnsOnWhereOfferedElseSaysSo() {
        val cam = spookCam().get()
        cam.click(R.id.btnHDR)
        assertEquals("HDR is not supported by this camera", lastToast())
        val parameters = cam.camera().parameters
        // Sets the raw list that the parameters report supported scene modes from.
        parameters.set("scene-mode-values", "auto,hdr")
        cam.camera().parameters = parameters
        cam.click(R.id.btnHDR)
        assertEquals(Camera.Parameters.SCENE_MODE_HDR, cam.camera().parameters.sceneMode)
        cam.click(R.id.btnHDR)
        // A second click goes back to auto.
        assertEquals(Camera.Parameters.SCENE_MODE_AUTO, cam.camera().parameters.sceneMode)
    }

    @Test
    fun recordStartsAndStopsAVideoInMoviesTud() {
        val cam = spookCam().get()
        cam.click(R.id.btnRecord)
        // Read by reflection, because the screen does not show the output path.
        val recorder: MediaRecorder = cam.field("recorder")
        val output = File(shadowOf(recorder).outputPath)
        assertEquals(File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "TUD"), output.parentFile)
        // The name is eight digits, an underscore, six digits, then .mp4.
        assertTrue(output.name.matches(Regex("\\d{8}_\\d{6}\\.mp4")))
        assertEquals(MediaRecorder.VideoSource.CAMERA, shadowOf(recorder).videoSource)
        val button = cam.findViewById<View>(R.id.btnRecord)
        // createdFromResId tells which drawable the button's background came from. It shows the
        // busy circle while recording.
        assertEquals(R.drawable.recording_circle_busy, shadowOf(button.background).createdFromResId)
        cam.click(R.id.btnRecord)
        assertEquals(R.drawable.recording_circle, shadowOf(button.background).createdFromResId)
        // Stopping also drops the recorder, leaving the field null.
        assertNull(cam.field<MediaRecorder?>("recorder"))
    }

    @Test
    fun pauseReleasesTheCameraAndResumeTakesItAgain() {
        val controller = spookCam()
        val cam = controller.get()
        val first = cam.camera()
        // Recording is started first, so the pause must also stop and drop the recorder.
        cam.click(R.id.btnRecord)
        controller.pause()
        assertTrue(shadowOf(first).isReleased)
        assertNull(cam.field<MediaRecorder?>("recorder"))
        controller.resume()
        // After resume the field holds a camera that is not released.
        assertTrue(!shadowOf(cam.camera()).isReleased)
    }

    @Test
    fun refusedCameraPermissionSaysSo() {
        val cam = spookCam(allow = false).get()
        val asked = shadowOf(cam).lastRequestedPermission.requestedPermissions.toList()
        // Both permissions are asked in one request, camera first.
        assertEquals(listOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO), asked)
        // Only the camera is answered, and it is denied. The screen then toasts and never opens a
        // camera.
        cam.onRequestPermissionsResult(1, arrayOf(Manifest.permission.CAMERA), intArrayOf(PackageManager.PERMISSION_DENIED))
        assertEquals(cam.getString(R.string.tfe_pe_request_permission), lastToast())
        assertNull(cam.field<Camera?>("camera"))
    }
}
