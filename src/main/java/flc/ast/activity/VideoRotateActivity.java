/*
 * Plays the video in videoPath and applies a rotation or flip to it with EpEditor, then saves the
 * result. Each of the four transform buttons calls startRotate with an angle and a flag; the
 * output goes to a new file reported through EditorResultListener and a ToolResultListener, and
 * resultPath can be read and set through the static accessors. saveVideo shows a dialog and runs
 * RotateSaveTask through RxUtil. Playback and the time label run through mHandler as in the other
 * editing screens.
 */
package flc.ast.activity;

import VideoHandle.EpEditor;
import VideoHandle.EpVideo;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import editor.VideoEditor;
import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityVideoRotateBinding;
import helper.VideoEditorHelper;
import listener.EditorResultListener;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.TimeUtil;
import stark.common.basic.utils.WorkPathUtil;

public class VideoRotateActivity extends BaseAc<ActivityVideoRotateBinding>
{
    /**
     * When empty, initData skips setPlayer, so videoLength stays zero and the player has nothing
     * loaded.
     */
    public static String videoPath = "";

    private final Handler mHandler = new Handler();
    private long videoLength;

    /**
     * Posted by startTime and removed by stopTime, on pause and in onDestroy.
     */
    private final Runnable mTaskUpdateTime = new TimeUpdateTask(this, 13);

    /**
     * The last rotated or flipped video (ToolResultListener 3), which save keeps; null until
     * an edit succeeds.
     */
    private String resultPath;

    // Accessors used by the callback classes of this package
    public static Handler getHandler(VideoRotateActivity activity)
    {
        return activity.mHandler;
    }

    public static long getVideoLength(VideoRotateActivity activity)
    {
        return activity.videoLength;
    }

    public static String getResultPath(VideoRotateActivity activity)
    {
        return activity.resultPath;
    }

    public static void setResultPath(VideoRotateActivity activity, String resultPath)
    {
        activity.resultPath = resultPath;
    }

    public static void requestStartTime(VideoRotateActivity activity)
    {
        activity.startTime();
    }

    @Override
    public int onCreate()
    {
        return R.layout.activity_video_rotate;
    }

    @Override
    public void initData()
    {
        if (TextUtils.isEmpty(videoPath)) return;
        setPlayer();
    }

    @Override
    public void initView()
    {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.event1Container);
        mDataBinding.ivBack.setOnClickListener(new ClickListener(this, 14));
        mDataBinding.ivRotateSave.setOnClickListener(this);
        mDataBinding.ivPlay.setOnClickListener(this);
        mDataBinding.ivRightLeft.setOnClickListener(this);
        mDataBinding.ivLeftRight.setOnClickListener(this);
        mDataBinding.ivTopBottom.setOnClickListener(this);
        mDataBinding.ivHorizontal.setOnClickListener(this);
    }

    /**
     * Every call starts from videoPath and writes to a fresh output path. The result goes through
     * EditorResultListener together with the editor helper and a ToolResultListener.
     */
    private void startRotate(int angle, boolean upAndDown)
    {
        VideoEditor editor = VideoEditorHelper.editor;
        ToolResultListener listener = new ToolResultListener(this, 3);
        // A new EpVideo is built from videoPath on every call, so transforms do not add up: two
        // taps of the 90 button each produce a 90-degree turn of the source, not 180.
        EpVideo epVideo = new EpVideo(videoPath);
        epVideo.rotation(angle, upAndDown);
        // The same path goes to the output option and to EditorResultListener, so the listener is
        // told which file this run writes.
        String outputPath = WorkPathUtil.generateVideoFilePath(videoPath);
        EpEditor.exec(epVideo, new EpEditor.OutputOption(outputPath), new EditorResultListener(3, editor, listener, outputPath));
    }

    @Override
    public void onClickCallback(View v)
    {
        switch (v.getId())
        {
            // ivTopBottom passes angle 0 with the flag set and ivHorizontal 180 with it set;
            // ivRightLeft and ivLeftRight pass 90 and 270 with it cleared.
            case R.id.ivTopBottom:
                startRotate(0, true);
                break;
            case R.id.ivRightLeft:
                startRotate(90, false);
                break;
            case R.id.ivLeftRight:
                startRotate(270, false);
                break;
            case R.id.ivHorizontal:
                startRotate(180, true);
                break;
            case R.id.ivPlay:
                // The icon, the player and the time task switch together, so the time label moves
                // only while playing.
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
            case R.id.ivRotateSave:
                saveVideo();
                break;
            default:
                break;
        }
    }

    private void saveVideo()
    {
        showDialog(getString(R.string.isSaving));
        // resultPath is still null if no edit has succeeded before save is tapped.
        RxUtil.create(new RotateSaveTask(this));
    }

    private void setPlayer()
    {
        videoLength = MediaUtil.getDuration(videoPath);
        mDataBinding.tvTotalTime.setText("00:00/" + TimeUtil.getMmss(videoLength));

        mDataBinding.videoView.setVideoPath(videoPath);
        // The video is positioned at 1 before playback starts.
        mDataBinding.videoView.seekTo(1);
        mDataBinding.videoView.setOnCompletionListener(new CompletionListener(this, 6));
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
        // Removes any pending time update once the activity is destroyed.
        stopTime();
    }
}
