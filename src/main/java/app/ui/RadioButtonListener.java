package app.ui;

import androidx.databinding.InverseBindingListener;

import co.ceryle.radiorealbutton.RadioRealButton;
import co.ceryle.radiorealbutton.RadioRealButtonGroup;

public final class RadioButtonListener implements RadioRealButtonGroup.OnClickedButtonListener {
    public final InverseBindingListener binding;
    public final RadioRealButtonGroup group;

    /**
     * Keeps the group and binding passed in, both in final fields.
     */
    public RadioButtonListener(RadioRealButtonGroup radioRealButtonGroup, InverseBindingListener binding) {
        this.group = radioRealButtonGroup;
        this.binding = binding;
    }

    /** A click on a button tells the two-way binding that the group's position changed. */
    @Override
    public void onClickedButton(RadioRealButton button, int position) {
        binding.onChange();
    }
}
