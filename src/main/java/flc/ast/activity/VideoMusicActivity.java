/*
 * Lets the user pick a music track for the video in videoPath, preview the mix and save it.
 * initData runs a MusicSaveTask through RxUtil, and the static accessors let the callback classes
 * of this package reach the handler, length and adapter, read or set resultPath, copy a raw
 * resource to a file, set up the player and start the time task. Tapping a music item moves the
 * checked mark to it and asks EpEditor to mix that track into a new file under /myTemp, reporting
 * to a MusicMixCallback that is given the destination path. Playback and the time label work
 * through mHandler and mTaskUpdateTime.
 */
package flc.ast.activity;

import VideoHandle.EpEditor;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import callback.MusicMixCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.MusicAdapter;
import flc.ast.databinding.ActivityVideoMusicBinding;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.TimeUtil;

public class VideoMusicActivity extends BaseAc<ActivityVideoMusicBinding>
{
    /**
     * When empty, initData skips the background task, so neither the player nor the music list is
     * loaded.
     */
    public static String videoPath = "";

    private final Handler mHandler = new Handler();
    private long videoLength;

    private final Runnable mTaskUpdateTime = new TimeUpdateTask(this, 10);

    private MusicAdapter musicAdapter;
    /**
     * Index of the item whose checked mark onItemClickCallback will clear next; it starts at 0, so
     * the first tap clears item 0 even if it was never checked.
     */
    private int oldPosition = 0;

    /**
     * The video with the chosen music (MusicMixCallback 19), which ivSure saves; null until a
     * mix succeeds.
     */
    private String resultPath;

    // Accessors used by the callback classes of this package
    public static Handler getHandler(VideoMusicActivity activity)
    {
        return activity.mHandler;
    }

    public static long getVideoLength(VideoMusicActivity activity)
    {
        return activity.videoLength;
    }

    public static MusicAdapter getMusicAdapter(VideoMusicActivity activity)
    {
        return activity.musicAdapter;
    }

    public static String getResultPath(VideoMusicActivity activity)
    {
        return activity.resultPath;
    }

    public static void setResultPath(VideoMusicActivity activity, String resultPath)
    {
        activity.resultPath = resultPath;
    }

    /**
     * Gives callers saveToSDCard; the result is null when copying the raw resource fails.
     */
    public static String requestSaveToSDCard(VideoMusicActivity activity, int resId)
    {
        return activity.saveToSDCard(resId);
    }

    public static void requestSetPlayer(VideoMusicActivity activity)
    {
        activity.setPlayer();
    }

    public static void requestStartTime(VideoMusicActivity activity)
    {
        activity.startTime();
    }

    @Override
    public int onCreate()
    {
        return R.layout.activity_video_music;
    }

    @Override
    public void initData()
    {
        if (TextUtils.isEmpty(videoPath)) return;

        // Loading is left to MusicSaveTask on RxUtil; this method itself does not call setPlayer.
        RxUtil.create(new MusicSaveTask(this));
    }

    @Override
    public void initView()
    {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.event1Container);
        mDataBinding.ivBack.setOnClickListener(new ClickListener(this, 13));
        mDataBinding.ivSure.setOnClickListener(this);
        mDataBinding.ivPlay.setOnClickListener(this);

        mDataBinding.rvMusic.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        musicAdapter = new MusicAdapter();
        mDataBinding.rvMusic.setAdapter(musicAdapter);

        // The activity is its own item-click listener; taps arrive in onItemClickCallback.
        musicAdapter.setOnItemClickListener(this);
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
            case R.id.ivSure:
                saveVideo();
            default:
                break;
        }
    }

    /**
     * Copies a raw resource into a newly generated /myTemp path with an .mp4 extension and returns
     * that path, or null after an IOException. The whole resource is gathered in memory first, 10
     * bytes per read, and then written in one call, so memory use grows with the size of the
     * resource.
     */
    private String saveToSDCard(int resId)
    {
        InputStream inputStream;
        try
        {
            inputStream = getResources().openRawResource(resId);
            String path = FileUtil.generateFilePath("/myTemp", ".mp4");
            FileOutputStream outputStream = new FileOutputStream(path);
            byte[] buffer = new byte[10];
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            int len;
            // read returns -1 at end of stream; the last read may return fewer than 10 bytes, so
            // only len bytes of the buffer are copied.
            while ((len = inputStream.read(buffer)) != -1)
            {
                byteArrayOutputStream.write(buffer, 0, len);
            }
            outputStream.write(byteArrayOutputStream.toByteArray());
            byteArrayOutputStream.close();
            inputStream.close();
            outputStream.flush();
            outputStream.close();
            return path;

        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        // Reached only after an IOException, so callers must handle a null path.
        return null;
    }

    private void saveVideo()
    {
        showDialog(getString(R.string.isSaving));
        // The dialog is shown first, then MusicSaveCallback runs through RxUtil.
        RxUtil.create(new MusicSaveCallback(this));
    }

    /**
     * Reads the length from videoPath, shows it as "00:00/" followed by the total, then loads the
     * video and starts playing along with the time task.
     */
    private void setPlayer()
    {
        videoLength = MediaUtil.getDuration(videoPath);
        mDataBinding.tvTotalTime.setText("00:00/" + TimeUtil.getMmss(videoLength));

        mDataBinding.videoView.setVideoPath(videoPath);
        mDataBinding.videoView.seekTo(1);
        mDataBinding.videoView.setOnCompletionListener(new CompletionListener(this, 5));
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
        // The old item is cleared and redrawn before the new one is set, so the mark moves to the
        // tapped item; tapping the same item again leaves it checked, since it is cleared and then
        // set.
        musicAdapter.getItem(oldPosition).checked = false;
        musicAdapter.notifyItemChanged(oldPosition);
        oldPosition = position;
        musicAdapter.getItem(position).checked = true;
        musicAdapter.notifyItemChanged(position);

        // Every tap starts a new mix, even for the item that is already checked.
        setMusic(musicAdapter.getItem(position).path, position);
    }

    private void setMusic(String path, int position)
    {
        // A fresh destination is made per tap and also given to MusicMixCallback, so the callback
        // knows which file this mix writes.
        String dest = FileUtil.generateFilePath("/myTemp", ".mp4");
        // The fifth argument is 0 for the first list item and 1 for any other; the source is
        // always videoPath, never an earlier mix, so choosing a second track does not stack on the
        // first.
        EpEditor.music(videoPath, path, dest, 100f, position == 0 ? 0 : 1, new MusicMixCallback(19, this, dest));
    }
}
