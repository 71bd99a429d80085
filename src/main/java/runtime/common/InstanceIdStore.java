/*
 * Keeps a random UUID as a persistent instance id in shared preferences, and registers a component
 * that depends on MlKitContext and Context.
 */
package runtime.common;

import android.content.Context;

import components.Component;
import components.Dependency;

import java.util.UUID;

public final class InstanceIdStore {
    public static final Component<?> COMPONENT;

    static {
        Component.Builder<InstanceIdStore> builder = Component.builder(InstanceIdStore.class);
        builder.add(Dependency.of(MlKitContext.class));
        builder.add(Dependency.of(Context.class));
        builder.factory = androidx.activity.m_2.i;
        COMPONENT = builder.build();
    }

    public final Context context;

    public InstanceIdStore(Context context) {
        this.context = context;
    }

    // Returns the stored instance id, creating and saving a new one on first use.
    public final synchronized String getInstanceId() {
        // getInstanceId is synchronized, so two first calls on one store cannot both miss and
        // write different ids.
        String instanceId = context.getSharedPreferences("com.google.mlkit.internal", 0).getString("ml_sdk_instance_id", null);
        if (instanceId != null) {
            return instanceId;
        }
        instanceId = UUID.randomUUID().toString();
        // apply() saves in the background, so the new id is returned without waiting for the
        // write.
        context.getSharedPreferences("com.google.mlkit.internal", 0).edit().putString("ml_sdk_instance_id", instanceId).apply();
        return instanceId;
    }
}
