package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import flc.ast.utils.SlideRecyclerView;

import stark.common.basic.view.container.StkEvent1Container;

/** Views of activity_player_album.xml, read by PlayerAlbumActivity. */
public abstract class ActivityPlayerAlbumBinding extends ViewDataBinding {
    public final StkEvent1Container container;
    public final ImageView mImageBack;
    public final ImageView mActionSelect;
    public final ImageView llEmpty;
    public final SlideRecyclerView mRvAlbum;
    public ActivityPlayerAlbumBinding(DataBindingComponent bindingComponent, View root
        , StkEvent1Container container, ImageView mImageBack, ImageView mActionSelect
        , ImageView llEmpty, SlideRecyclerView mRvAlbum
    ) {
        // The trailing 0 is the count of observed local fields.
        super(bindingComponent, root, 0);
        this.container = container;
        this.mImageBack = mImageBack;
        this.mActionSelect = mActionSelect;
        this.llEmpty = llEmpty;
        this.mRvAlbum = mRvAlbum;
    }
}
