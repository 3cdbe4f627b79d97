/*
 * Holds references to seventeen child views and item bindings of the player layout, all passed in
 * by a subclass constructor. Each of them is stored twice: under a role name such as playButton
 * and under a positional alias such as fourthCheckItem. Both names refer to the same instance, so
 * code may reach a view through either.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.profile.ProfileViewModel;

/**
 * The base binding for the player layout
 */
public abstract class PlayerLayoutBinding extends ViewDataBinding {

    /**
     * Parameter and field names differ in places: pauseButton is kept as menuButton and
     * firstCheckItem, and cancelButton is kept as closeButton and secondSwitchItem.
     */
    public PlayerLayoutBinding(DataBindingComponent dataBindingComponent,
                               View view, SwitchItemBinding shuffleButton,
                               TextView timeText, FrameLayout container,
                               BaseItemBinding progressBar, ItemDataBinding previousButton,
                               ItemDataBinding playButton, ItemDataBinding nextButton,
                               ItemDataBinding stopButton, ItemDataBinding forwardButton,
                               BaseItemBinding seekBar, BaseItemBinding rewindButton,
                               TextView titleText, ItemDataBinding skipButton,
                               ItemDataBinding pauseButton, SwitchItemBinding repeatButton,
                               SwitchItemBinding cancelButton, BaseItemBinding volumeBar) {
        // 31 is the number of observable registration slots the ViewDataBinding base class
        // allocates for subclasses.
        super(dataBindingComponent, view, 31);
        this.shuffleButton = shuffleButton;
        this.timeText = timeText;
        this.container = container;
        this.progressBar = progressBar;
        this.previousButton = previousButton;
        this.playButton = playButton;
        this.nextButton = nextButton;
        this.stopButton = stopButton;
        this.rewindButton = rewindButton;
        this.seekBar = seekBar;
        this.volumeBar = volumeBar;
        this.titleText = titleText;
        this.repeatButton = repeatButton;
        this.forwardButton = forwardButton;
        this.menuButton = pauseButton;
        this.closeButton = cancelButton;
        this.skipButton = skipButton;
        // Each alias repeats an object already stored above; for example, secondSwitchItem is
        // cancelButton and thirdSwitchItem is repeatButton.
        this.firstSwitchItem = shuffleButton;
        this.secondSwitchItem = cancelButton;
        this.thirdSwitchItem = repeatButton;
        this.firstSimpleItem = progressBar;
        this.secondSimpleItem = seekBar;
        this.thirdSimpleItem = volumeBar;
        this.fourthSimpleItem = rewindButton;
        this.firstCheckItem = pauseButton;
        this.secondCheckItem = skipButton;
        this.thirdCheckItem = previousButton;
        this.fourthCheckItem = playButton;
        this.fifthCheckItem = nextButton;
        this.sixthCheckItem = stopButton;
        this.seventhCheckItem = forwardButton;
        this.firstLinkText = titleText;
        this.secondLinkText = timeText;
        this.toggleLayout = container;
    }

    // The profile screen's binding (SettingsItemsBinding) names the same views after the layout's
    // rows: switches, simple rows and check rows in layout order, the two link texts and the
    // device-id row; it keeps its view model in mViewModel.
    public final SwitchItemBinding firstSwitchItem, secondSwitchItem, thirdSwitchItem;
    /**
     * These hold progressBar, seekBar, volumeBar and rewindButton, in that order.
     */
    public final BaseItemBinding firstSimpleItem, secondSimpleItem, thirdSimpleItem, fourthSimpleItem;
    public final ItemDataBinding firstCheckItem, secondCheckItem, thirdCheckItem, fourthCheckItem, fifthCheckItem,
            sixthCheckItem, seventhCheckItem;
    public final TextView firstLinkText, secondLinkText;
    public final FrameLayout toggleLayout;
    /**
     * A separate field from viewModel below; neither is assigned in this class.
     */
    public ProfileViewModel mViewModel;

    /**
     * The play button
     */
    public final ItemDataBinding playButton;

    /**
     * The stop button
     */
    public final ItemDataBinding stopButton;

    /**
     * The pause button
     */
    public final ItemDataBinding menuButton;

    /**
     * The skip button
     */
    public final ItemDataBinding skipButton;

    /**
     * The repeat button
     */
    public final SwitchItemBinding repeatButton;

    /**
     * The cancel button
     */
    public final SwitchItemBinding closeButton;

    /**
     * The forward button
     */
    public final ItemDataBinding forwardButton;

    /**
     * The backward button
     */
    public final BaseItemBinding rewindButton;

    /**
     * The next button
     */
    public final ItemDataBinding nextButton;

    /**
     * The previous button
     */
    public final ItemDataBinding previousButton;


    /**
     * The shuffle button
     */
    public final SwitchItemBinding shuffleButton;


    /**
     * The same object as secondLinkText.
     */
    public final TextView timeText;

    /**
     * The same object as toggleLayout.
     */
    public final FrameLayout container;


    public final BaseItemBinding progressBar;

    public final BaseItemBinding seekBar;

    public final BaseItemBinding volumeBar;

    /**
     * The same object as firstLinkText.
     */
    public final TextView titleText;


    /**
     * The data model for this view.
     */
    public ProfileViewModel viewModel;

}
