// Stand-in for a pie slice of the hellocharts copy bundled with the SDK (package model): its value,
// label, normal colour and the colour it takes when selected.
package model;

public class PieChartSlice {
    public float value;
    public char[] labelChars;
    public int color;
    public int selectedColor;
}
