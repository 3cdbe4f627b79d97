// Stand-in for co.ceryle.radiorealbutton.RadioRealButtonGroup (RadioRealButton library on JitPack, not served):
// a plain row of RadioRealButtons of which at most one is checked.
package co.ceryle.radiorealbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/** Holds RadioRealButtons in a row; a click checks that button and tells the listener its position. */
public class RadioRealButtonGroup extends LinearLayout {
    private final List<RadioRealButton> buttons = new ArrayList<>();
    private int position = -1;
    private OnClickedButtonListener onClickedButtonListener;

    public RadioRealButtonGroup(Context context) {
        this(context, null);
    }

    /**
     * The library group's own XML attributes, such as a preset checked position or its animations,
     * are ignored in this stub; only the attributes LinearLayout itself reads take effect.
     */
    public RadioRealButtonGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        if (child instanceof RadioRealButton) {
            final RadioRealButton button = (RadioRealButton) child;
            buttons.add(button);
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    int clicked = buttons.indexOf(button);
                    setPosition(clicked);
                    if (onClickedButtonListener != null) {
                        onClickedButtonListener.onClickedButton(button, clicked);
                    }
                }
            });
        }
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
        for (int i = 0; i < buttons.size(); i++) {
            buttons.get(i).setChecked(i == position);
        }
    }

    public List<RadioRealButton> getButtons() {
        return buttons;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        for (RadioRealButton button : buttons) {
            button.setEnabled(enabled);
        }
    }

    public void setOnClickedButtonListener(OnClickedButtonListener onClickedButtonListener) {
        this.onClickedButtonListener = onClickedButtonListener;
    }

    /** Told of a click on a button, with the button and its position. */
    public interface OnClickedButtonListener {
        void onClickedButton(RadioRealButton button, int position);
    }
}
