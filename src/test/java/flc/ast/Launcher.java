/*
 * launch prepares the environment, builds one activity and calls show once per screen. show lets
 * queued and network work settle, prints the visible texts, and draws the decor view into a bitmap
 * that it saves as a PNG. printTexts walks the view tree depth first, skipping hidden branches.
 * The server and the host property are set up before the activity exists, because the screens
 * request data as soon as they are created.
 */
package flc.ast;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.nio.file.Paths;

import stark.common.api.ResServer;
import stark.common.api.StkResApi;

/**
 * The README's start command (run only when named: -Dtest=Launcher): starts the resource server
 * stand-in, launches HomeActivity or -Dscreen=&lt;activity class in flc.ast.activity&gt; with its
 * static videoPath set to -Dvideo=&lt;file&gt;, and prints the screen's visible texts; a PNG of each
 * screen goes to target/. On HomeActivity it then taps the Movie button and prints again.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

    @Test
    public void launch() throws Exception {
        // What utilcode's provider does when the app starts (Robolectric creates no providers).
        Utils.init(RuntimeEnvironment.getApplication());
        // The port actually in use is read back with port() on the next line.
        ResServer server = new ResServer(0, Paths.get("stubs/resdata.json"));
        // The property is set before any activity is built, so the first requests already go to
        // this local server.
        System.setProperty(StkResApi.HOST_PROPERTY, "127.0.0.1:" + server.port());
        String screen = System.getProperty("screen", "");
        // An absent or empty screen property means HomeActivity; otherwise the name is resolved in
        // flc.ast.activity, and Class.forName throws if no such class exists.
        Class<?> type = screen.isEmpty() ? HomeActivity.class : Class.forName("flc.ast.activity." + screen);
        String video = System.getProperty("video");
        if (video != null) {
            // Passing null as the target means videoPath must be a public static field of the
            // chosen class; otherwise getField or set throws.
            type.getField("videoPath").set(null, video);
        }
        // asSubclass throws ClassCastException when the named class is not an Activity.
        Activity activity = Robolectric.buildActivity(type.asSubclass(Activity.class)).setup().get();
        show(activity, "screen");
        if (activity instanceof HomeActivity) {
            activity.findViewById(R.id.tabMovie).performClick();
            show(activity, "movie");
        }
        server.stop();
    }

    private static void show(Activity activity, String name) throws Exception {
        // Twenty rounds of idling with real 100 ms sleeps give background requests about two
        // seconds to post their results back to the main looper.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getSimpleName() + " (" + name + ")");
        printTexts(root);
        // Math.max(1, ...) keeps createBitmap from rejecting a zero width or height, which a view
        // that was never laid out would report.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The target directory must already exist, because FileOutputStream does not create parent
        // directories.
        String png = "target/" + activity.getClass().getSimpleName() + "-" + name + ".png";
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("(screenshot: " + png + ")");
    }

    private static void printTexts(View view) {
        // A hidden view is skipped together with its whole subtree.
        if (!view.isShown()) {
            return;
        }
        // A TextView with text prints that text; otherwise a content description, if present,
        // prints in brackets. Children are visited in either case.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        } else if (view.getContentDescription() != null) {
            System.out.println("[" + view.getContentDescription() + "]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
