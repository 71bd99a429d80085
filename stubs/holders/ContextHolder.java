// Stand-in for an SDK holder (missing from the tree; package holders) whose resource the cast code's
// merged action releases.
package holders;

public class ContextHolder {
    /** Something to free when its holder goes. */
    public interface Resource {
        void release();
    }

    public Resource resource;
}
