// Stand-in for a helper the SDK's cast player makes once per media load (missing from the tree;
// package support); it has no members the SDK uses.
package support;

public final class Checks {
}
