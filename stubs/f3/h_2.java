// Stand-in for the media router's route selector (androidx.mediarouter's MediaRouteSelector under
// its R8 name f3.h_2; the library is not on the class path): the control categories routes must
// support.
package f3;

import android.os.Bundle;

import java.util.List;

public class h_2 {
    public final Bundle extras;
    public final List<String> controlCategories;

    public h_2(Bundle extras, List<String> controlCategories) {
        this.extras = extras;
        this.controlCategories = controlCategories;
    }
}
