// Stand-in for an obfuscated view of the Material time picker (its layout update is not public in
// the served library): the layout update an R8 holder class posts.
package com.google.android.material.timepicker;

public class c_2 {
    public void q() {
    }
}
