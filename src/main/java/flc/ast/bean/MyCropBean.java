/*
 * Plain data holder for one crop option: the label and icon are fixed at construction, and
 * selected is a public mutable flag, so choosing another ratio means changing selected on the
 * beans in place.
 */
package flc.ast.bean;

import androidx.annotation.DrawableRes;

/**
 * A crop ratio of VideoCropActivity: its label and icon; selected marks the one in use.
 */
public class MyCropBean {
    private final String label;
    @DrawableRes
    private final int icon;
    public boolean selected;

    public MyCropBean(String label, @DrawableRes int icon, boolean selected) {
        this.label = label;
        this.icon = icon;
        this.selected = selected;
    }

    public String getLabel() {
        return label;
    }

    @DrawableRes
    public int getIcon() {
        return icon;
    }
}
