package app.listeners;

import android.os.Bundle;
import android.view.Window;

import com.welbefen.iitsafalta.R;

import app.base.BaseActivity;

public class BaseLayoutActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle inst) {
        super.onCreate(inst);
        // requestWindowFeature must come before setContentView, or Android throws an
        // AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_base);

        getTitleBar().hide();
    }
}
