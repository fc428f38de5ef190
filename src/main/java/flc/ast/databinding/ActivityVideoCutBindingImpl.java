/*
 * Concrete binding for a video cut screen that hands a ScrollClipVideoTrackView, an event
 * container, two image views, four text views and a VideoView, nine views in all, to its parent.
 * It binds no variables; invalidateAll marks the sole dirty bit and requests a rebind,
 * hasPendingBindings reports the bit, and executeBindings clears it without updating views, each
 * step holding the instance lock.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.databinding.DataBindingComponent;

import com.banshengyanyu.bottomtrackviewlib.clip.ScrollClipVideoTrackView;

import stark.common.basic.view.container.StkEvent1Container;

public class ActivityVideoCutBindingImpl extends ActivityVideoCutBinding  {

    /**
     * Nine entries, each mapping a view resource id to a slot from 1 to 9, built once when the
     * class loads.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363802, 1);
        sViewsWithIds.put(2131362479, 2);
        sViewsWithIds.put(2131362011, 3);
        sViewsWithIds.put(2131363984, 4);
        sViewsWithIds.put(2131362484, 5);
        sViewsWithIds.put(2131363818, 6);
        sViewsWithIds.put(2131361925, 7);
        sViewsWithIds.put(2131363803, 8);
        sViewsWithIds.put(2131363804, 9);
    }

    /**
     * Four TextViews are passed by position, so their order here must match the parent's
     * parameters.
     */
    public ActivityVideoCutBindingImpl(DataBindingComponent bindingComponent, View root
        , ScrollClipVideoTrackView trackView, StkEvent1Container event1Container, ImageView ivCutSave
        , ImageView ivPlay, TextView ivBack, TextView tvStartTime, TextView tvEndTime
        , TextView tvTotalTime, VideoView videoView
    ) {
        super(bindingComponent, root, trackView, event1Container, ivCutSave, ivPlay, ivBack, tvStartTime,
            tvEndTime, tvTotalTime, videoView);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for any id or value; nothing is stored, so the call has no later effect.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public long mDirtyFlags;
}
