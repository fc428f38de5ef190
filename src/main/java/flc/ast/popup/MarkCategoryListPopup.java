/*
 * Full-screen popup that lists the watermarks of one category in a two-column grid. The caller
 * sets selectedTab (0 to 3) before showing it. onCreate fills the adapter with a fixed index slice
 * of MarkRepository's marks for that tab and wires the back, item and modify-button clicks. onShow
 * sets the title to the matching category_list entry.
 */
package flc.ast.popup;

import android.content.Context;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import callbacks.MarkItemListener;

import clicks.ViewClickListener;

import com.lxj.xpopup.impl.FullScreenPopupView;

import flc.ast.R;
import flc.ast.adapter.SelMarkAdapter;
import flc.ast.databinding.PopupMarkCategoryListStyleBinding;

import itemclick.ItemChildListener;

import java.util.ArrayList;

import listeners.MarkCategoryListener;

import mark.MarkRepository;

import model.WaterMark;

import stark.common.basic.event.EventStatProxy;

public class MarkCategoryListPopup extends FullScreenPopupView {

    public SelMarkAdapter adapter;

    public MarkCategoryListener listener;

    public void setListener(MarkCategoryListener listener) {
        this.listener = listener;
    }

    /**
     * Category index from 0 to 3. It selects both the mark slice in onCreate and the title in
     * onShow, so it must be set before the popup is shown.
     */
    public int selectedTab;

    public MarkCategoryListPopup(Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_mark_category_list_style;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        PopupMarkCategoryListStyleBinding popupMarkCategoryListStyleBinding = DataBindingUtil.bind(getPopupImplView());
        EventStatProxy.getInstance().statEvent5(getActivity(),popupMarkCategoryListStyleBinding.adContainer);
        popupMarkCategoryListStyleBinding.ivBack.setOnClickListener(new ViewClickListener(this, 7));
        adapter = new SelMarkAdapter();
        popupMarkCategoryListStyleBinding.rvMark.setLayoutManager(new GridLayoutManager(getContext(), 2));
        popupMarkCategoryListStyleBinding.rvMark.setAdapter(adapter);
        // The slices are inclusive: tab 0 is indices 0–13 (14 marks), tab 1 is 14–27 (14), tab 2
        // is 28–39 (12) and tab 3 is 40–53 (14). Any other value skips setList and leaves the new
        // adapter empty.
        switch (selectedTab) {
            case 0: {
                ArrayList marks = getMarksInRange(0, 13);
                adapter.setList(marks);
                break;
            }
            case 1: {
                ArrayList marks = getMarksInRange(14, 27);
                adapter.setList(marks);
                break;
            }
            case 2: {
                ArrayList marks = getMarksInRange(28, 39);
                adapter.setList(marks);
                break;
            }
            case 3: {
                ArrayList marks = getMarksInRange(40, 53);
                adapter.setList(marks);
                break;
            }
        }
        // Taps on iv_modify go to ItemChildListener tagged 28, and taps elsewhere on an item go to
        // MarkItemListener tagged 27.
        adapter.addChildClickViewIds(R.id.iv_modify);
        adapter.setOnItemChildClickListener(new ItemChildListener(this, 28));
        adapter.setOnItemClickListener(new MarkItemListener(this, 27));
    }

    /**
     * Returns marks startIndex through endIndex, both inclusive. It returns null when startIndex
     * is -1, the range is reversed, or endIndex is at or past the repository size. Example: (28,
     * 39) needs at least 40 marks and yields 12.
     */
    public static ArrayList getMarksInRange(int startIndex, int endIndex) {
        ArrayList allMarks = MarkRepository.getMarks();
        // 确保索引在范围内
        if (startIndex != -1 && endIndex >= startIndex && endIndex < allMarks.size()) {
            ArrayList<WaterMark> marksInRange = new ArrayList<>();
            for (int i = startIndex; i <= endIndex; i++) {
                marksInRange.add((WaterMark) allMarks.get(i));
            }
            return marksInRange;
        }
        return null;
    }

    @Override
    public final void onShow() {
        super.onShow();
        PopupMarkCategoryListStyleBinding popupMarkCategoryListStyleBinding = DataBindingUtil.bind(getPopupImplView());
        String[] categoryList = getResources().getStringArray(R.array.category_list);
        // selectedTab indexes category_list directly, so the array must hold at least selectedTab
        // + 1 entries.
        popupMarkCategoryListStyleBinding.tvTitle.setText(categoryList[selectedTab]);
    }
}
