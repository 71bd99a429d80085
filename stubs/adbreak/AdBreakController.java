// Stand-in for the SDK's ad-break state of a player (missing from the tree), written from its
// caller PlayerController: whether an ad break is in progress.
package adbreak;

public interface AdBreakController {
    boolean isActive();
}
