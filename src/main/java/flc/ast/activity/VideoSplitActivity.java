/*
 * Keeps an ordered list of clip paths, starting with videoPath, lets the user preview, add and
 * delete clips, and merges the list into one video on save. listShow is the one source for
 * SplitAdapter: update pushes it into the adapter after each change and sets selectedIndex from
 * its size. Adding a clip opens PictureSelectActivity with a ToolResultListener as the selector's
 * listener, and the static accessors let the callback classes of this package reach the list, the
 * player and update. Playback and the time label run through mHandler as in the other editing
 * screens.
 */
package flc.ast.activity;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.picselect.activity.PictureSelectActivity;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.SplitAdapter;
import flc.ast.databinding.ActivityVideoSplitBinding;
import helper.VideoEditorHelper;
import pickconfig.SelectConfig;
import picker.PictureSelectBuilder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.TimeUtil;

public class VideoSplitActivity extends BaseAc<ActivityVideoSplitBinding>
{
    public static String videoPath = "";

    private final Handler mHandler = new Handler();
    private long videoLength;

    private final Runnable mTaskUpdateTime = new TimeUpdateTask(this, 15);

    /**
     * Clip paths handed to mergeVideos on save. Deletion removes by value, so if a path appears
     * twice, its first occurrence is the one removed.
     */
    private List<String> listShow = new ArrayList<>();

    private SplitAdapter splitAdapter;

    // Accessors used by the callback classes of this package
    public static Handler getHandler(VideoSplitActivity activity)
    {
        return activity.mHandler;
    }

    public static long getVideoLength(VideoSplitActivity activity)
    {
        return activity.videoLength;
    }

    public static List<String> getListShow(VideoSplitActivity activity)
    {
        return activity.listShow;
    }

    public static void requestSetPlayer(VideoSplitActivity activity, String path)
    {
        activity.setPlayer(path);
    }

    public static void requestUpdate(VideoSplitActivity activity)
    {
        activity.update();
    }

    @Override
    public int onCreate()
    {
        return R.layout.activity_video_split;
    }

    @Override
    public void initData()
    {
        if (TextUtils.isEmpty(videoPath)) return;

        // The source clip is added before update, so the adapter shows it as the first item.
        listShow.add(videoPath);
        update();

        setPlayer(videoPath);
    }

    @Override
    public void initView()
    {
        mDataBinding.ivBack.setOnClickListener(new ClickListener(this, 15));
        mDataBinding.ivSave.setOnClickListener(this);
        mDataBinding.ivPlay.setOnClickListener(this);

        mDataBinding.rvVideo.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        splitAdapter = new SplitAdapter();
        mDataBinding.rvVideo.setAdapter(splitAdapter);
        // onItemClickCallback switches on these three ids to choose preview, add or delete.
        splitAdapter.addChildClickViewIds(R.id.ivCover, R.id.ivAdd, R.id.ivDelete);
        splitAdapter.setOnItemClickListener(this);
        splitAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void onClickCallback(View v)
    {
        switch (v.getId())
        {
            case R.id.ivPlay:
                if (mDataBinding.videoView.isPlaying())
                {
                    mDataBinding.ivPlay.setImageResource(R.drawable.bofang_icon);
                    mDataBinding.videoView.pause();
                    stopTime();
                }
                else
                {
                    mDataBinding.ivPlay.setImageResource(R.drawable.bofang2_icon);
                    mDataBinding.videoView.start();
                    startTime();
                }
                break;
            case R.id.ivSave:
                // A merge needs at least two clips; with one, the user is told and nothing is
                // saved.
                if (listShow.size() < 2)
                {
                    ToastUtils.showShort(R.string.raw_few);
                    return;
                }
                saveVideo();

                break;
            default:
                break;
        }
    }

    private void saveVideo()
    {
        // Passes listShow as it stands, with SplitResultCallback for the result.
        VideoEditorHelper.editor.mergeVideos(listShow, new SplitResultCallback(this));
    }

    /**
     * Takes any clip path, so the length, label and player show the clip last previewed, not
     * necessarily videoPath.
     */
    private void setPlayer(String path)
    {
        videoLength = MediaUtil.getDuration(path);
        mDataBinding.tvTotalTime.setText("00:00/" + TimeUtil.getMmss(videoLength));

        mDataBinding.videoView.setVideoPath(path);
        mDataBinding.videoView.seekTo(1);
        mDataBinding.videoView.setOnCompletionListener(new CompletionListener(this, 7));
        mDataBinding.ivPlay.setImageResource(R.drawable.bofang2_icon);
        mDataBinding.videoView.start();
        startTime();
    }

    private void startTime()
    {
        mHandler.post(mTaskUpdateTime);
    }

    private void stopTime()
    {
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        stopTime();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position)
    {
        switch (view.getId())
        {
            case R.id.ivCover:
                setPlayer(splitAdapter.getItem(position));
                break;
            case R.id.ivAdd:
                addVideo();
                break;
            case R.id.ivDelete:
                // Deleting the only clip is refused, so listShow is never empty here and the
                // get(0) below always has an entry.
                if (listShow.size() == 1)
                {
                    ToastUtils.showShort(R.string.raw_few2);
                    return;
                }

                // After removal the first clip is previewed, whichever one was deleted; with clips
                // A, B and C, deleting B plays A.
                listShow.remove(splitAdapter.getItem(position));
                setPlayer(listShow.get(0));
                update();
                break;
            default:
                break;
        }
    }


    private void addVideo()
    {
        // Builds a selector request limited to one item, with a ToolResultListener as its result
        // listener.
        PictureSelectBuilder builder = new PictureSelectBuilder(4, false);
        builder.activityRef = new WeakReference<>(this);
        Pair<SelectConfig, PictureSelectBuilder> request = builder.newRequest();
        SelectConfig config = request.first;
        config.maxCount = 1;
        config.listener = new ToolResultListener(this, 4);
        PictureSelectBuilder requestBuilder = request.second;
        Intent intent = new Intent(requestBuilder.activityRef.get(), PictureSelectActivity.class);
        // activityRef was set from this a few lines above, so get() returns this activity.
        requestBuilder.activityRef.get().startActivity(intent);
    }

    private void update()
    {
        splitAdapter.setList(listShow);
        // selectedIndex becomes the list size, one past the last index; three clips give 3.
        splitAdapter.selectedIndex = listShow.size();
    }
}
