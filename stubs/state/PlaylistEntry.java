// Stand-in for the SDK's current playlist entry of a player (missing from the tree), written from
// its caller PlayerController: the index of the item being played, null before one is chosen.
package state;

public final class PlaylistEntry {
    public Integer itemIndex;
}
