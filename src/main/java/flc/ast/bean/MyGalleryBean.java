/*
 * Holds one int image value, fixed at construction and read through getImg.
 */
package flc.ast.bean;

import androidx.annotation.Keep;

public class MyGalleryBean {
    @Keep
    private int img;

    public MyGalleryBean(int img) {
        this.img = img;
    }

    public final int getImg() {
        return img;
    }
}
