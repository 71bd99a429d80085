/*
 * Adds type parameters T and S to TaskState without adding any members.
 */
package runtime.common;

public abstract class TypedTaskState<T, S> extends TaskState {
}
