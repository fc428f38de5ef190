/*
 * A single static VideoEditor is created when the class loads, and the private constructor stops
 * the class from being instantiated.
 */
package helper;

import editor.VideoEditor;

/**
 * Holds the one video editor that the screens share.
 */
public final class VideoEditorHelper {
    public static final VideoEditor editor = new VideoEditor();

    private VideoEditorHelper() {
    }
}
