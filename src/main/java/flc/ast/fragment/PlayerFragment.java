/*
 * Shows a gallery of three images and a grid of previously played video URLs, stored as a JSON
 * list of strings via SPUtil under the key PLAYER_RECORD. getRecord rebuilds the grid from that
 * store on every onResume and sets isHave, which gates the clear button. Clearing writes an empty
 * list and schedules a reload task 500 ms later. Tapping a record hands its URL to PlayActivity
 * through a static field.
 */
package flc.ast.fragment;

import task.RecordReloadTask;

import gallery.GalleryAdapter;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Gallery;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import flc.ast.R;
import flc.ast.activity.PlayActivity;
import flc.ast.activity.PlayerAlbumActivity;
import flc.ast.adapter.RecordAdapter;
import flc.ast.bean.MyGalleryBean;
import flc.ast.databinding.FragmentPlayerBinding;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.SPUtil;

public class PlayerFragment extends BaseNoModelFragment<FragmentPlayerBinding> {
    private RecordAdapter recordAdapter;
    /**
     * True only while the grid shows at least one record; set by getRecord and checked before
     * clearing.
     */
    private boolean isHave = false;

    private void clearRecord() {
        showDialog(getString(R.string.repeat_tips_dialog_confirm_content_clear_record));
        // An empty list serializes to "[]", which getRecord parses to a list of size 0 and so
        // shows the empty state.
        String jsonString = GsonUtils.toJson(new ArrayList<>());
        SPUtil.putString(mContext, "PLAYER_RECORD", jsonString);
        // new Handler() binds to the calling thread's looper, so RecordReloadTask runs on that
        // thread 500 ms after the stored list is replaced.
        new Handler().postDelayed(new RecordReloadTask(this, 17), 500);
    }

    /**
     * Static entry point that lets code outside this class run getRecord on a given fragment.
     */
    public static void loadRecord(PlayerFragment fragment) {
        fragment.getRecord();
    }

    private void getRecord() {
        // Starts from the empty state so that a missing key, a value that parses to null, or an
        // empty list all leave the no-record view shown and isHave false.
        isHave = false;
        mDataBinding.rvRecord.setVisibility(View.GONE);
        mDataBinding.noRecord.setVisibility(View.VISIBLE);
        String play_record = SPUtil.getString(mContext, "PLAYER_RECORD", "");
        List<String> recordList;
        if (!TextUtils.isEmpty(play_record)) {
            recordList = GsonUtils.fromJson(play_record, new TypeToken<List<String>>() {
            }.getType());
            if (recordList != null && recordList.size() > 0) {
                recordAdapter.setList(recordList);

                mDataBinding.rvRecord.setVisibility(View.VISIBLE);
                mDataBinding.noRecord.setVisibility(View.GONE);
                isHave = true;
            }
        }
    }

    public static void updateGallery(PlayerFragment fragment, int position, Gallery gallery) {
        fragment.showSelectedLabel(position, gallery);
    }

    // Shows the label of the selected gallery item and hides those of its neighbours
    private void showSelectedLabel(int position, Gallery gallery) {
        int firstVisiblePosition = gallery.getFirstVisiblePosition();
        int lastVisiblePosition = gallery.getLastVisiblePosition();
        if (position >= firstVisiblePosition && position <= lastVisiblePosition) {
            // Maps the adapter position to an index among the visible children; with first visible
            // position 10 and position 11, child 1 shows its label while children 0 and 2 hide
            // theirs.
            int childIndex = position - firstVisiblePosition;
            gallery.getChildAt(childIndex).findViewById(R.id.tv_content).setVisibility(View.VISIBLE);
            gallery.getChildAt(childIndex - 1).findViewById(R.id.tv_content).setVisibility(View.GONE);
            gallery.getChildAt(childIndex + 1).findViewById(R.id.tv_content).setVisibility(View.GONE);
        }
    }

    private void setGallery() {
        List<MyGalleryBean> myGalleryBeanList = new ArrayList<>();
        myGalleryBeanList.add(new MyGalleryBean(R.drawable.ic_aiqiyi));
        myGalleryBeanList.add(new MyGalleryBean(R.drawable.ic_qq));
        myGalleryBeanList.add(new MyGalleryBean(R.drawable.ic_youku));

        GalleryAdapter galleryAdapter = new GalleryAdapter();
        galleryAdapter.context = mContext;
        galleryAdapter.beanList = myGalleryBeanList;
        mDataBinding.gallery.setAdapter(galleryAdapter);
        // Starts the selection at Integer.MAX_VALUE / 2, which is 1073741823, rather than at 0.
        mDataBinding.gallery.setSelection(Integer.MAX_VALUE / 2);
        mDataBinding.gallery.setOnItemClickListener(new ClickListener(this, myGalleryBeanList));
        mDataBinding.gallery.setOnItemSelectedListener(new GallerySelectListener(this));
    }

    @Override
    public void initData() {
        setGallery();
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(mActivity, mDataBinding.event1Container);

        mDataBinding.album.setOnClickListener(this);
        mDataBinding.clear.setOnClickListener(this);


        mDataBinding.rvRecord.setLayoutManager(new GridLayoutManager(mContext, 3));
        recordAdapter = new RecordAdapter();
        mDataBinding.rvRecord.setAdapter(recordAdapter);
        recordAdapter.setOnItemClickListener(this);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume picks up records written while another screen was in front.
        getRecord();
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_player;
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        // clear acts only when isHave is true, so a tap while the grid is empty does nothing.
        if (id == R.id.album) {
            startActivity(PlayerAlbumActivity.class);
        } else if (id == R.id.clear && isHave) {
            clearRecord();
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The URL goes into a static field on PlayActivity, which must be set before the activity
        // is started.
        String playUrl = recordAdapter.getItem(position);
        PlayActivity.videoPlayUrl = playUrl;
        startActivity(PlayActivity.class);
    }

    @Override
    public int getPageType() {
        return 2;
    }
}
