// Stand-in for the pin entry widget: the platform's EditText.
package com.alimuzaffar.lib.pin;

import android.content.Context;
import android.util.AttributeSet;

public class PinEntryEditText extends android.widget.EditText {
    public PinEntryEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
