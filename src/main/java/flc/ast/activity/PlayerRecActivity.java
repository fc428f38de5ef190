/*
 * Records video from the camera after asking for camera and microphone permission, shows a seconds
 * counter while recording, and plays a recorded file back in the video view. Permission and camera
 * callbacks live in separate objects of this package and reach the private setup, save, playback
 * and timer methods through the static request methods. Saved file paths are appended to a JSON
 * list in shared preferences under PLAYER_RECORD, the same key PlayerUrlActivity writes to.
 */
package flc.ast.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.otaliastudios.cameraview.controls.Mode;
import com.otaliastudios.cameraview.size.SizeSelector;
import com.otaliastudios.cameraview.size.SizeSelectors;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityPlayerRecBinding;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.SPUtil;
import stark.common.basic.utils.StkPermissionHelper;
import stark.common.basic.utils.WorkPathUtil;

public class PlayerRecActivity extends BaseAc<ActivityPlayerRecBinding> {
    /**
     * Created in initData; the timer methods below post to it, so they must not run before
     * initData.
     */
    private Handler mHandler;
    /**
     * Seconds elapsed in the current recording, reset to zero by startRecordTime.
     */
    private int mRecordTime = 0;

    /**
     * Adds one second per run and reposts itself, so the counter keeps ticking until
     * stopRecordTime removes it; 75 seconds shows as 01:15.
     */
    private final Runnable mUpdateRecordTimeTask = new Runnable() {
        @SuppressLint("DefaultLocale")
        @Override
        public void run() {
            mRecordTime++;
            mDataBinding.tvRecordTime.setText(String.format("%02d:%02d", mRecordTime / 60, mRecordTime % 60));
            mHandler.postDelayed(this, 1000);
        }
    };

    // Accessors used by the callback classes of this package
    public static void requestInitCameraView(PlayerRecActivity activity) {
        activity.initCameraView();
    }

    public static void requestSaveRecord(PlayerRecActivity activity, String videoPath) {
        activity.saveRecord(videoPath);
    }

    public static void requestSetPlayer(PlayerRecActivity activity, String videoPath) {
        activity.setPlayer(videoPath);
    }

    public static void requestStartRecordTime(PlayerRecActivity activity) {
        activity.startRecordTime();
    }

    public static void requestStopRecordTime(PlayerRecActivity activity) {
        activity.stopRecordTime();
    }

    /**
     * Camera and microphone are requested together; the outcome is handled by
     * RecordPermissionCallback.
     */
    private void getPermission() {
        StkPermissionHelper.permission(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
                .reqPermissionDesc(getString(R.string.str_camera_record_audio))
                .callback(new RecordPermissionCallback(this))
                .request();
    }

    /**
     * Puts the camera in video mode and ties it to this activity's lifecycle, then accepts only
     * picture sizes no larger in area than the screen and exactly as wide as it. On a 1080 by 2340
     * screen, only sizes 1080 wide and at most 2527200 pixels in area pass.
     */
    private void initCameraView() {
        mDataBinding.cameraView.setMode(Mode.VIDEO);
        mDataBinding.cameraView.setLifecycleOwner(this);

        int w = DensityUtil.getWith(mContext);
        int h = DensityUtil.getHeight(mContext);
        SizeSelector maxAreaSelector = SizeSelectors.maxArea(w * h);
        SizeSelector withFilterSelector = SizeSelectors.withFilter(size -> size.getWidth() == w);
        SizeSelector pictureSizeSelector = SizeSelectors.and(maxAreaSelector, withFilterSelector);
        mDataBinding.cameraView.setPictureSize(pictureSizeSelector);
        mDataBinding.cameraView.addCameraListener(new RecordCameraListener(this));
    }

    /**
     * Appends the path to the JSON list stored under PLAYER_RECORD. An empty stored string, a null
     * parse result or an empty list each start a new one-element list; otherwise the path goes at
     * the end. Duplicates are kept.
     */
    private void saveRecord(String videoPath) {
        List<String> list = new ArrayList<>();
        list.add(videoPath);
        String spStr = SPUtil.getString(mContext, "PLAYER_RECORD", "");
        if (!TextUtils.isEmpty(spStr)) {
            Type type = new TypeToken<List<String>>() {
            }.getType();
            List<String> jsonRecordList = GsonUtils.fromJson(spStr, type);
            if (jsonRecordList == null || jsonRecordList.size() <= 0) {
                String s = GsonUtils.toJson(list);
                SPUtil.putString(mContext, "PLAYER_RECORD", s);
            } else {
                jsonRecordList.addAll(list);
                String s = GsonUtils.toJson(jsonRecordList);
                SPUtil.putString(mContext, "PLAYER_RECORD", s);
            }
        } else {
            String s = GsonUtils.toJson(list);
            SPUtil.putString(mContext, "PLAYER_RECORD", s);
        }
    }

    /**
     * Seeks to 1 ms and switches the icon to its playing image before playback starts.
     */
    private void setPlayer(String videoPath) {
        mDataBinding.videoView.setVideoPath(videoPath);
        mDataBinding.videoView.seekTo(1);
        mDataBinding.videoView.setOnCompletionListener(new CompletionListener(this, 0));
        mDataBinding.ivPlay.setImageResource(R.drawable.xuanzhong_video);
        mDataBinding.videoView.start();
    }

    /**
     * Removing any pending tick before posting keeps a single chain running; without it, a second
     * start would make the counter climb two per second. The first tick lands one second after the
     * call.
     */
    private void startRecordTime() {
        mRecordTime = 0;
        mHandler.removeCallbacks(mUpdateRecordTimeTask);
        mHandler.postDelayed(mUpdateRecordTimeTask, 1000);
    }

    private void stopRecordTime() {
        mHandler.removeCallbacks(mUpdateRecordTimeTask);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_player_rec;
    }

    @Override
    public void initData() {
        mHandler = new Handler();
        mRecordTime = 0;
        getPermission();
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(new ClickListener(this, 5));
        mDataBinding.ivPlay.setOnClickListener(this);
        mDataBinding.ivPlayerRecRecord.setOnClickListener(this);
        mDataBinding.ivPlayerRecCapture.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            // Capture is refused while a video is recording; otherwise it pauses any playback and
            // hides the timer text.
            case R.id.ivPlayerRecCapture:
                if (mDataBinding.cameraView.isTakingVideo()) {
                    ToastUtils.showShort(R.string.str_recording_please_wait);
                    return;
                }
                if (mDataBinding.videoView.isPlaying()) {
                    mDataBinding.ivPlay.setImageResource(R.drawable.bfs);
                    mDataBinding.videoView.pause();
                }
                mDataBinding.tvRecordTime.setVisibility(View.GONE);
                break;
            case R.id.ivPlayerRecRecord:
                // The same button toggles: it stops a running recording, or starts a snapshot
                // recording into a newly generated work-path file. If no path is generated,
                // nothing starts.
                if (mDataBinding.cameraView.isTakingVideo()) {
                    mDataBinding.cameraView.stopVideo();
                    break;
                }
                String filePath = WorkPathUtil.generateVideoFilePath(null);
                if (filePath != null) {
                    mDataBinding.cameraView.takeVideoSnapshot(new File(filePath));
                }
                break;
            case R.id.ivPlay:
                // The icon shows bfs while paused and xuanzhong_video while playing.
                if (mDataBinding.videoView.isPlaying()) {
                    mDataBinding.ivPlay.setImageResource(R.drawable.bfs);
                    mDataBinding.videoView.pause();
                } else {
                    mDataBinding.ivPlay.setImageResource(R.drawable.xuanzhong_video);
                    mDataBinding.videoView.start();
                }
                break;
        }
    }
}
