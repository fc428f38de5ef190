/*
 * Concrete binding for a player format screen holding a container, two image views and five text
 * views, eight in all, handed to the parent constructor in order. No variable is bound, so the
 * binding's lifecycle reduces to one flag: set by invalidateAll, reported by hasPendingBindings
 * and cleared by executeBindings.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.container.StkEvent1Container;

public class ActivityPlayerFormatBindingImpl extends ActivityPlayerFormatBinding  {

    /**
     * Eight entries, each mapping a view resource id to a slot from 1 to 8, filled once at class
     * load.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362448, 1);
        sViewsWithIds.put(2131362011, 2);
        sViewsWithIds.put(2131363770, 3);
        sViewsWithIds.put(2131363772, 4);
        sViewsWithIds.put(2131363769, 5);
        sViewsWithIds.put(2131363771, 6);
        sViewsWithIds.put(2131363773, 7);
        sViewsWithIds.put(2131362449, 8);
    }

    /**
     * Five of the views are TextViews passed by position, so swapping two of them compiles but
     * binds the wrong view.
     */
    public ActivityPlayerFormatBindingImpl(DataBindingComponent bindingComponent, View root
        , StkEvent1Container container, ImageView ivBack, ImageView ivPlayerStartConv, TextView ivPlayerFbl
        , TextView ivPlayerFormat, TextView ivPlayerMl, TextView ivPlayerRename, TextView ivPlayerZl
    ) {
        super(bindingComponent, root, container, ivBack, ivPlayerStartConv, ivPlayerFbl, ivPlayerFormat, ivPlayerMl,
            ivPlayerRename, ivPlayerZl);
    }

    /**
     * Clears the flag and does nothing else, since no variable value needs pushing into a view.
     */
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
