/*
 * Plays the single video named by videoPath and lets the user mark a start and end time on a
 * bottom track view, then hands those times to the shared video editor to cut the clip. initData
 * reads the duration, starts playback and puts the track into clip mode with this activity as its
 * ClipVideoListener. Only the two clip-slider callbacks record times; the split and crop callbacks
 * leave the range alone. While the video plays, a task posted on mHandler updates the time, and
 * the static accessors let the callback classes of this package reach the handler and the length.
 */
package flc.ast.activity;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.banshengyanyu.bottomtrackviewlib.TrackModel;
import com.blankj.utilcode.util.ToastUtils;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityVideoCutBinding;
import helper.VideoEditorHelper;
import track.ClipVideoListener;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.TimeUtil;

public class VideoCutActivity extends BaseAc<ActivityVideoCutBinding> implements ClipVideoListener
{
    /**
     * Set before this activity starts; when it is empty, initData returns before the player or
     * track is set up, so videoLength and both range fields stay zero.
     */
    public static String videoPath = "";

    private final Handler mHandler = new Handler();
    /**
     * Filled by setPlayer from MediaUtil.getDuration, shown through TimeUtil.getMmss and passed to
     * the track as both its video time and its total length.
     */
    private long videoLength;
    //片段左边时间
    private long tailorStartTime;
    //片段右边时间
    private long tailorEndTime;

    /**
     * startTime posts this task and stopTime removes any pending run; pause and onDestroy rely on
     * that removal.
     */
    private final Runnable mTaskUpdateTime = new TimeUpdateTask(this, 5);

    // Accessors used by the callback classes of this package
    public static Handler getHandler(VideoCutActivity activity)
    {
        return activity.mHandler;
    }

    public static long getVideoLength(VideoCutActivity activity)
    {
        return activity.videoLength;
    }


    @Override
    public int onCreate()
    {
        return R.layout.activity_video_cut;
    }

    @Override
    public void initData()
    {
        // With no path the labels keep their layout text and the track never gets a listener, so
        // no slider time is ever recorded.
        if (TextUtils.isEmpty(videoPath)) return;

        // setPlayer must run first because it fills videoLength, which the end label and the
        // track's setVideo read next.
        setPlayer();

        mDataBinding.tvStartTime.setText("00:00");
        mDataBinding.tvEndTime.setText(TimeUtil.getMmss(videoLength));

        //设置播放模式
        mDataBinding.trackView.setClipVideoMode(TrackModel.ClipVideoMode.OPERATION);
        //设置裁剪template
        mDataBinding.trackView.setMode(TrackModel.ClipMode.CLIP);
        //设置视频时长和路径
        mDataBinding.trackView.setVideo(videoLength, videoLength, videoPath);
        // Registers this activity, so the clip-slider callbacks below receive the range as the
        // sliders move.
        mDataBinding.trackView.setClipVideoListener(this);
    }

    @Override
    public void initView()
    {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.event1Container);
        mDataBinding.ivBack.setOnClickListener(new ClickListener(this, 11));
        mDataBinding.ivCutSave.setOnClickListener(this);
        mDataBinding.ivPlay.setOnClickListener(this);
    }

    @Override
    public void clipLeftSliderChange(long videoTime, long leftOfTrackTime, long rightOfTrackTime, long leftSliderOfTime, long rightSliderOfTime)
    {
        //底部片段左侧滑块滑动时回调此方法
        tailorStartTime = leftOfTrackTime;
        // Both bounds are taken from the track on every move, not only the side that moved, so the
        // pair always matches what the track shows.
        tailorEndTime = rightOfTrackTime;
        mDataBinding.tvStartTime.setText(TimeUtil.getMmss(tailorStartTime));
        mDataBinding.tvEndTime.setText(TimeUtil.getMmss(tailorEndTime));
    }

    @Override
    public void clipRightSliderChange(long videoTime, long leftOfTrackTime, long rightOfTrackTime, long leftSliderOfTime, long rightSliderOfTime)
    {
        //底部片段右侧滑块滑动时回调此方法
        tailorStartTime = leftOfTrackTime;
        tailorEndTime = rightOfTrackTime;
        mDataBinding.tvStartTime.setText(TimeUtil.getMmss(tailorStartTime));
        mDataBinding.tvEndTime.setText(TimeUtil.getMmss(tailorEndTime));
    }

    /**
     * Split and crop slider moves are ignored here; only the clip sliders change the range.
     */
    @Override
    public void splitFirstSliderChange(long l, long l1, long l2, long l3, long l4)
    {

    }

    @Override
    public void splitSecondSliderChange(long l, long l1, long l2, long l3, long l4)
    {

    }

    @Override
    public void cropFirstLeftSliderChange(long l, long l1, long l2, long l3, long l4)
    {

    }

    @Override
    public void cropFirstRightSliderChange(long l, long l1, long l2, long l3, long l4)
    {

    }

    @Override
    public void cropSecondLeftSliderChange(long l, long l1, long l2, long l3, long l4)
    {

    }

    @Override
    public void cropSecondRightSliderChange(long l, long l1, long l2, long l3, long l4)
    {

    }

    @Override
    public void onClickCallback(View v)
    {
        switch (v.getId())
        {
            case R.id.ivPlay:
                // The icon, the player and the time task switch together, so the time label moves
                // only while the video plays.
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
            case R.id.ivCutSave:
                saveVideo();
            default:
                break;
        }
    }

    private void saveVideo()
    {
        // Both fields start at zero, so both zero means no slider has moved yet; a range that
        // starts at 0 with a nonzero end still passes this check.
        if (tailorEndTime == 0 && tailorStartTime == 0)
        {
            ToastUtils.showShort(R.string.no_clip_video_range);
            return;
        }
        showDialog(getString(R.string.video_saving));
        // tailorStartTime and tailorEndTime are passed exactly as the track reported them;
        // CutResultCallback receives the outcome after the saving dialog is shown.
        VideoEditorHelper.editor.cutVideo(videoPath, tailorStartTime, tailorEndTime, new CutResultCallback(this));
    }

    private void setPlayer()
    {
        videoLength = MediaUtil.getDuration(videoPath);
        // The label reads "00:00/" and the formatted length.
        mDataBinding.tvTotalTime.setText("00:00/" + TimeUtil.getMmss(videoLength));
        mDataBinding.videoView.setVideoPath(videoPath);
        mDataBinding.videoView.seekTo(1);
        mDataBinding.videoView.setOnCompletionListener(new CompletionListener(this, 3));
        mDataBinding.ivPlay.setImageResource(R.drawable.bofang2_icon);
        mDataBinding.videoView.start();
        // Playback starts at once, which is why the icon was set to its playing state just before.
        startTime();
    }

    private void startTime()
    {
        // Posts the task to run once, right away, on the looper of the thread that created
        // mHandler.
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
        // Removes pending runs of the time task so it does not fire after the activity is gone.
        stopTime();
    }
}
