// Stand-in for the selected-value index of the hellocharts copy bundled with the SDK (package model):
// a negative index or subIndex means nothing is selected, as at the start.
package model;

public class LabelIndex {
    public int index = -1;
    public int subIndex = -1;
}
