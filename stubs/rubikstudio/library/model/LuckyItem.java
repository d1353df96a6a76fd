// Stand-in for LuckyWheel (rubikstudio): a wheel item with a label and a colour.
package rubikstudio.library.model;

public class LuckyItem {
    public String topText;
    public int color;
}
