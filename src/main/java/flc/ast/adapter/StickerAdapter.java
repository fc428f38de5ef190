/*
 * Each Integer item is a drawable resource id set directly on ivSticker, so the list must hold
 * valid drawable ids.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.R;

/**
 * The stickers to add, one picture (a drawable id) each.
 */
public class StickerAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    public StickerAdapter() {
        super(R.layout.item_sticker);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, Integer item) {
        holder.setImageResource(R.id.ivSticker, item);
    }
}
