/*
 * Bottom popup for choosing a watermark. It has a mode tab row (category list or total) and a row
 * of category tabs above a two-column grid. onCreate builds the adapter and both tab rows,
 * attaches the close, item, modify-button and tab listeners, and then shows category 0.
 * loadCategoryList replaces the grid contents with a fixed slice of MarkRepository's marks for a
 * category position.
 */
package flc.ast.popup;

import actions.ActionClickListener;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import callbacks.MarkItemListener;

import com.google.android.material.tabs.TabLayout;
import com.lxj.xpopup.core.BottomPopupView;

import flc.ast.R;
import flc.ast.adapter.SelMarkAdapter;
import flc.ast.databinding.PopupSelMarkStyleBinding;

import itemclick.ItemChildListener;

import java.util.ArrayList;

import listeners.MarkCategoryTabListener;
import listeners.MarkModeTabListener;
import listeners.SelMarkListener;

import mark.MarkRepository;

import model.WaterMark;

public class SelMarkPopup extends BottomPopupView {

    public SelMarkAdapter adapter;

    public SelMarkListener listener;

    public void setListener(SelMarkListener listener) {
        this.listener = listener;
    }

    public static final int DEFAULT_TAB = 0;

    public PopupSelMarkStyleBinding binding;

    /**
     * Reset to false at the start of every onCreate.
     */
    public boolean initialized;

    public SelMarkPopup(Context context) {
        super(context);
    }

    /**
     * Position must be 0 to 3, using the same inclusive slices as MarkCategoryListPopup: 0–13,
     * 14–27, 28–39 and 40–53. Any other position skips setList, so the adapter keeps whatever list
     * it had.
     */
    public final void loadCategoryList(int position) {
        switch (position) {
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
    }

    /**
     * Same inclusive slicing rules as in MarkCategoryListPopup. A null result for an invalid or
     * too-long range is passed straight to setList.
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
    public int getImplLayoutId() {
        return R.layout.popup_sel_mark_style;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        initialized = false;
        binding = DataBindingUtil.bind(getPopupImplView());

        binding.ivClose.setOnClickListener(new ActionClickListener(this, 24));
        adapter = new SelMarkAdapter();
        binding.rvMark.setAdapter(adapter);
        binding.rvMark.setLayoutManager(new GridLayoutManager(getContext(), 2));

        // Taps on iv_modify go to ItemChildListener tagged 29, and other taps on an item go to
        // MarkItemListener tagged 28.
        adapter.addChildClickViewIds(R.id.iv_modify);
        adapter.setOnItemChildClickListener(new ItemChildListener(this, 29));
        adapter.setOnItemClickListener(new MarkItemListener(this, 28));

        binding.tabMode.addTab(binding.tabMode.newTab().setText(R.string.category_list));
        binding.tabMode.addTab(binding.tabMode.newTab().setText(R.string.total));

        // The mode listener is attached after both tabs are added, so the automatic selection of
        // the first added tab does not trigger it.
        binding.tabMode.addOnTabSelectedListener(new MarkModeTabListener(this));
        String[] categoryList = getResources().getStringArray(R.array.category_list);
        // Adds one custom tab per category_list entry. Each tab is inflated from
        // tab_category_style and uses only its tvCategory TextView as the tab view.
        for (int i = 0; i < categoryList.length; i++) {
            // 布局转换
            TabLayout.Tab newTab = binding.tabCategory.newTab();
            TextView tvCategory = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.tab_category_style, null)
                    .findViewById(R.id.tvCategory);
            tvCategory.setText(categoryList[i]);
            // Only the first tab starts highlighted (#DFEBFE) and selected; the others start grey
            // (#D8D8D8). These calls set only the initial look.
            tvCategory.setBackgroundColor(Color.parseColor(i == 0 ? "#DFEBFE" : "#D8D8D8"));
            tvCategory.setSelected(i == 0);
            newTab.setCustomView(tvCategory);
            binding.tabCategory.addTab(newTab);
        }
        // Attached after the loop, so adding the first category tab does not fire this listener.
        binding.tabCategory.addOnTabSelectedListener(new MarkCategoryTabListener(this));
        // Category 0 is loaded directly because the listener did not fire for the initial tab;
        // this matches the highlighted first tab.
        loadCategoryList(0);
    }

}
