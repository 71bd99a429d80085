/*
 * Holds what a profile-install step needs: assets, an executor, a diagnostics callback and a
 * target file. It picks the profile version bytes matching the running API level. Results are
 * reported through a(), which queues a ResultTask on the executor rather than running it on the
 * calling thread.
 */
package androidx.profileinstaller;

import android.content.res.AssetManager;
import android.os.Build;

import java.io.File;
import java.io.Serializable;
import java.util.concurrent.Executor;

public final class a_2 {
    public final AssetManager a;
    public final ProfileInstaller.DiagnosticsCallback c;
    public final Executor b;
    public DexProfileData[] g;
    public byte[] h;
    public final byte[] d;
    public final File e_3;
    /**
     * Starts false, and nothing here changes it.
     */
    public boolean f = false;

    public a_2(AssetManager assetManager, Executor executor, ProfileInstaller.DiagnosticsCallback callback, String str, File file) {
        this.a = assetManager;
        this.b = executor;
        this.c = callback;
        this.e_3 = file;
        byte[] bArr = null;
        // Chosen by the running API level; other levels get none.
        switch (Build.VERSION.SDK_INT) {
            case 24:
            case 25:
                bArr = ProfileVersion.V001_N;
                break;
            case 26:
                bArr = ProfileVersion.V005_O;
                break;
            case 27:
                bArr = ProfileVersion.V009_O_MR1;
                break;
            case 28:
            case 29:
            case 30:
                bArr = ProfileVersion.V010_P;
                break;
            case 31:
            case 32:
            case 33:
                bArr = ProfileVersion.V015_S;
                break;
        }
        // d stays null on any API level outside 24 to 33, for example 23 or 34, so readers must
        // handle a null version.
        this.d = bArr;
    }

    public final void a(int i, Serializable serializable) {
        // Goes through the executor, so the result is delivered on its thread in the order the
        // executor runs tasks, not before a() returns.
        this.b.execute(new profiles.ResultTask(this, i, serializable));
    }
}
