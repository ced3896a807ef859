package app.orientation;

/**
 * 方向数据. One instance is reused by OrientationHelper across changes, so a callback that keeps it
 * sees later values too.
 */
public class OrientationState {
    private boolean portrait;
    private boolean rotation90;
    private boolean rotation270;
    private int width;
    private int height;
    private int leftInset;
    private int rightInset;
    private int bottomInset;
    private boolean notch;
    /** Zero until a notch has been seen. */
    private int statusBarHeight;

    public boolean isPortrait() {
        return portrait;
    }

    public void setPortrait(boolean portrait) {
        this.portrait = portrait;
    }

    /** True when the display is turned 90° (landscape, top to the left). */
    public boolean isRotation90() {
        return rotation90;
    }

    public void setRotation90(boolean rotation90) {
        this.rotation90 = rotation90;
    }

    /** True when the display is turned 270° (landscape, top to the right). */
    public boolean isRotation270() {
        return rotation270;
    }

    public void setRotation270(boolean rotation270) {
        this.rotation270 = rotation270;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getLeftInset() {
        return leftInset;
    }

    public void setLeftInset(int leftInset) {
        this.leftInset = leftInset;
    }

    public int getRightInset() {
        return rightInset;
    }

    public void setRightInset(int rightInset) {
        this.rightInset = rightInset;
    }

    public int getBottomInset() {
        return bottomInset;
    }

    public void setBottomInset(int bottomInset) {
        this.bottomInset = bottomInset;
    }

    public boolean hasNotch() {
        return notch;
    }

    public void setNotch(boolean notch) {
        this.notch = notch;
    }

    public int getStatusBarHeight() {
        return statusBarHeight;
    }

    public void setStatusBarHeight(int statusBarHeight) {
        this.statusBarHeight = statusBarHeight;
    }
}
