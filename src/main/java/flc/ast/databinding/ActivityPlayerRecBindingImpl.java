/*
 * Concrete binding for a recording screen that forwards a CameraView, four image views, a
 * RelativeLayout, a TextView and a VideoView, eight views in all, to its parent. It binds no
 * variables; mDirtyFlags alone tracks whether a rebind is pending, and invalidateAll and
 * executeBindings change it only inside synchronized(this).
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.databinding.DataBindingComponent;

import com.otaliastudios.cameraview.CameraView;

public class ActivityPlayerRecBindingImpl extends ActivityPlayerRecBinding  {

    /**
     * Static map from eight view resource ids to slots 1 through 8.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362451, 1);
        sViewsWithIds.put(2131363767, 2);
        sViewsWithIds.put(2131361959, 3);
        sViewsWithIds.put(2131363428, 4);
        sViewsWithIds.put(2131363984, 5);
        sViewsWithIds.put(2131362484, 6);
        sViewsWithIds.put(2131362453, 7);
        sViewsWithIds.put(2131362452, 8);
    }

    public ActivityPlayerRecBindingImpl(DataBindingComponent bindingComponent, View root
        , CameraView cameraView, ImageView ivBack, ImageView ivPlayerRecCapture, ImageView ivPlayerRecRecord
        , ImageView ivPlay, RelativeLayout rlPreview, TextView tvRecordTime, VideoView videoView
    ) {
        super(bindingComponent, root, cameraView, ivBack, ivPlayerRecCapture, ivPlayerRecRecord, ivPlay,
            rlPreview, tvRecordTime, videoView);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0L;
        }
    }

    /**
     * After this call mDirtyFlags is 1, and hasPendingBindings returns true until executeBindings
     * sets it back to 0.
     */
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
     * Returns true whatever variableId or value is given, including null, and keeps nothing.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No observable is registered, so this always reports that no field change needs a rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public long mDirtyFlags;
}
