package layout;

/**
 * Where AlbumLayoutManager puts one card: its top, its scale, how far it is through its slide
 * (0..1), and its depth as a share of the list's height.
 */
public final class LayoutInfo {
    public int y;
    public float scale;
    public float ratio;
    public float z;

    public LayoutInfo(int y, float scale, float ratio, float z) {
        this.y = y;
        this.scale = scale;
        this.ratio = ratio;
        this.z = z;
    }
}
