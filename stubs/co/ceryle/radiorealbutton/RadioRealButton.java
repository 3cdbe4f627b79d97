// Stand-in for co.ceryle.radiorealbutton.RadioRealButton (RadioRealButton library on JitPack, not served):
// a plain selectable text button inside a RadioRealButtonGroup.
package co.ceryle.radiorealbutton;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/** One option of a RadioRealButtonGroup; shows its text, dark when checked. */
public class RadioRealButton extends TextView {
    public RadioRealButton(Context context) {
        this(context, null);
    }

    public RadioRealButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setClickable(true);
        setChecked(false);
    }

    public void setText(String text) {
        super.setText(text);
    }

    void setChecked(boolean checked) {
        setSelected(checked);
        setBackgroundColor(checked ? Color.DKGRAY : Color.LTGRAY);
        setTextColor(checked ? Color.WHITE : Color.BLACK);
    }
}
