// Stand-in for the SDK picker's request builder.
package picker;

import android.app.Activity;
import android.util.Pair;

import java.lang.ref.WeakReference;

import pickconfig.SelectConfig;
import selection.PictureSelection;

public class PictureSelectBuilder {
    /** The caller's media type and flag; the stand-in lists videos for every type. */
    public final int type;
    public final boolean flag;
    /** The activity that starts PictureSelectActivity. */
    public WeakReference<Activity> activityRef;

    public PictureSelectBuilder(int type, boolean flag) {
        this.type = type;
        this.flag = flag;
    }

    /**
     * Starts a new request, which PictureSelectActivity will serve: first is its SelectConfig,
     * second this builder.
     */
    public Pair<SelectConfig, PictureSelectBuilder> newRequest() {
        SelectConfig config = new SelectConfig();
        PictureSelection.config = config;
        PictureSelection.selectedList.clear();
        return new Pair<>(config, this);
    }
}
