/*
 * Single-method callback from a plan list to its screen.
 */
package listener;

/**
 * Told which plan row was tapped.
 */
public interface PlanDetailListener {
    void onPlanSelected(int position);
}
