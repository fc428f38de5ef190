/*
 * Looks up ivPlay in the given activity when playback ends and picks its image by id.
 */
package flc.ast.activity;

import android.app.Activity;
import android.media.MediaPlayer;
import android.widget.ImageView;

import flc.ast.R;

/**
 * Playback reached the end: the screen's play button (R.id.ivPlay) shows its "play" image again;
 * the sticker and text screens also stop their position ticker. Which screen is given by id:
 * 0 recording, 1 background, 2 crop, 3 cut, 5 music, 6 rotate, 7 merge, 8 sticker, 9 text.
 */
public final class CompletionListener implements MediaPlayer.OnCompletionListener {
    public final Activity activity;
    public final int id;

    public CompletionListener(Activity activity, int id) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Every screen using this listener needs a view with id ivPlay, or play is null and
        // setImageResource throws.
        ImageView play = activity.findViewById(R.id.ivPlay);
        // Ids 0 to 2 share bfs; 8 and 9 show ic_paused and stop their screen's ticker; every other
        // id, including 3, 5, 6 and 7, gets bofang_icon.
        switch (id) {
            case 0:
            case 1:
            case 2:
                play.setImageResource(R.drawable.bfs);
                break;
            case 8:
                play.setImageResource(R.drawable.ic_paused);
                // The cast holds only when id 8 comes from a VideoStickerActivity; id 9 likewise
                // needs a VideoTextActivity.
                VideoStickerActivity.requestStopTime((VideoStickerActivity) activity);
                break;
            case 9:
                play.setImageResource(R.drawable.ic_paused);
                VideoTextActivity.requestStopTime((VideoTextActivity) activity);
                break;
            default:
                play.setImageResource(R.drawable.bofang_icon);
                break;
        }
    }
}
