/*
 * Any click finishes the activity it was built with; the id does not change what a click does.
 */
package flc.ast.activity;

import android.app.Activity;
import android.view.View;

/**
 * The back button of the screens; which is given by id (0 movie day, 1 movie more, ... 17 text).
 */
public final class ClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int id;

    public ClickListener(Activity activity, int id) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
