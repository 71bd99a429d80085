// Stand-in for the analytics interface of the Firebase Analytics copy bundled with the SDK (package
// analytics): reads and writes of the measurement service.
package analytics;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface AnalyticsService {
    int getEventLimit(String name);

    List getEventNames(String name, String filter);

    Map getUserProperties(String name, String filter, boolean includeAll);

    void setDefaultParameters(Bundle bundle);

    void logEvent(String source, String name, Bundle bundle);

    void unsetUserProperty(String name);

    void setConditionalUserProperty(String name, String value, Bundle bundle);

    void setUserId(String userId);

    long getNonce();

    String getAppInstanceId();

    String getCurrentScreenName();

    String getCurrentScreenClass();

    String getGmpAppId();
}
