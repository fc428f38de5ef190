// Stand-in for the camera device of CameraView (com.otaliastudios.cameraview) under Robolectric: takes are made by ffmpeg.
package shadow;

import android.os.SystemClock;

import androidx.lifecycle.LifecycleOwner;

import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.VideoResult;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowViewGroup;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The view works without a device. A take starts on the app's call; stopping it writes a test
 * picture with a tone, as long as the take lasted on the looper's clock, to the file the app asked
 * for. The listeners hear the start, the end and the taken video, on the calling thread.
 */
@Implements(CameraView.class)
public class ShadowCameraView extends ShadowViewGroup {
    @RealObject
    CameraView real;
    private File take;
    private long takeStart;

    /** Its owner would open it on resume, and the engine would find no device: the view stays as it is. */
    @Implementation
    protected void setLifecycleOwner(LifecycleOwner owner) {
    }

    @Implementation
    protected boolean isTakingVideo() {
        return take != null;
    }

    @Implementation
    protected void takeVideoSnapshot(File file) {
        take = file;
        takeStart = SystemClock.uptimeMillis();
        for (CameraListener listener : listeners()) listener.onVideoRecordingStart();
    }

    /**
     * The real stopVideo returns at once and hands the video to the listeners later through the
     * view's UI handler, but this one blocks until ffmpeg has written the whole file, and a failed
     * write throws an IOException to the caller instead of reaching any listener.
     */
    @Implementation
    protected void stopVideo() throws IOException, InterruptedException {
        File file = take;
        take = null;
        String seconds = String.format(Locale.ROOT, "%.3f", (SystemClock.uptimeMillis() - takeStart) / 1000.0);
        Process ffmpeg = new ProcessBuilder("ffmpeg", "-y", "-nostdin", "-loglevel", "error",
                "-f", "lavfi", "-i", "testsrc=size=320x240:rate=30", "-f", "lavfi", "-i", "sine=frequency=440",
                "-t", seconds, "-c:v", "libx264", "-pix_fmt", "yuv420p", "-c:a", "aac", file.getPath())
                .redirectErrorStream(true).start();
        String errors = new String(ffmpeg.getInputStream().readAllBytes());
        if (ffmpeg.waitFor() != 0) throw new IOException("ffmpeg could not write " + file + ": " + errors);
        for (CameraListener listener : listeners()) listener.onVideoRecordingEnd();
        VideoResult.Stub stub = ReflectionHelpers.callConstructor(VideoResult.Stub.class);
        stub.file = file;
        VideoResult result = ReflectionHelpers.callConstructor(VideoResult.class,
                ClassParameter.from(VideoResult.Stub.class, stub));
        for (CameraListener listener : listeners()) listener.onVideoTaken(result);
    }

    private List<CameraListener> listeners() {
        return new ArrayList<>(ReflectionHelpers.<List<CameraListener>>getField(real, "mListeners"));
    }
}
