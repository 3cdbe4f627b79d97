/*
 * Abstract base for the report screen's binding. It holds final references to the thirteen views
 * that the subclass updates, plus the viewModel field that setVariable assigns. The superclass
 * reserves 9 local observer slots, matching local ids 0 to 8 used by the subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import de.ji.schwabe.tebonin.view.ExerciseResultHistoryView;
import de.ji.schwabe.tebonin.view.VertigoSeverityRatingGraph;

import report.ReportViewModel;

public abstract class ReportLayoutBinding extends ViewDataBinding {

    /**
     * Its text, text color, icon and tint switch with bindingEvents, and a tap exports or
     * navigates.
     */
    public final MaterialButton actionButton;

    /**
     * Moved between 0.2 and 0.5 of the parent according to bindingEvents.
     */
    public final Guideline guideline;

    public final ExerciseResultHistoryView historyView;

    /**
     * Stays null until setVariable runs; every binding and click path checks for null before use.
     */
    public ReportViewModel viewModel;

    public ReportLayoutBinding(final DataBindingComponent _bindingComponent, final View _root,
                               final MaterialButton actionButton, final Guideline guideline,
                               final ExerciseResultHistoryView historyView, final Group groupContent,
                               final ImageView iconLeft, final ImageView iconRight, final TextView titleText,
                               final TextView dateText, final TextView resultText, final TextView stateText,
                               final TextView levelText, final TextView countText,
                               final VertigoSeverityRatingGraph ratingGraph) {
        // 9 slots cover local ids 0 to 7 for the view model's observables and id 8 for the view
        // model itself.
        super(_bindingComponent, _root, 9);
        this.actionButton = actionButton;
        this.guideline = guideline;
        this.historyView = historyView;
        this.groupContent = groupContent;
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.titleText = titleText;
        this.dateText = dateText;
        this.resultText = resultText;
        this.stateText = stateText;
        this.levelText = levelText;
        this.countText = countText;
        this.ratingGraph = ratingGraph;
    }

    /**
     * Visible only while bindingEvents is true.
     */
    public final Group groupContent;

    public final ImageView iconLeft;

    public final ImageView iconRight;

    public final TextView titleText;

    public final TextView dateText;

    public final TextView resultText;

    public final TextView stateText;

    public final TextView levelText;

    public final TextView countText;

    public final VertigoSeverityRatingGraph ratingGraph;
}
