/*
 * Plays the video whose path is stored in the static videoPath and lets the user drop image
 * stickers onto it from a horizontal list. initView wires the click and item listeners, then
 * initData fills five sticker drawables, registers the prepared and layout-change listeners, and
 * calls setPlayer, which creates mHandler, reads the duration, starts playback and posts
 * mTaskUpdateTime. The play button toggles playback together with that runnable, and ivFail hands
 * off to a delayed StickerTask. Package helper classes reach the private handler, size, length,
 * save and stop members through the static accessors below.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.StickerAdapter;
import flc.ast.databinding.ActivityVideoStickerBinding;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.TimeUtil;

public class VideoStickerActivity extends BaseAc<ActivityVideoStickerBinding> {

    /**
     * Shared by every instance and set before this screen opens; when it is empty, initData
     * returns early and no player or handler is set up.
     */
    public static String videoPath = "";

    /**
     * Stays null until setPlayer runs, which is why onDestroy checks it before calling stopTime.
     */
    private Handler mHandler;
    /**
     * Only written through setVideoHeight and setVideoWidth, so these hold zero until a helper
     * class stores the real size.
     */
    private int videoHeight;
    private int videoWidth;
    private long videoLength;
    private StickerAdapter stickerAdapter;

    /**
     * One fixed instance, so the removeCallbacks call in stopTime matches the exact runnable that
     * startTime posted.
     */
    private final Runnable mTaskUpdateTime = new StickerTask(this, 0);

    // Accessors used by the callback classes of this package
    public static Handler getHandler(VideoStickerActivity activity) {
        return activity.mHandler;
    }

    public static int getVideoHeight(VideoStickerActivity activity) {
        return activity.videoHeight;
    }

    public static long getVideoLength(VideoStickerActivity activity) {
        return activity.videoLength;
    }

    public static int getVideoWidth(VideoStickerActivity activity) {
        return activity.videoWidth;
    }

    public static void setVideoHeight(VideoStickerActivity activity, int videoHeight) {
        activity.videoHeight = videoHeight;
    }

    public static void setVideoWidth(VideoStickerActivity activity, int videoWidth) {
        activity.videoWidth = videoWidth;
    }

    public static void requestSaveVideo(VideoStickerActivity activity) {
        activity.saveVideo();
    }

    public static void requestStopTime(VideoStickerActivity activity) {
        activity.stopTime();
    }

    private void saveVideo() {
        // RxUtil runs a SaveVideoTask bound to this activity instead of doing the save inline.
        RxUtil.create(new SaveVideoTask(this));
    }

    private void setPlayer() {
        mHandler = new Handler();
        videoLength = MediaUtil.getDuration(videoPath);
        mDataBinding.tvTime.setText("00:00/" + TimeUtil.getMmss(videoLength));
        mDataBinding.videoView.setVideoPath(videoPath);
        // Seeks to 1 ms of the video before playback starts.
        mDataBinding.videoView.seekTo(1);
        mDataBinding.videoView.setOnCompletionListener(new CompletionListener(this, 8));
        mDataBinding.ivPlay.setImageResource(R.drawable.ic_playing);
        mDataBinding.videoView.start();
        startTime();
    }

    private void setSticker() {
        // Called from initData before setPlayer, so both listeners are in place before the path is
        // set and playback starts.
        mDataBinding.videoView.setOnPreparedListener(new PreparedListener(this, 0));
        mDataBinding.videoView.addOnLayoutChangeListener(new LayoutChangeListener(this, 1));
    }

    private void startTime() {
        mHandler.post(mTaskUpdateTime);
    }

    private void stopTime() {
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // If initData returned early because videoPath was empty, mHandler is null and stopTime
        // would fail.
        if (mHandler != null) {
            stopTime();
        }
    }

    @Override
    public int onCreate() {
        return R.layout.activity_video_sticker;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.event1Container);
        mDataBinding.ivBack.setOnClickListener(new ClickListener(this, 16));
        mDataBinding.ivFail.setOnClickListener(this);
        mDataBinding.ivPlay.setOnClickListener(this);
        mDataBinding.rvSticker.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        stickerAdapter = new StickerAdapter();
        mDataBinding.rvSticker.setAdapter(stickerAdapter);
        stickerAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        // Leaves the sticker list empty and skips all player setup.
        if (TextUtils.isEmpty(videoPath)) return;
        List<Integer> list = new ArrayList<>();
        list.add(R.drawable.sticker_1);
        list.add(R.drawable.sticker_2);
        list.add(R.drawable.sticker_3);
        list.add(R.drawable.sticker_4);
        list.add(R.drawable.sticker_5);
        stickerAdapter.setList(list);
        setSticker();
        setPlayer();
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivPlay:
                if (mDataBinding.videoView.isPlaying()) {
                    mDataBinding.ivPlay.setImageResource(R.drawable.ic_paused);
                    mDataBinding.videoView.pause();
                    // Stopping the runnable while paused keeps it in step with the video; the else
                    // branch posts it again when playback resumes.
                    stopTime();
                } else {
                    mDataBinding.ivPlay.setImageResource(R.drawable.ic_playing);
                    mDataBinding.videoView.start();
                    startTime();
                }
                break;
            case R.id.ivFail:
                // Stops here with a toast when the sticker view holds no stickers, whether its map
                // is null or just empty.
                if (null == mDataBinding.stickerView.stickerMap || mDataBinding.stickerView.stickerMap.size() <= 0) {
                    ToastUtils.showShort(R.string.sticker_empty_tips);
                    return;
                }
                mDataBinding.stickerView.setShowHelpToolFlag(false);
                // The help tools are hidden first, and the StickerTask with code 1 runs 500 ms
                // later. A fresh Handler posts it, not mHandler, so neither stopTime nor onDestroy
                // removes it.
                new Handler().postDelayed(new StickerTask(this, 1), 500L);
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The adapter stores drawable ids as Integer, so each tap decodes a new bitmap and adds it
        // to the sticker view as a separate sticker.
        int resId = stickerAdapter.getItem(position);
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), resId);
        mDataBinding.stickerView.addSticker(bitmap);
    }
}
