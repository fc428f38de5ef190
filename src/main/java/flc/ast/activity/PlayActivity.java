/*
 * Plays a single video: onCreate attaches a MediaController to the VideoView, loads the static
 * videoPlayUrl and starts playback at once.
 */
package flc.ast.activity;

import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import flc.ast.R;

/**
 * Plays videoPlayUrl (a file path or a URL) full screen, with the system playback controls and a
 * back button.
 */
public class PlayActivity extends AppCompatActivity {
    /**
     * Set by the caller before this screen starts.
     */
    public static String videoPlayUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play);
        // The back button is handled by ClickListener with id 7; what that id does is decided
        // there.
        findViewById(R.id.ivBack).setOnClickListener(new ClickListener(this, 7));
        VideoView videoView = findViewById(R.id.videoView);
        MediaController controller = new MediaController(this);
        // Anchoring places the control bar relative to the video view.
        controller.setAnchorView(videoView);
        videoView.setMediaController(controller);
        // The static field is read only here, so changing it later has no effect on a screen
        // already created.
        videoView.setVideoPath(videoPlayUrl);
        videoView.start();
    }
}
