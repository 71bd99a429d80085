// Stand-in for the pie data of the hellocharts copy bundled with the SDK (package model): the slices
// of one pie.
package model;

import java.util.ArrayList;
import java.util.List;

public class PieChartData {
    public List<PieChartSlice> slices = new ArrayList<>();
}
