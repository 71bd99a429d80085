/*
 * Immutable pair of int values, both set once by the constructor.
 */
package playbackerror;

public final class IntPair {
    public final int first;
    public final int second;

    public IntPair(int first, int second) {
        super();
        this.first = first;
        this.second = second;
    }


}
