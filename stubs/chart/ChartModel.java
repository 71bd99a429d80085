// Stand-in for the chart interface of the hellocharts copy bundled with the SDK (package chart): a
// chart gives its renderers its computator and its data.
package chart;

import computator.ChartComputator;

public interface ChartModel {
    ChartComputator getChartComputator();

    Object getChartData();
}
