/*
 * BaseQuickAdapter over File items bound to item_album; convert only sets the name and resets the
 * row's scroll, so the buttons' clicks are handled by whatever uses the adapter.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.R;

import java.io.File;

/**
 * The album's videos: the file name, a play button (iv_player) and a delete button (iv_del).
 */
public class AlbumAdapter extends BaseQuickAdapter<File, BaseViewHolder> {
    public AlbumAdapter() {
        super(R.layout.item_album);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, File item) {
        holder.setText(R.id.tvAlbumName, item.getName());
        // A recycled row may still be slid open.
        holder.itemView.scrollTo(0, 0);
    }
}
