// Stand-in for the renderer interface of the hellocharts copy bundled with the SDK (package
// app.chart); the SDK's renderers call none of its members.
package app.chart;

public interface ChartRenderer {
}
