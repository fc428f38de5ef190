/*
 * Shows the video files in a "myAlbum" folder under the app's internal files directory, and lets
 * the user add, play or delete them. The folder is read on start and again whenever the static
 * reloadData is called. The select button first asks for media permission through
 * AlbumPermissionCallback. saveAlbum lets helper classes pass chosen media on to SaveAlbumTask.
 * Playing hands the path to PlayActivity through a static field, and deleting runs DeleteVideoTask
 * behind a progress dialog.
 */
package flc.ast.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.picselect.entity.SelectMediaEntity;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.AlbumAdapter;
import flc.ast.databinding.ActivityPlayerAlbumBinding;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

public class PlayerAlbumActivity extends BaseAc<ActivityPlayerAlbumBinding> {

    private AlbumAdapter albumAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_player_album;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.mImageBack.setOnClickListener(new ClickListener(this, 3));
        mDataBinding.mActionSelect.setOnClickListener(this);

        mDataBinding.mRvAlbum.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        albumAdapter = new AlbumAdapter();
        mDataBinding.mRvAlbum.setAdapter(albumAdapter);
        // Only these two child views report child clicks, and onItemClickCallback tells them apart
        // by view id.
        albumAdapter.addChildClickViewIds(R.id.iv_player, R.id.iv_del);
        albumAdapter.setOnItemClickListener(this);
        albumAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void initData() {
        getData();
    }

    /**
     * Lets the helper classes reload the album list.
     */
    public static void reloadData(PlayerAlbumActivity activity) {
        activity.getData();
    }

    private void getData() {
        // The false flag lists only the folder's direct entries, so files in subfolders never
        // appear.
        ArrayList list = new ArrayList<>(com.blankj.utilcode.util.FileUtils.listFilesInDir(com.blankj.utilcode.util.PathUtils.getInternalAppFilesPath()
                + "/myAlbum", false));
        // An empty folder hides the list and shows the empty view; the adapter keeps its old items
        // but they stay hidden.
        if (list.size() > 0) {
            albumAdapter.setList(list);
            mDataBinding.mRvAlbum.setVisibility(View.VISIBLE);
            mDataBinding.llEmpty.setVisibility(View.GONE);
        } else {
            mDataBinding.mRvAlbum.setVisibility(View.GONE);
            mDataBinding.llEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.mActionSelect:
                getPermission();
                break;
        }
    }

    /**
     * 申请权限
     */
    private void getPermission() {
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
                .reqPermissionDesc(getString(R.string.share_tip_album))
                .callback(new AlbumPermissionCallback(this)).request();
    }

    /**
     * Lets the helper classes save the selected videos.
     */
    public static void saveAlbum(PlayerAlbumActivity activity, List list) {
        activity.saveMyAlbum(list);
    }

    private void saveMyAlbum(List<SelectMediaEntity> list) {
        RxUtil.create(new SaveAlbumTask(this, list));
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        int id = view.getId();
        // A click on the row itself matches neither id and does nothing.
        if (id == R.id.iv_del) {
            deleteVideo(albumAdapter.getItem(position).getPath());
        } else if (id == R.id.iv_player) {
            // The path goes over in a static field, so it has to be set before startActivity is
            // called.
            PlayActivity.videoPlayUrl = albumAdapter.getItem(position).getPath();
            startActivity(PlayActivity.class);
        }
    }

    private void deleteVideo(String backPath) {
        // The dialog opens before the task is created, so it is already up while the file is being
        // removed.
        showDialog(getString(R.string.delete_ing));
        RxUtil.create(new DeleteVideoTask(this, backPath));
    }
}
