/*
 * Previews a video whose path a caller places in the static videoPath, lets the user pick a
 * background colour from a fixed palette, and exports a copy with that colour through EpEditor
 * into a generated mp4 path. A one-second handler task shows the playback position and pauses the
 * video once the position reaches the duration. The palette adapter, oldPosition and selColor stay
 * in step: the first colour starts selected, and each item click moves the selection and repaints
 * the preview view.
 */
package flc.ast.activity;

import VideoHandle.EpEditor;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.ColorAdapter;
import flc.ast.bean.MyColorBean;
import flc.ast.databinding.ActivityVideoBgBinding;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.TimeUtil;

public class VideoBgActivity extends BaseAc<ActivityVideoBgBinding> {
    /**
     * Must be set before the activity starts; an empty value makes initData skip the palette and
     * the player.
     */
    public static String videoPath = "";

    private final Handler mHandler = new Handler();
    private ColorAdapter colorAdapter;

    /**
     * Duration in ms from MediaUtil, compared with the player position to stop the ticker.
     */
    private long videoLength;
    /**
     * Runs once right away, then every second; a position of 83500 ms shows as 01:23.
     */
    private final Runnable mTaskUpdateTime = new Runnable() {

        @SuppressLint("DefaultLocale")
        @Override
        public void run() {
            long curPos = mDataBinding.videoView.getCurrentPosition();
            mDataBinding.tvTime.setText(String.format("%02d:%02d", curPos / 1000 / 60, curPos / 1000 % 60));

            if (curPos >= videoLength) {
                mDataBinding.ivPlay.setImageResource(R.drawable.bfs);
                mDataBinding.videoView.pause();
                stopTime();
                return;
            }

            mHandler.postDelayed(this, 1000);
        }
    };

    /**
     * Output goes to a generated path under /myTemp, and SaveCallback receives that same path.
     */
    private void saveVideo() {
        String videoOutName = FileUtil.generateFilePath("/myTemp", ".mp4");
        EpEditor.insertBgColor(videoPath, 500, 500, selColor, videoOutName, new SaveCallback(this, videoOutName));
    }

    private void setPlayer() {
        videoLength = MediaUtil.getDuration(videoPath);
        mDataBinding.tvTime.setText("00:00/" + TimeUtil.getMmss(videoLength));
        mDataBinding.videoView.setVideoPath(videoPath);
        mDataBinding.videoView.seekTo(1);
        mDataBinding.videoView.setOnCompletionListener(new CompletionListener(this, 1));
        mDataBinding.ivPlay.setImageResource(R.drawable.xuanzhong_video);
        mDataBinding.videoView.start();
        startTime();
    }

    private void startTime() {
        mHandler.post(mTaskUpdateTime);
    }

    private void stopTime() {
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    /**
     * Index of the selected palette entry; starts at 0 to match the entry marked selected in
     * initData.
     */
    private int oldPosition = 0;
    private String selColor = "";

    @Override
    public int onCreate() {
        return R.layout.activity_video_bg;
    }

    @Override
    public void initData() {
        if (TextUtils.isEmpty(videoPath)) {
            return;
        }

        List<MyColorBean> myColorBeanList = new ArrayList<>();
        myColorBeanList.add(new MyColorBean("#D8D8D8", true));
        myColorBeanList.add(new MyColorBean("#FFFFFF", false));
        myColorBeanList.add(new MyColorBean("#FFE602", false));
        myColorBeanList.add(new MyColorBean("#06CF67", false));
        myColorBeanList.add(new MyColorBean("#0078FF", false));
        myColorBeanList.add(new MyColorBean("#9236FF", false));
        myColorBeanList.add(new MyColorBean("#FF320D", false));
        myColorBeanList.add(new MyColorBean("#FA6400", false));
        // colorAdapter must already have been created by initView.
        colorAdapter.setList(myColorBeanList);
        // Matches the entry created as selected, so the preview and the export start with the same
        // colour.
        selColor = "#D8D8D8";
        mDataBinding.viewBg.setBackgroundColor(Color.parseColor(selColor));

        setPlayer();
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.ivBack.setOnClickListener(new ClickListener(this, 9));
        mDataBinding.ivVideoBgSave.setOnClickListener(this);
        mDataBinding.ivPlay.setOnClickListener(this);
        mDataBinding.rvColor.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        colorAdapter = new ColorAdapter();
        mDataBinding.rvColor.setAdapter(colorAdapter);
        colorAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivVideoBgSave:
                saveVideo();
                break;
            case R.id.ivPlay:
                if (mDataBinding.videoView.isPlaying()) {
                    mDataBinding.ivPlay.setImageResource(R.drawable.bfs);
                    mDataBinding.videoView.pause();
                    stopTime();
                } else {
                    mDataBinding.ivPlay.setImageResource(R.drawable.xuanzhong_video);
                    mDataBinding.videoView.start();
                    startTime();
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stopping the ticker keeps it from touching the views after destruction.
        stopTime();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view,
                                    int position) {
        // Clears the old entry first; clicking the selected entry again clears it and then
        // reselects it, so it stays selected.
        colorAdapter.getItem(oldPosition).selected = false;
        colorAdapter.notifyItemChanged(oldPosition);
        oldPosition = position;
        colorAdapter.getItem(position).selected = true;
        colorAdapter.notifyItemChanged(position);
        selColor = colorAdapter.getItem(position).getColor();
        mDataBinding.viewBg.setBackgroundColor(Color.parseColor(selColor));
    }
}
