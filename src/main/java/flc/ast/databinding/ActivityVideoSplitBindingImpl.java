/*
 * Holds the views of a layout with a video view, two images, a list and two text views, and tracks
 * only whether a rebind is pending. A static table pairs six view resource ids with indices 1 to
 * 6, and the constructor forwards the views to the superclass in its parameter order.
 * invalidateAll, executeBindings and hasPendingBindings share one lock-guarded dirty flag.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.container.StkRecycleView;

public class ActivityVideoSplitBindingImpl extends ActivityVideoSplitBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(2131363815, 1);
        sViewsWithIds.put(2131362486, 2);
        sViewsWithIds.put(2131363984, 3);
        sViewsWithIds.put(2131362484, 4);
        sViewsWithIds.put(2131363818, 5);
        sViewsWithIds.put(2131363463, 6);
    }

    public ActivityVideoSplitBindingImpl(DataBindingComponent bindingComponent, View root, ImageView ivPlay, ImageView ivSave, StkRecycleView rvVideo, TextView ivBack, TextView tvTotalTime, VideoView videoView) {
        super(bindingComponent, root, ivPlay, ivSave, rvVideo, ivBack, tvTotalTime, videoView);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so a field change never marks the binding dirty.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Any variable id is reported as set, yet nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

}
