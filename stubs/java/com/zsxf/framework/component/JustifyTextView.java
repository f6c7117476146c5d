// stubs/: stand-in for the maker's JustifyTextView: a plain TextView, without the justification.
package com.zsxf.framework.component;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class JustifyTextView extends AppCompatTextView {
    public JustifyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
