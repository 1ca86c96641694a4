package com.dorlatra.theupsidedowntoolbox

import android.content.Context
import android.graphics.PointF
import org.tensorflow.lite.Interpreter
import java.io.Closeable
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Runs a pose landmark model from the app's assets on camera frames. The model takes the frame as
 * 256x256 RGB floats in 0..1 and gives 39 landmarks (x, y, z, visibility, presence, in input
 * pixels; the first 33 are the body's) and the pose presence score.
 */
class PoseDetector(context: Context, model: String) : Closeable {
    private val interpreter: Interpreter
    private val input = ByteBuffer.allocateDirect(4 * SIZE * SIZE * 3).order(ByteOrder.nativeOrder())
    private val landmarks = arrayOf(FloatArray(LANDMARKS * 5))
    private val score = arrayOf(FloatArray(1))

    init {
        val bytes = context.assets.open(model).use { it.readBytes() }
        interpreter = Interpreter(ByteBuffer.allocateDirect(bytes.size).put(bytes))
    }

    /** Scales the frame (ARGB pixels, row by row) to the model's input and runs the model. */
    fun detect(pixels: IntArray, width: Int, height: Int): Pose {
        input.rewind()
        for (y in 0 until SIZE) {
            for (x in 0 until SIZE) {
                val pixel = pixels[(y * height / SIZE) * width + x * width / SIZE]
                input.putFloat((pixel shr 16 and 0xff) / 255f)
                input.putFloat((pixel shr 8 and 0xff) / 255f)
                input.putFloat((pixel and 0xff) / 255f)
            }
        }
        interpreter.runForMultipleInputsOutputs(arrayOf(input), mapOf(0 to landmarks, 1 to score))
        // Landmarks as fractions of the frame, so they can be drawn at any size.
        val body = (0 until BODY_LANDMARKS).map {
            PointF(landmarks[0][it * 5] / SIZE, landmarks[0][it * 5 + 1] / SIZE)
        }
        return Pose(score[0][0], body)
    }

    override fun close() = interpreter.close()

    class Pose(val score: Float, val landmarks: List<PointF>)

    companion object {
        const val SIZE = 256
        const val LANDMARKS = 39
        const val BODY_LANDMARKS = 33

        /** The model file of each spnModel choice: low, med and high. */
        fun modelFor(choice: Int) = when (choice) {
            R.id.high -> "pose_landmark_heavy.tflite"
            R.id.med -> "pose_landmark_full.tflite"
            else -> "pose_landmark_lite.tflite"
        }
    }
}
