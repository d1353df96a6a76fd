// Stand-in for the Nobo button widget: the platform's Button.
package com.ornach.nobobutton;

import android.content.Context;
import android.util.AttributeSet;

public class NoboButton extends android.widget.Button {
    public NoboButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
