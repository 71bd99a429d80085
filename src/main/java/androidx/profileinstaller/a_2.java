package androidx.profileinstaller;

import android.content.res.AssetManager;
import android.os.Build;

import profiles.SchemaVersions;

import java.io.File;
import java.io.Serializable;
import java.util.concurrent.Executor;

/**
 * The array d holds the bytes chosen for the running API level. It is null when no case matches.
 */
public final class a_2 {
    public final AssetManager a;
    public final b_2.c_2 c;
    public final Executor b;
    public profiles.ProfileEntry[] g;
    public byte[] h;
    public final byte[] d;
    public final File e_3;
    public boolean f = false;

    public a_2(AssetManager assetManager, Executor executor, b_2.c_2 callback, String str, File file) {
        this.a = assetManager;
        this.b = executor;
        this.c = callback;
        this.e_3 = file;
        byte[] bArr = null;
        // Chosen by the running API level; other levels get none.
        switch (Build.VERSION.SDK_INT) {
            // API levels 24 and 25 share one array, as do 28 to 30 and 31 to 33.
            case 24:
            case 25:
                bArr = SchemaVersions.forApi24;
                break;
            case 26:
                bArr = SchemaVersions.forApi26;
                break;
            case 27:
                bArr = SchemaVersions.forApi27;
                break;
            case 28:
            case 29:
            case 30:
                bArr = SchemaVersions.forApi28;
                break;
            case 31:
            case 32:
            case 33:
                bArr = SchemaVersions.forApi31;
                break;
        }
        this.d = bArr;
    }

    /**
     * The result code and payload run inside a ResultTask on the executor, not on the calling
     * thread.
     */
    public final void a(int i, Serializable serializable) {
        this.b.execute(new profiles.ResultTask(this, i, serializable));
    }
}
