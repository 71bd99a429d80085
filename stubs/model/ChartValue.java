// Stand-in for a chart value of the hellocharts copy bundled with the SDK (package model); the SDK
// only makes empty arrays of it.
package model;

public class ChartValue {
}
