package app.ui;

import androidx.databinding.h_2;

import co.ceryle.radiorealbutton.RadioRealButtonGroup;

public final class RadioButtonListener implements RadioRealButtonGroup.b_2 {
    public final h_2 binding;
    public final RadioRealButtonGroup group;

    /**
     * Keeps the group and binding passed in, both in final fields.
     */
    public RadioButtonListener(RadioRealButtonGroup radioRealButtonGroup, h_2 binding) {
        this.group = radioRealButtonGroup;
        this.binding = binding;
    }
}
