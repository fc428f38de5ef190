/*
 * Previews a video whose path is given in the static videoPath, overlays a crop frame whose
 * margins follow the chosen ratio entry, and exports the framed region through EpEditor. The
 * frame's corners are mapped from view coordinates to the video's own pixel size, which onPrepared
 * records, before the crop runs. The static accessors let callback objects of this package read
 * the selected index and reposition the frame. Playback, the one-second position ticker and the
 * selection handling follow the same pattern as VideoBgActivity.
 */
package flc.ast.activity;

import VideoHandle.EpEditor;
import VideoHandle.EpVideo;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import editor.VideoEditor;
import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.CropAdapter;
import flc.ast.bean.MyCropBean;
import flc.ast.databinding.ActivityVideoCropBinding;
import helper.VideoEditorHelper;
import listener.EditorResultListener;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.TimeUtil;
import stark.common.basic.utils.WorkPathUtil;

public class VideoCropActivity extends BaseAc<ActivityVideoCropBinding> implements MediaPlayer.OnPreparedListener {
    public static String videoPath = "";

    private final Handler mHandler = new Handler();
    private CropAdapter cropAdapter;

    /**
     * Duration in ms, compared with the player position to stop the ticker.
     */
    private long videoLength;

    /**
     * Runs immediately, then once a second until the position reaches videoLength, where it pauses
     * the video and stops itself.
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

    // Accessors used by the callback classes of this package
    public static int getOldPosition(VideoCropActivity activity) {
        return activity.oldPosition;
    }

    public static void requestSetView(VideoCropActivity activity, int position) {
        activity.setView(position);
    }

    /**
     * Builds the crop region, then runs it through EpEditor, writing to a new path generated from
     * the source path; EditorResultListener receives the editor, the crop callback and that output
     * path.
     */
    private void cropVideo() {
        Rect rect = getCropValueInfo();
        VideoEditor editor = VideoEditorHelper.editor;
        CropCallback cropCallback = new CropCallback(this);
        EpVideo epVideo = new EpVideo(videoPath);
        // the rect holds x, y, width and height
        epVideo.crop(rect.right, rect.bottom, rect.left, rect.top);
        String outPath = WorkPathUtil.generateVideoFilePath(videoPath);
        EpEditor.exec(epVideo, new EpEditor.OutputOption(outPath), new EditorResultListener(3, editor, cropCallback, outPath));
    }

    private void setPlayer() {
        videoLength = MediaUtil.getDuration(videoPath);
        mDataBinding.tvTime.setText("00:00/" + TimeUtil.getMmss(videoLength));
        mDataBinding.videoView.setVideoPath(videoPath);
        mDataBinding.videoView.seekTo(1);
        mDataBinding.videoView.setOnCompletionListener(new CompletionListener(this, 2));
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
     * Video size in pixels, filled in by onPrepared; both stay -1 until then, and getCropValueInfo
     * scales by whatever value is stored.
     */
    protected int mVideoOriWidth = -1;
    protected int mVideoOriHeight = -1;

    /**
     * Position 0 uses margins taken from the video view itself: left is its left edge, and right
     * is getRight minus getWidth, which equals that same left edge; top and bottom are worked out
     * the same way from its top edge. Positions 1 to 4 set fixed margins for each entry, and any
     * other index falls back to the position 0 values.
     */
    private void setView(int position) {
        //video match parent
        int left = mDataBinding.videoView.getLeft();
        int right = mDataBinding.videoView.getRight() - mDataBinding.videoView.getWidth();
        int top = mDataBinding.videoView.getTop();
        int bottom = mDataBinding.videoView.getBottom() - mDataBinding.videoView.getHeight();

        switch (position) {
            case 1:
                left = 100;
                right = 100;
                top = 200;
                bottom = 200;
                break;
            case 2:
                left = 50;
                right = 50;
                top = 120;
                bottom = 120;
                break;
            case 3:
                left = 50;
                right = 50;
                top = 150;
                bottom = 150;
                break;
            case 4:
                left = 50;
                right = 50;
                top = 80;
                bottom = 80;
                break;
        }

        mDataBinding.cutView.setMargin(left, top, right, bottom);
    }

    /**
     * Scales the frame from the cut view's size to the video size. With a 1000 by 500 rect,
     * corners (100, 50) and (600, 300) and a 1920 by 1080 video, x is 192, y is 108, width is 960
     * and height is 540. Width and height are truncated to whole pixels.
     */
    private Rect getCropValueInfo() {
        float[] cutArr = mDataBinding.cutView.getCutArr();
        float x1 = cutArr[0];
        float y1 = cutArr[1];
        float x2 = cutArr[2];
        float y2 = cutArr[3];
        int rectWidth = mDataBinding.cutView.getRectWidth();
        int rectHeight = mDataBinding.cutView.getRectHeight();
        //计算视频的大小
        float xRatio = x1 / rectWidth;
        float yRatio = y1 / rectHeight;
        float rw = (int) ((x2 / rectWidth - x1 / rectWidth) * mVideoOriWidth);
        float rh = (int) ((y2 / rectHeight - y1 / rectHeight) * mVideoOriHeight);
        return new Rect((int) (xRatio * mVideoOriWidth), (int) (yRatio * mVideoOriHeight), (int) rw, (int) rh);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_video_crop;
    }

    @Override
    public void initData() {
        if (TextUtils.isEmpty(videoPath)) {
            return;
        }

        setPlayer();
        // The crop list is filled after playback starts; its order fixes which margins setView
        // applies to each index.
        mDataBinding.videoView.addOnLayoutChangeListener(new LayoutChangeListener(this, 0));
        List<MyCropBean> cropBeanList = new ArrayList<>();
        cropBeanList.add(new MyCropBean(getString(R.string.str_free_crop), R.drawable.ic_crop_free, true));
        cropBeanList.add(new MyCropBean(getString(R.string.str_original), R.drawable.ic_crop_original, false));
        cropBeanList.add(new MyCropBean("2:3", R.drawable.ic_crop_dwo_three, false));
        cropBeanList.add(new MyCropBean("3:4", R.drawable.ic_crop_three_foru, false));
        cropBeanList.add(new MyCropBean("4:3", R.drawable.ic_crop_four_three, false));
        cropAdapter.setList(cropBeanList);
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(new ClickListener(this, 10));
        mDataBinding.ivVideoCropSave.setOnClickListener(this);
        mDataBinding.ivPlay.setOnClickListener(this);
        mDataBinding.rvCrop.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        cropAdapter = new CropAdapter();
        mDataBinding.rvCrop.setAdapter(cropAdapter);
        cropAdapter.setOnItemClickListener(this);
        // The prepared callback supplies the video's pixel size that getCropValueInfo needs.
        mDataBinding.videoView.setOnPreparedListener(this);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivVideoCropSave:
                cropVideo();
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
        stopTime();
    }

    private int oldPosition = 0;

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view,
                                    int position) {
        // Clears the old entry before marking the new one, so reclicking the selected entry leaves
        // it selected.
        cropAdapter.getItem(oldPosition).selected = false;
        cropAdapter.notifyItemChanged(oldPosition);
        oldPosition = position;
        cropAdapter.getItem(position).selected = true;
        cropAdapter.notifyItemChanged(position);
        setView(position);
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Stores the decoded video size; getCropValueInfo multiplies the frame ratios by these
        // values.
        mVideoOriWidth = mp.getVideoWidth();
        mVideoOriHeight = mp.getVideoHeight();
    }
}
