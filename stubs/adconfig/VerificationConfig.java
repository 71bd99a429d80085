// Stand-in for the video-player SDK's OM SDK settings of an ad config (missing from the tree):
// whether ad verification is on, and which vendors may run (empty or null: all).
package adconfig;

import java.util.List;

public final class VerificationConfig {
    public boolean enabled;
    public List<String> allowedVendors;
}
