/*
 * Holds the views of a layout with a video view, a StickerView, a list, two images, two text views
 * and an event container, and stores no variables. The constructor passes the views on by
 * position, and a static table maps eight view resource ids to slot indices. A dirty flag under
 * this object's lock records a pending rebind: invalidateAll raises it and executeBindings clears
 * it.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.databinding.DataBindingComponent;

import com.stark.imgedit.view.StickerView;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

public class ActivityVideoStickerBindingImpl extends ActivityVideoStickerBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(2131363816, 1);
        sViewsWithIds.put(2131362488, 2);
        sViewsWithIds.put(2131362011, 3);
        sViewsWithIds.put(2131363984, 4);
        sViewsWithIds.put(2131362472, 5);
        sViewsWithIds.put(2131362484, 6);
        sViewsWithIds.put(2131363818, 7);
        sViewsWithIds.put(2131363464, 8);
    }

    public ActivityVideoStickerBindingImpl(DataBindingComponent bindingComponent, View root, StkEvent1Container event1Container, StickerView stickerView, ImageView ivPlay, ImageView ivFail, StkRecycleView rvSticker, TextView ivBack, TextView tvTime, VideoView videoView) {
        // ivPlay and ivFail share a type, as do ivBack and tvTime, so swapping either pair here
        // compiles unnoticed.
        super(bindingComponent, root, event1Container, stickerView, ivPlay, ivFail, rvSticker, ivBack, tvTime, videoView);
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
        // Reading under the same lock as the writers keeps the answer in step with the last
        // invalidateAll or executeBindings.
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

}
