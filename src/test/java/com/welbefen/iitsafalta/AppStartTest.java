package com.welbefen.iitsafalta;

import static org.junit.Assert.assertNotNull;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.textfield.TextInputLayout;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void appStarts() {
        AppCompatActivity a = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        a.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light);
        a.setContentView(new TextInputLayout(a));
        a.setContentView(new RecyclerView(a));
        assertNotNull(a.getSupportActionBar());
    }
}
