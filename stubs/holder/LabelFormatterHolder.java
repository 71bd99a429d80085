// Stand-in for the label formatter holder of the hellocharts copy bundled with the SDK (package
// holder): holds the formatter a renderer writes labels with.
package holder;

public class LabelFormatterHolder {
    public Object formatter;
}
