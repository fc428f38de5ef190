// Stand-in for the SDK's file helper: a new file path in a folder of the app's files dir.
package stark.common.basic.utils;

import com.blankj.utilcode.util.Utils;

import java.io.File;

public class FileUtil {
    public static String generateFilePath(String dir, String ext) {
        File folder = new File(Utils.getApp().getFilesDir(), dir);
        folder.mkdirs();
        long stamp = System.currentTimeMillis();
        // Two calls within one millisecond: the name already written moves on to the next number.
        while (new File(folder, stamp + ext).exists()) {
            stamp++;
        }
        return new File(folder, stamp + ext).getPath();
    }
}
