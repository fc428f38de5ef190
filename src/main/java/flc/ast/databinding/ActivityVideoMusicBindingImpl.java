/*
 * Holds the views of a layout with a video view, a list, two images, two text views and an event
 * container, and tracks only whether a rebind is pending. It stores no variables and writes no
 * view. The constructor passes the views to the superclass by position, and a static table maps
 * view resource ids to slot indices. invalidateAll sets a dirty flag and requests a rebind,
 * executeBindings clears the flag, and hasPendingBindings reports it.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

public class ActivityVideoMusicBindingImpl extends ActivityVideoMusicBinding {

    /**
     * Filled once when the class loads and shared by all instances; the indices run from 1 to 7.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(2131363807, 1);
        sViewsWithIds.put(2131362483, 2);
        sViewsWithIds.put(2131362011, 3);
        sViewsWithIds.put(2131363984, 4);
        sViewsWithIds.put(2131362484, 5);
        sViewsWithIds.put(2131363818, 6);
        sViewsWithIds.put(2131363458, 7);
    }

    public ActivityVideoMusicBindingImpl(DataBindingComponent bindingComponent, View root, StkEvent1Container event1Container, ImageView ivSure, ImageView ivPlay, StkRecycleView rvMusic, TextView ivBack, TextView tvTotalTime, VideoView videoView) {
        // ivSure and ivPlay share a type, as do ivBack and tvTotalTime, so swapping either pair in
        // this call would still compile.
        super(bindingComponent, root, event1Container, ivSure, ivPlay, rvMusic, ivBack, tvTotalTime, videoView);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole of the work, so hasPendingBindings returns false
            // afterward.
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
