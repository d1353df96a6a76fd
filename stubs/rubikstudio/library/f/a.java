// Stand-in for LuckyWheel (rubikstudio): a wheel item with a label and a colour.
package rubikstudio.library.f;

public class a {
    public String a;
    public int b;
}
