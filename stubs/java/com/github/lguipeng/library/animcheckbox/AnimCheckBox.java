// stubs/: stand-in for AnimCheckBox: a plain CheckBox, without the animation.
package com.github.lguipeng.library.animcheckbox;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

public class AnimCheckBox extends AppCompatCheckBox {
    public AnimCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
