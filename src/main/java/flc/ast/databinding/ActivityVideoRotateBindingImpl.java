/*
 * Holds the views of a layout with a video view, two images, six text views and an event
 * container, keeping no variables and writing no view. The views reach the superclass by position,
 * and a static table pairs ten view resource ids with slot indices. A single dirty flag, guarded
 * by this object's lock, moves to 1 in invalidateAll and back to 0 in executeBindings.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.container.StkEvent1Container;

public class ActivityVideoRotateBindingImpl extends ActivityVideoRotateBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(2131363809, 1);
        sViewsWithIds.put(2131362485, 2);
        sViewsWithIds.put(2131362011, 3);
        sViewsWithIds.put(2131363984, 4);
        sViewsWithIds.put(2131362484, 5);
        sViewsWithIds.put(2131363818, 6);
        sViewsWithIds.put(2131363811, 7);
        sViewsWithIds.put(2131363812, 8);
        sViewsWithIds.put(2131363810, 9);
        sViewsWithIds.put(2131363813, 10);
    }

    public ActivityVideoRotateBindingImpl(DataBindingComponent bindingComponent, View root, StkEvent1Container event1Container, ImageView ivPlay, ImageView ivRotateSave, TextView ivBack, TextView ivHorizontal, TextView ivLeftRight, TextView ivRightLeft, TextView ivTopBottom, TextView tvTotalTime, VideoView videoView) {
        // Six TextView arguments sit side by side, so any two of them swapped here would still
        // compile but bind the wrong views.
        super(bindingComponent, root, event1Container, ivPlay, ivRotateSave, ivBack, ivHorizontal, ivLeftRight, ivRightLeft, ivTopBottom, tvTotalTime, videoView);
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
        // Called after the lock is released, so the flag is already set when the rebind is
        // requested.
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
