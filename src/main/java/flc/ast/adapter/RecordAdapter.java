/*
 * Binds each history string to tvRecordName in item_record; convert sets the text directly,
 * without cutting a path down to its file name.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.R;

/**
 * The play history: one cell per stored path or URL, shown as it was stored.
 */
public class RecordAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public RecordAdapter() {
        super(R.layout.item_record);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String item) {
        holder.setText(R.id.tvRecordName, item);
    }
}
