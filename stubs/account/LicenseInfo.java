// Stand-in for the video-player SDK's licence record (missing from the tree): the plan tier of the
// key the web player reported. The script executor holds it; until it is set nothing is licensed.
package account;

import app.license.PlanTier;

public final class LicenseInfo {
    public final PlanTier tier;

    public LicenseInfo(PlanTier tier) {
        this.tier = tier;
    }
}
