// Stand-in for the SDK's VideoHandle.EpVideo (one input video and the edits EpEditor.exec applies).
package VideoHandle;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A source video with the edits to apply, in this order: crop, rotation, flip, overlay picture.
 */
public class EpVideo {
    private final String path;
    private String crop;
    private int quarterTurns;
    private boolean flip;
    private String overlayPath;

    public EpVideo(String path) {
        this.path = path;
    }

    /**
     * Keeps the w x h area whose top left corner is at (x, y), in source pixels. The area is
     * clamped to the frame and its size rounded down to even numbers.
     */
    public void crop(float w, float h, float x, float y) {
        crop = String.format(Locale.ROOT,
                "crop=w='max(2,trunc(min(%1$.0f,iw)/2)*2)':h='max(2,trunc(min(%2$.0f,ih)/2)*2)'"
                        + ":x='max(0,min(%3$.0f,iw-ow))':y='max(0,min(%4$.0f,ih-oh))'",
                Math.floor(w), Math.floor(h), Math.floor(x), Math.floor(y));
    }

    /**
     * Turns the picture clockwise by angle (taken to the nearest multiple of 90), then, when flip
     * is set, mirrors it top to bottom (so 180 with flip is a left-right mirror).
     */
    public void rotation(int angle, boolean flip) {
        this.quarterTurns = Math.round(angle / 90f) & 3;
        this.flip = flip;
    }

    /**
     * Draws the picture (a PNG, transparent where the video shows through) over the whole frame,
     * stretched to the frame size after the other edits.
     */
    public void addOverlay(String picPath) {
        this.overlayPath = picPath;
    }

    String getPath() {
        return path;
    }

    String getOverlayPath() {
        return overlayPath;
    }

    /**
     * The filter chain for the video stream, ending with even dimensions.
     */
    String videoFilters() {
        List<String> filters = new ArrayList<>();
        if (crop != null) {
            filters.add(crop);
        }
        if (quarterTurns == 1) {
            filters.add("transpose=clock");
        } else if (quarterTurns == 2) {
            filters.add("hflip,vflip");
        } else if (quarterTurns == 3) {
            filters.add("transpose=cclock");
        }
        if (flip) {
            filters.add("vflip");
        }
        filters.add(EpEditor.EVEN);
        return String.join(",", filters);
    }
}
