/*
 * Implements AnalyticsService by turning every call into a task enqueued on a MeasurementClient.
 * Setters and logEvent enqueue and return at once. Getters pair the task with a fresh BundleResult
 * and block on it with a per-method timeout, then substitute a default when nothing usable comes
 * back. The dispatcher is the only state held here. Each method checks it with getClass(), which
 * throws NullPointerException if it is null.
 */
package app.bridge;

import android.os.BaseBundle;
import android.os.Bundle;

import measurement.BundleResult;
import measurement.DoubtQuestionAdapter2;
import measurement.GetAppInstanceIdTask;
import measurement.GetCurrentScreenClassTask;
import measurement.GetCurrentScreenNameTask;
import measurement.GetEventLimitTask;
import measurement.GetEventNamesTask;
import measurement.GetNonceTask;
import measurement.GetUserPropertiesTask;
import measurement.LogEventTask;
import measurement.MeasurementClient;
import measurement.SetConditionalUserPropertyTask;
import measurement.SetDefaultParametersTask;
import measurement.SetUserIdTask;
import measurement.UnsetUserPropertyTask;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import analytics.AnalyticsService;

public final class AnalyticsBridge implements AnalyticsService {
    public final MeasurementClient dispatcher;

    @Override
    public final int getEventLimit(String name) {
        MeasurementClient client = this.dispatcher;
        // getClass() serves only as a null check on the client before it is used.
        client.getClass();
        BundleResult result = new BundleResult();
        client.enqueue(new GetEventLimitTask(client, name, result));
        // Waits up to 10000 for the result; when getResult yields null, the limit defaults to 25.
        Integer num = (Integer) BundleResult.getResult(result.awaitBundle(10000L), Integer.class);
        return num == null ? 25 : num.intValue();
    }

    @Override
    public final List getEventNames(String name, String filter) {
        MeasurementClient client = this.dispatcher;
        client.getClass();
        BundleResult result = new BundleResult();
        client.enqueue(new GetEventNamesTask(client, name, filter, result));
        // Same request-and-wait pattern with a 5000 timeout; a null result becomes an immutable
        // empty list rather than null.
        List list = (List) BundleResult.getResult(result.awaitBundle(5000L), List.class);
        return list == null ? Collections.emptyList() : list;
    }

    @Override
    public final Map getUserProperties(String name, String filter, boolean includeAll) {
        Map map;
        MeasurementClient client = this.dispatcher;
        client.getClass();
        BundleResult result = new BundleResult();
        client.enqueue(new GetUserPropertiesTask(client, name, filter, includeAll, result));
        BaseBundle bundle = result.awaitBundle(5000L);
        // A null or empty bundle gives an immutable empty map; otherwise a new HashMap sized to
        // the bundle is filled.
        if (bundle == null || bundle.size() == 0) {
            map = Collections.emptyMap();
        } else {
            map = new HashMap(bundle.size());
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                // only numeric and string values are passed on
                if ((value instanceof Double) || (value instanceof Long) || (value instanceof String)) {
                    map.put(key, value);
                }
            }
        }
        return map;
    }

    @Override
    public final void setDefaultParameters(Bundle bundle) {
        MeasurementClient client = this.dispatcher;
        client.getClass();
        // The task is queued and the method returns without waiting for it to run; the same holds
        // for the other void methods below.
        client.enqueue(new SetDefaultParametersTask(client, bundle));
    }

    @Override
    public final void logEvent(String source, String name, Bundle bundle) {
        MeasurementClient client = this.dispatcher;
        client.getClass();
        client.enqueue(new LogEventTask(client, source, name, bundle));
    }

    @Override
    public final void unsetUserProperty(String name) {
        MeasurementClient client = this.dispatcher;
        client.getClass();
        client.enqueue(new UnsetUserPropertyTask(client, name));
    }

    @Override
    public final void setConditionalUserProperty(String name, String value, Bundle bundle) {
        MeasurementClient client = this.dispatcher;
        client.getClass();
        client.enqueue(new SetConditionalUserPropertyTask(client, name, value, bundle));
    }

    @Override
    public final void setUserId(String userId) {
        MeasurementClient client = this.dispatcher;
        client.getClass();
        client.enqueue(new SetUserIdTask(client, userId));
    }

    @Override
    public final long getNonce() {
        MeasurementClient client = this.dispatcher;
        client.getClass();
        BundleResult result = new BundleResult();
        client.enqueue(new GetNonceTask(client, result));
        // Waits only 500 for a nonce from the client before falling back.
        Long l = (Long) BundleResult.getResult(result.awaitBundle(500L), Long.class);
        if (l == null) {
            // fall back to a locally generated value
            long nanoTime = System.nanoTime();
            // clock is only null-checked here; the time itself is read from System.
            client.clock.getClass();
            long currentTimeMillis = System.currentTimeMillis();
            // The fallback seeds Random with nanoTime XOR currentTimeMillis and adds the client's
            // pre-incremented nonceCounter, so each fallback also advances that shared counter.
            l = Long.valueOf(new Random(nanoTime ^ currentTimeMillis).nextLong() + ++client.nonceCounter);
        }
        return l.longValue();
    }

    @Override
    public final String getAppInstanceId() {
        MeasurementClient client = this.dispatcher;
        client.getClass();
        BundleResult result = new BundleResult();
        client.enqueue(new GetAppInstanceIdTask(client, result));
        // The app instance id gets the shortest wait, 50, against 500 for the screen name, screen
        // class and app id lookups; what awaitString returns on timeout is decided in
        // BundleResult.
        return result.awaitString(50);
    }

    @Override
    public final String getCurrentScreenName() {
        MeasurementClient client = this.dispatcher;
        client.getClass();
        BundleResult result = new BundleResult();
        client.enqueue(new GetCurrentScreenNameTask(client, result));
        return result.awaitString(500);
    }

    @Override
    public final String getCurrentScreenClass() {
        MeasurementClient client = this.dispatcher;
        client.getClass();
        BundleResult result = new BundleResult();
        client.enqueue(new GetCurrentScreenClassTask(client, result));
        return result.awaitString(500);
    }

    @Override
    public final String getGmpAppId() {
        MeasurementClient client = this.dispatcher;
        client.getClass();
        BundleResult result = new BundleResult();
        client.enqueue(new DoubtQuestionAdapter2(client, result));
        return result.awaitString(500);
    }

    /**
     * The client is stored as given; every method relies on it being non-null.
     */
    public AnalyticsBridge(MeasurementClient client) {
        this.dispatcher = client;
    }
}
