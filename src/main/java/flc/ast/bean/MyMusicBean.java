/*
 * Carries one music entry: an int image, a title and a path fixed at construction, and a checked
 * flag that callers may change afterwards.
 */
package flc.ast.bean;

import androidx.annotation.Keep;

public class MyMusicBean {
    @Keep
    private int img;
    public final String title;
    public final String path;
    public boolean checked;

    public MyMusicBean(int img, String title, String path, boolean checked) {
        this.img = img;
        this.title = title;
        this.path = path;
        this.checked = checked;
    }

    public final int getImg() {
        return img;
    }
}
