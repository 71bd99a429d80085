// Stand-in for the Cast framework's options provider (not served; obfuscated as x6.f_2): gives the
// Cast options and any further session providers.
package x6;

import android.content.Context;

import java.util.List;

public interface f_2 {
    c_2 getCastOptions(Context context);

    List<j_2> getAdditionalSessionProviders(Context context);
}
