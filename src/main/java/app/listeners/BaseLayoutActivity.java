/*
 * Base activity that shows activity_base with no window title and hides the support action bar
 * after the layout is set.
 */
package app.listeners;

import android.os.Bundle;
import android.view.Window;

import com.welbefen.iitsafalta.R;
import androidx.appcompat.app.AppCompatActivity;


public class BaseLayoutActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle inst) {
        super.onCreate(inst);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_base);

        getSupportActionBar().hide();
    }
}
