// Stands in for the access R8 widened in the SDK's copy of material's swipe-dismiss action
// (swipe.SwipeDismissAnimator): the served SwipeDismissBehavior keeps its swipe direction
// package-private and has no getter, so this reads it from inside the package.
package com.google.android.material.behavior;

public final class SwipeDismissDirection {
    private SwipeDismissDirection() {}

    public static int of(SwipeDismissBehavior<?> behavior) {
        return behavior.swipeDirection;
    }
}
