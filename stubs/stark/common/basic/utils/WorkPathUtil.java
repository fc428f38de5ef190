// Stand-in for the SDK's work path helper: a new .mp4 path under the app's files dir.
package stark.common.basic.utils;

public class WorkPathUtil {
    /** The source path is only a hint in the SDK; the new file always gets a fresh name. */
    public static String generateVideoFilePath(String src) {
        return FileUtil.generateFilePath("/work", ".mp4");
    }
}
