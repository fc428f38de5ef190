/*
 * Holds the views of a layout with eight ImageViews, three LinearLayouts, four RelativeLayouts,
 * two banners, four lists, three TextViews and an event container, and tracks only whether a
 * rebind is pending. The constructor forwards all twenty-five views to the superclass by position,
 * and a static table maps twenty-five view resource ids to indices 1 to 25. invalidateAll,
 * executeBindings and hasPendingBindings share one dirty flag under this object's lock; no
 * variable is stored and no view is written.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.youth.banner.Banner;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

public class FragmentMovieBindingImpl extends FragmentMovieBinding {

    /**
     * The id 2131362011 also appears in the other tables, at index 3 or 1 rather than 11, so an
     * index is only meaningful within its own class.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(2131363422, 1);
        sViewsWithIds.put(2131362419, 2);
        sViewsWithIds.put(2131363752, 3);
        sViewsWithIds.put(2131363424, 4);
        sViewsWithIds.put(2131362422, 5);
        sViewsWithIds.put(2131363753, 6);
        sViewsWithIds.put(2131363425, 7);
        sViewsWithIds.put(2131362424, 8);
        sViewsWithIds.put(2131363754, 9);
        sViewsWithIds.put(2131362427, 10);
        sViewsWithIds.put(2131362011, 11);
        sViewsWithIds.put(2131363423, 12);
        sViewsWithIds.put(2131363224, 13);
        sViewsWithIds.put(2131362420, 14);
        sViewsWithIds.put(2131363454, 15);
        sViewsWithIds.put(2131362421, 16);
        sViewsWithIds.put(2131363455, 17);
        sViewsWithIds.put(2131363225, 18);
        sViewsWithIds.put(2131363318, 19);
        sViewsWithIds.put(2131362423, 20);
        sViewsWithIds.put(2131363456, 21);
        sViewsWithIds.put(2131363226, 22);
        sViewsWithIds.put(2131363319, 23);
        sViewsWithIds.put(2131362425, 24);
        sViewsWithIds.put(2131363457, 25);
    }

    public FragmentMovieBindingImpl(DataBindingComponent bindingComponent, View root, StkEvent1Container event1Container, ImageView tab1Selected, ImageView more1, ImageView more2, ImageView tab2Selected, ImageView more3, ImageView tab3Selected, ImageView more4, ImageView search, LinearLayout tab1Content, LinearLayout tab2Content, LinearLayout tab3Content, Banner banner1, Banner banner2, RelativeLayout tab1, RelativeLayout movieDay, RelativeLayout tab2, RelativeLayout tab3, StkRecycleView rvMovie1, StkRecycleView rvMovie2, StkRecycleView rvMovie3, StkRecycleView rvMovie4, TextView tab1Normal, TextView tab2Normal, TextView tab3Normal) {
        // ImageView, LinearLayout, RelativeLayout, StkRecycleView and TextView arguments run in
        // blocks of one type, so an order slip inside a block compiles and binds the wrong view.
        super(bindingComponent, root, event1Container, tab1Selected, more1, more2, tab2Selected, more3, tab3Selected, more4, search, tab1Content, tab2Content, tab3Content, banner1, banner2, tab1, movieDay, tab2, tab3, rvMovie1, rvMovie2, rvMovie3, rvMovie4, tab1Normal, tab2Normal, tab3Normal);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so this never asks for a rebind.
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
            // Any value but 0 counts as pending, so setting 1 is enough for hasPendingBindings to
            // report true until the next executeBindings.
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
