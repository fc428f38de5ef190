/*
 * Both calls pick an output path, then give EpEditor an EditorResultListener tagged 3 that carries
 * this editor, the caller's callback and that path. The callback thus learns where the result was
 * written.
 */
package editor;

import VideoHandle.EpEditor;

import java.util.List;

import listener.EditorResultCallback;
import listener.EditorResultListener;
import stark.common.basic.utils.WorkPathUtil;

/**
 * Cuts and joins videos with EpEditor. Each call runs on the calling thread and writes a new .mp4
 * from WorkPathUtil (the app's work folder).
 */
public final class VideoEditor {

    /**
     * Keeps the part of the video from start to end (milliseconds).
     */
    public void cutVideo(String path, long start, long end, EditorResultCallback callback) {
        // The output name is derived from the input path; merging passes null because there are
        // several inputs.
        String outPath = WorkPathUtil.generateVideoFilePath(path);
        EpEditor.cut(path, start, end, outPath, new EditorResultListener(3, this, callback, outPath));
    }

    /**
     * Joins the videos in list order at the first one's frame size.
     */
    public void mergeVideos(List<String> paths, EditorResultCallback callback) {
        String outPath = WorkPathUtil.generateVideoFilePath(null);
        EpEditor.merge(paths, outPath, new EditorResultListener(3, this, callback, outPath));
    }
}
