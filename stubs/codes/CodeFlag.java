// Stand-in for the code-tree flags of the Guava copy bundled with the SDK (package codes): each flag
// is marked in the code string by one of its two characters; '!' and ':' let the path continue
// below the entry, '?' and ',' end it.
package codes;

public enum CodeFlag {
    BANG('!', '?'),
    COLON(':', ',');

    public final char primaryCode;
    public final char secondaryCode;

    CodeFlag(char primaryCode, char secondaryCode) {
        this.primaryCode = primaryCode;
        this.secondaryCode = secondaryCode;
    }
}
