// Stand-in for the value formatter of the hellocharts copy bundled with the SDK (package formatter):
// the text put before and after a number, and its decimal separator.
package formatter;

public class ValueFormatter {
    public char[] prependedText = new char[0];
    public char[] appendedText = new char[0];
    public char decimalSeparator = '.';
}
