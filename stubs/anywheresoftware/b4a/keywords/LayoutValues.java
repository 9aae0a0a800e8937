// Stand-in for B4A's runtime: the screen values handed to designer scripts.
package anywheresoftware.b4a.keywords;

public class LayoutValues {
    public float Scale;
    public int Width, Height;
}
