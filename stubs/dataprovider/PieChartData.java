// Stand-in for the pie data provider of the hellocharts copy bundled with the SDK (package
// dataprovider): what a pie renderer draws.
package dataprovider;

public interface PieChartData {
    model.PieChartData getPieChartData();
}
