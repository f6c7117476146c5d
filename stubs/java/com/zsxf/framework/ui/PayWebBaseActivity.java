// stubs/: billing stand-in for the maker's H5 pay screen: shows the pay page it is given and
// returns unpaid.
package com.zsxf.framework.ui;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class PayWebBaseActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(getIntent().getStringExtra("title"));
        WebView page = new WebView(this);
        layout.addView(title);
        layout.addView(page);
        setContentView(layout);
        page.loadUrl(getIntent().getStringExtra("url"));
        setResult(RESULT_CANCELED);
    }
}
