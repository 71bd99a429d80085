// Stand-in for the R8 holder androidx.activity.m_2; only the member the SDK's ML Kit copy reads: the
// factory that makes the instance-id store from the runtime's Context.
package androidx.activity;

import android.content.Context;

import components.ComponentFactory;

import runtime.common.InstanceIdStore;

public final class m_2 {
    public static final ComponentFactory<InstanceIdStore> i = runtime -> new InstanceIdStore(runtime.get(Context.class));
}
