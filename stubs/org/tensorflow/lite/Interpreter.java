// Stand-in for org.tensorflow.lite.Interpreter: the Android runtime's native library can't run on
// this JVM, so this class hands the model on to the served org.bytedeco:tensorflow-lite (the
// TensorFlow Lite C API, with natives for linux-x86_64 and linux-arm64), which does the real
// inference. Only the members that the app calls: a model in a ByteBuffer, direct ByteBuffer
// inputs, float array outputs.
package org.tensorflow.lite;

import static org.bytedeco.tensorflowlite.global.tensorflowlite.*;

import java.nio.ByteBuffer;
import java.util.Map;
import org.bytedeco.javacpp.BytePointer;
import org.bytedeco.javacpp.FloatPointer;
import org.bytedeco.tensorflowlite.TfLiteInterpreter;
import org.bytedeco.tensorflowlite.TfLiteInterpreterOptions;
import org.bytedeco.tensorflowlite.TfLiteModel;
import org.bytedeco.tensorflowlite.TfLiteTensor;

public final class Interpreter implements AutoCloseable {
  private static final int OK = 0;
  // The C API reads the model from this memory for as long as the interpreter lives.
  private final BytePointer modelData;
  private final TfLiteModel model;
  private final TfLiteInterpreterOptions options;
  private final TfLiteInterpreter interpreter;

  public Interpreter(ByteBuffer modelBuffer) {
    ByteBuffer source = modelBuffer.duplicate();
    source.rewind();
    byte[] bytes = new byte[source.remaining()];
    source.get(bytes);
    modelData = new BytePointer(bytes);
    model = TfLiteModelCreate(modelData, bytes.length);
    if (model == null || model.isNull()) {
      throw new IllegalArgumentException("Not a TensorFlow Lite model");
    }
    options = TfLiteInterpreterOptionsCreate();
    TfLiteInterpreterOptionsSetNumThreads(options, 2);
    interpreter = TfLiteInterpreterCreate(model, options);
    if (interpreter == null || interpreter.isNull() || TfLiteInterpreterAllocateTensors(interpreter) != OK) {
      throw new IllegalArgumentException("The model's interpreter could not be made");
    }
  }

  /** Copies each input buffer into its tensor, runs the model, and fills each output array. */
  public void runForMultipleInputsOutputs(Object[] inputs, Map<Integer, Object> outputs) {
    for (int i = 0; i < inputs.length; i++) {
      ByteBuffer input = ((ByteBuffer) inputs[i]).duplicate();
      input.rewind();
      TfLiteTensor tensor = TfLiteInterpreterGetInputTensor(interpreter, i);
      if (TfLiteTensorCopyFromBuffer(tensor, new BytePointer(input), TfLiteTensorByteSize(tensor)) != OK) {
        throw new IllegalArgumentException("Input " + i + " does not fit the model");
      }
    }
    if (TfLiteInterpreterInvoke(interpreter) != OK) {
      throw new IllegalStateException("The model failed to run");
    }
    for (Map.Entry<Integer, Object> output : outputs.entrySet()) {
      TfLiteTensor tensor = TfLiteInterpreterGetOutputTensor(interpreter, output.getKey());
      long bytes = TfLiteTensorByteSize(tensor);
      FloatPointer values = new FloatPointer(bytes / 4);
      TfLiteTensorCopyToBuffer(tensor, values, bytes);
      int next = 0;
      for (float[] row : (float[][]) output.getValue()) {
        values.position(next).get(row);
        next += row.length;
      }
      values.close();
    }
  }

  @Override
  public void close() {
    TfLiteInterpreterDelete(interpreter);
    TfLiteInterpreterOptionsDelete(options);
    TfLiteModelDelete(model);
    modelData.close();
  }
}
