package com.tormeto.classschedulecard_master.classutile;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's plain screens; TAG is the concrete screen's simple name, for its logs.
 */
public class BaseActivity extends AppCompatActivity {
    protected final String TAG = getClass().getSimpleName();
}
