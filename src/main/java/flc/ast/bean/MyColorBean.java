/*
 * Plain data holder: the colour string is fixed at construction and later handed to
 * Color.parseColor by ColorAdapter, while selected is a public field changed in place.
 */
package flc.ast.bean;

/**
 * A colour of the background and text screens ("#RRGGBB"); selected marks the one in use.
 */
public class MyColorBean {
    private final String color;
    public boolean selected;

    public MyColorBean(String color, boolean selected) {
        this.color = color;
        this.selected = selected;
    }

    public String getColor() {
        return color;
    }
}
