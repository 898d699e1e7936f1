/*
 * Replacement for the material number picker library, which no registry here serves. The app
 * inflates it from layouts and uses only NumberPicker's own methods, so it is a plain NumberPicker.
 */
package biz.kasual.materialnumberpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

public class MaterialNumberPicker extends NumberPicker {

    public MaterialNumberPicker(Context context) {
        super(context);
    }

    public MaterialNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
