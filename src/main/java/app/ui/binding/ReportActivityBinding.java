/*
 * Binds the report screen's views to a ReportViewModel using data binding's dirty-bit scheme.
 * Observables of the view model are registered under local ids 0 to 8, and onFieldChange turns
 * each change into bits in dirtyFlags. executeBindings then takes and clears those bits and
 * updates only the views whose mask matches. Last, it runs the included empty-state binding. Taps
 * on the two icons and the two neighbouring-period labels step the selection back or forward. The
 * action button either navigates away or exports the report as a PDF and offers it to a viewer
 * app. The constructor must end with invalidateAll so the first pass binds every view.
 */
package app.ui.binding;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.ActionOnlyNavDirections;

import com.google.android.material.button.MaterialButton;

import app.base.BaseViewModel;
import app.pdf.PdfExporterHelper;
import app.pdf.PdfReportCoroutineKt;
import complaint.ComplaintLevelData;
import history.ExerciseHistoryItem;
import app.resources.ResourceProvider;
import app.ui.ViewBindingAdaptersKt;
import app.ui.listeners.ClickListener;
import de.ji.schwabe.tebonin.R;
import de.ji.schwabe.tebonin.model.Diagnosis;
import de.ji.schwabe.tebonin.view.ExerciseResultHistoryView;
import de.ji.schwabe.tebonin.view.VertigoSeverityRatingGraph;
import report.ReportViewModel;
import report.TimeSelection;

import java.io.File;

import kotlin.text.StringsKt;

public final class ReportActivityBinding extends ReportLayoutBinding implements ClickListener.IndexCallback {
    /**
     * Describes the one included layout; filled in by the static block at the end.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES;

    /**
     * Maps ids of views that have no bindings to slots 16 to 23 of the views array that
     * mapBindings fills.
     */
    public static final SparseIntArray VIEW_ID_MAP;

    /**
     * Bit layout: 0x1 skippedCount, 0x2 timeSlots, 0x4 summary, 0x8 chartData, 0x10 abortedCount,
     * 0x20 completedCount, 0x40 selection, 0x80 bindingEvents, 0x100 the view model itself, 0x200
     * previous-period label, 0x400 next-period label, 0x800 full rebind. Every read and write
     * happens while synchronized on this.
     */
    public long dirtyFlags;

    /**
     * Shares this binding's lifecycle owner, invalidation and pending state, and is executed at
     * the end of every pass.
     */
    public final ItemBinding emptyStateBinding;

    /**
     * Source index 3; set on countText, which shows the previous period, and steps the selection
     * back.
     */
    public final ClickListener graphClickListener;

    /**
     * Source index 4; set on levelText, which shows the next period, and steps the selection
     * forward.
     */
    public final ClickListener levelClickListener;

    /**
     * Source index 1; set on iconRight and steps the selection back.
     */
    public final ClickListener shareClickListener;

    /**
     * Source index 5; set on actionButton and either navigates or exports the PDF.
     */
    public final ClickListener backClickListener;

    /**
     * Source index 2; set on iconLeft and steps the selection forward.
     */
    public final ClickListener retryClickListener;

    /**
     * mapBindings fills a 24-slot array from the root view, so the slot numbers cast in the
     * private constructor must match INCLUDES and VIEW_ID_MAP.
     */
    public ReportActivityBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, INCLUDES, VIEW_ID_MAP));
    }

    private ReportActivityBinding(final DataBindingComponent _bindingComponent, final View _root, final Object[] _views) {
        // Slot 0 is the ScrollView root, slot 1 the ConstraintLayout holding the include, slot 15
        // the included binding, and slots 16 to 23 the unbound views.
        super(_bindingComponent, _root, (MaterialButton) _views[14], (Guideline) _views[12], (ExerciseResultHistoryView) _views[8], (Group) _views[2], (ImageView) _views[4], (ImageView) _views[3], (TextView) _views[6], (TextView) _views[10], (TextView) _views[9], (TextView) _views[11], (TextView) _views[7], (TextView) _views[5], (VertigoSeverityRatingGraph) _views[13]);
        // All bits are set while the fields are still being wired; invalidateAll at the end
        // replaces this with 0x800.
        this.dirtyFlags = -1L;
        // mapBindings finds bound views through their layout tags; once a view is mapped, its tag
        // is cleared.
        this.actionButton.setTag(null);
        this.guideline.setTag(null);
        this.historyView.setTag(null);
        this.groupContent.setTag(null);
        this.iconLeft.setTag(null);
        this.iconRight.setTag(null);
        ((ScrollView) _views[0]).setTag(null);
        ((ConstraintLayout) _views[1]).setTag(null);
        // Setting the containing binding makes the child route its rebind requests through this
        // binding.
        this.emptyStateBinding = (ItemBinding) _views[15];
        if (this.emptyStateBinding != null) {
            this.emptyStateBinding.mContainingBinding = this;
        }
        this.titleText.setTag(null);
        this.dateText.setTag(null);
        this.resultText.setTag(null);
        this.stateText.setTag(null);
        this.levelText.setTag(null);
        this.countText.setTag(null);
        this.ratingGraph.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        this.setRootTag(_root);
        this.graphClickListener = new ClickListener(this, 3);
        this.levelClickListener = new ClickListener(this, 4);
        this.shareClickListener = new ClickListener(this, 1);
        this.backClickListener = new ClickListener(this, 5);
        this.retryClickListener = new ClickListener(this, 2);
        // Must come after the listeners are created, because the 0x800 pass it schedules attaches
        // them to the views.
        this.invalidateAll();
    }

    /**
     * Local id 3 (chartData): a fieldId of 0 means the whole value changed and sets 0x8, which
     * falls in mask 0x90a and rebinds historyView. Any other fieldId is ignored and returns false.
     */
    public final boolean onChangeViewModelFlagOne(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 2 (summary): sets 0x4, which falls in mask 0x904 and refreshes ratingGraph.
     */
    public final boolean onChangeViewModelFlagTwo(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 7 (bindingEvents): sets 0x80, which falls in mask 0x980 and re-styles the action
     * button, moves the guideline and toggles groupContent.
     */
    public final boolean onChangeEmptyStateFlag(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 4 (abortedCount): sets 0x10, which falls in mask 0x910 and refreshes dateText.
     */
    public final boolean onChangeStateFlag(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 5 (completedCount): sets 0x20, which falls in mask 0x920 and refreshes resultText.
     */
    public final boolean onChangeRangeFlag(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 0 (skippedCount): sets 0x1, which falls in mask 0x901 and refreshes stateText.
     */
    public final boolean onChangeTitleFlag(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 1 (timeSlots): sets 0x2, which shares mask 0x90a with chartData, so historyView is
     * rebound with both values.
     */
    public final boolean onChangeDateFlag(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 6 (selection): 0x640 is 0x40 | 0x200 | 0x400. Besides the title, the previous and
     * next labels are recomputed, because they derive from the selection. For example, 0x640 &
     * 0xb00 = 0x200, which is nonzero, so countText is refreshed.
     */
    public final boolean onChangeSummaryFlag(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x640L;
            }
            return true;
        }
        return false;
    }

    /**
     * Every branch reads viewModel first and does nothing while no view model is set. Indices 1
     * and 3 step back, indices 2 and 4 step forward, and index 5 is the action button.
     */
    @Override
    public final void onIndexSelected(final int sourceIndex) {
        switch (sourceIndex) {
            case 1:
                final ReportViewModel viewModelOne = this.viewModel;
                if (viewModelOne != null) {
                    // Setting selection fires local id 6, which marks 0x640 and schedules the
                    // rebind of the title and both neighbour labels.
                    viewModelOne.selection.set(viewModelOne.previousSelection());
                    return;
                }
                return;
            case 2:
                final ReportViewModel viewModelTwo = this.viewModel;
                if (viewModelTwo != null) {
                    viewModelTwo.selection.set(viewModelTwo.nextSelection());
                    return;
                }
                return;
            case 3:
                final ReportViewModel viewModelThree = this.viewModel;
                if (viewModelThree != null) {
                    viewModelThree.selection.set(viewModelThree.previousSelection());
                    return;
                }
                return;
            case 4:
                final ReportViewModel viewModelOneInstance = this.viewModel;
                if (viewModelOneInstance != null) {
                    viewModelOneInstance.selection.set(viewModelOneInstance.nextSelection());
                    return;
                }
                return;
            case 5: {
                final ReportViewModel reportViewModel = this.viewModel;
                if (reportViewModel != null) {
                    ObservableField selectionField = reportViewModel.selection;
                    ObservableField chartDataField = reportViewModel.chartData;
                    PdfExporterHelper pdfExporter = reportViewModel.pdfExporter;
                    // Uses the same flag as executeBindings, which picks the button's text, color
                    // and icon, so the button's look matches what a tap does.
                    if (!reportViewModel.bindingEvents.get()) {
                        reportViewModel.navigate(new ActionOnlyNavDirections(2131361905), false, null, null);
                        return;
                    }
                    // The summary, history data and selection are read once here and used to draw
                    // the charts.
                    ComplaintLevelData summary = (ComplaintLevelData) reportViewModel.summary.get();
                    ExerciseHistoryItem historyItem = (ExerciseHistoryItem) chartDataField.get();
                    TimeSelection timeSelection = (TimeSelection) selectionField.get();
                    // render the charts off-screen and write the PDF report
                    Context context = pdfExporter.context;
                    PdfDocument document = new PdfDocument();
                    ExerciseResultHistoryView historyChart;
                    // A DiagnosisCase diagnosis gets 2 time slots and text size 9; any other gets
                    // 3 slots and the view's default text size. The charts are never attached to a
                    // window, so the explicit layout at 780 x 200 is what gives them a size to
                    // draw at.
                    if (pdfExporter.getDiagnosisRepository().getDiagnosis() instanceof Diagnosis.DiagnosisCase) {
                        historyChart = new ExerciseResultHistoryView(context);
                        historyChart.setMaxMarkerDim(10);
                        historyChart.setMinMarkerDim(8);
                        historyChart.setNumTimeSlots(2);
                        historyChart.setTextSize(9);
                        historyChart.getEntryWidth();
                        historyChart.setExerciseResultHistoryData(historyItem);
                        historyChart.layout(0, 0, 780, 200);
                    } else {
                        historyChart = new ExerciseResultHistoryView(context);
                        historyChart.setMaxMarkerDim(10);
                        historyChart.setMinMarkerDim(8);
                        historyChart.setNumTimeSlots(3);
                        historyChart.getEntryWidth();
                        historyChart.setExerciseResultHistoryData(historyItem);
                        historyChart.layout(0, 0, 780, 200);
                    }
                    // Same 200 px height as the history chart, but the width comes from the
                    // exporter's graphWidth.
                    VertigoSeverityRatingGraph severityGraph = new VertigoSeverityRatingGraph(context);
                    severityGraph.setLastPointRadius(8.0F);
                    severityGraph.setComplaintLevelGraphData(summary);
                    severityGraph.layout(0, 0, pdfExporter.graphWidth, 200);
                    // Hands the drawn charts, the data and the selection to the exporter together
                    // with the new PdfDocument.
                    PdfReportCoroutineKt.PdfReportCoroutine(pdfExporter, document, historyChart, severityGraph, historyItem, timeSelection);
                    // open the exported file through the file provider, once it is written
                    ExerciseHistoryItem currentHistoryItem = (ExerciseHistoryItem) chartDataField.get();
                    TimeSelection currentSelection = (TimeSelection) selectionField.get();
                    // For example, if weekOfSelectedDate yields 7 and getFileNameDate yields D,
                    // the name is health_report_calendar_week_7_state_D.pdf. The view intent can
                    // open only a file with the name written under Reports.
                    String fileName = new StringBuilder("health_report_calendar_week_")
                            .append(pdfExporter.weekOfSelectedDate(currentHistoryItem, currentSelection)).append("_state_").append(pdfExporter.getFileNameDate()).append(".pdf").toString();
                    File reportsDir = new File(context.getFilesDir(), "Reports");
                    Uri fileUri = Uri.fromFile(new File(reportsDir, fileName));
                    String fileUriString = fileUri.toString();
                    File reportFile = new File(StringsKt.removePrefix(fileUriString, "file:/"));
                    // A content URI from the FileProvider lets another app read the private file
                    // without direct file-path access.
                    Uri contentUri = FileProvider.getUriForFile(context, "com.infoteam.schwindelAppCH.provider", reportFile);
                    Intent viewIntent = new Intent("android.intent.action.VIEW", contentUri);
                    // Setting data and type together keeps the URI and gives the PDF MIME type, so
                    // only apps that handle PDFs are offered.
                    viewIntent.setDataAndType(contentUri, "application/pdf");
                    viewIntent.setFlags(67108865);
                    ResourceProvider resourceProvider = reportViewModel.resourceProvider;
                    // The chooser asks the user which viewer to use, titled with a string from the
                    // resource provider.
                    Intent chooserIntent = Intent.createChooser(viewIntent, resourceProvider.getString(2131886464));
                    // Any exception from starting the chooser is caught and reported with a toast
                    // instead of propagating out of the click.
                    try {
                        reportViewModel.startActivity(chooserIntent);
                    } catch (Exception e) {
                        reportViewModel.showToast(resourceProvider.getString(2131886463), 0);
                    }
                }
                return;
            }
            default:
        }
    }

    @Override
    public final void executeBindings() {
        // Each local below is written to views only under the same mask that computed it, so the
        // zero and null defaults stand only where the view model is null.
        long jDirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock; a change that arrives during this pass sets fresh
            // bits and gets its own pass.
            jDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        int guidelineStart = 0;
        float guidelinePercent = 0.0f;
        String substitutedText = null;
        Drawable icon = null;
        int optionCount = 0;
        int timeSlotCount = 0;
        ExerciseHistoryItem exerciseHistoryItem = null;
        TimeSelection nextTimeSelection = null;
        String skippedCount = null;
        TimeSelection previousTimeSelection = null;
        ComplaintLevelData summary = null;
        String abortedCount = null;
        String completedCount = null;
        TimeSelection selection = null;
        boolean z3 = false;
        final ReportViewModel reportViewModel = this.viewModel;
        // 0xfff covers every bit, so this block is skipped only when nothing is dirty.
        if ((jDirtyFlags & 0xfffL) != 0L) {
            // The next label depends on the view model (0x100), its property bit 0x400, or a full
            // rebind (0x800).
            if ((jDirtyFlags & 0xd00L) != 0L && reportViewModel != null) {
                nextTimeSelection = reportViewModel.nextSelection();
            }
            if ((jDirtyFlags & 0x901L) != 0L) {
                ObservableField skippedCountField = reportViewModel != null ? reportViewModel.skippedCount : null;
                // updateRegistration points local id 0 at the current field; passing null when
                // there is no view model drops the old registration.
                this.updateRegistration(0, skippedCountField);
                skippedCount = skippedCountField != null ? (String) skippedCountField.get() : null;
            }
            if ((jDirtyFlags & 0x90aL) != 0L) {
                ObservableInt timeSlots;
                ObservableField chartData;
                if (reportViewModel != null) {
                    timeSlots = reportViewModel.timeSlots;
                    chartData = reportViewModel.chartData;
                } else {
                    timeSlots = null;
                    chartData = null;
                }
                this.updateRegistration(1, timeSlots);
                this.updateRegistration(3, chartData);
                // With no view model, historyView gets 0 time slots and null data.
                timeSlotCount = timeSlots != null ? timeSlots.get() : 0;
                exerciseHistoryItem = chartData != null ? (ExerciseHistoryItem) chartData.get() : null;
            }
            if ((jDirtyFlags & 0xb00L) != 0L && reportViewModel != null) {
                previousTimeSelection = reportViewModel.previousSelection();
            }
            if ((jDirtyFlags & 0x904L) != 0L) {
                ObservableField summaryField = reportViewModel != null ? reportViewModel.summary : null;
                this.updateRegistration(2, summaryField);
                summary = summaryField != null ? (ComplaintLevelData) summaryField.get() : null;
            }
            if ((jDirtyFlags & 0x910L) != 0L) {
                ObservableField abortedCountField = reportViewModel != null ? reportViewModel.abortedCount : null;
                this.updateRegistration(4, abortedCountField);
                abortedCount = abortedCountField != null ? (String) abortedCountField.get() : null;
            }
            if ((jDirtyFlags & 0x920L) != 0L) {
                ObservableField completedCountField = reportViewModel != null ? reportViewModel.completedCount : null;
                this.updateRegistration(5, completedCountField);
                completedCount = completedCountField != null ? (String) completedCountField.get() : null;
            }
            if ((jDirtyFlags & 0x940L) != 0L) {
                ObservableField selectionField = reportViewModel != null ? reportViewModel.selection : null;
                this.updateRegistration(6, selectionField);
                selection = selectionField != null ? (TimeSelection) selectionField.get() : null;
            }
            if ((jDirtyFlags & 0x980L) != 0L) {
                ObservableBoolean bindingEvents = reportViewModel != null ? reportViewModel.bindingEvents : null;
                this.updateRegistration(7, bindingEvents);
                z3 = bindingEvents != null ? bindingEvents.get() : false;
                jDirtyFlags |= z3 ? 2793472L : 1396736L;
                // guidelineStart and optionCount hold colors: the button's background tint and its
                // text color. Example: with z3 true, the button gets an icon, guideline 0.5 and
                // one tint; with z3 false, it gets no icon, guideline 0.2 and another tint.
                guidelineStart = z3 ? ViewDataBinding.getColorFromResource(this.actionButton, 2131099815) : ViewDataBinding.getColorFromResource(this.actionButton, 2131099701);
                icon = z3 ? androidx.appcompat.content.res.AppCompatResources.getDrawable(this.actionButton.getContext(), 2131230952) : null;
                // setGuidelinePercent takes a fraction of the parent, so the guideline moves
                // between 20% and 50%.
                guidelinePercent = z3 ? 0.5f : 0.2f;
                substitutedText = this.actionButton.getResources().getString(z3 ? 2131886461 : 2131886462);
                optionCount = z3 ? ViewDataBinding.getColorFromResource(this.actionButton, 2131099701) : ViewDataBinding.getColorFromResource(this.actionButton, 2131099840);
            }
        }
        // The listeners never change, so they are attached only on a full rebind.
        if ((jDirtyFlags & 0x800L) != 0L) {
            this.actionButton.setOnClickListener(this.backClickListener);
            this.iconLeft.setOnClickListener(this.retryClickListener);
            this.iconRight.setOnClickListener(this.shareClickListener);
            this.levelText.setOnClickListener(this.levelClickListener);
            this.countText.setOnClickListener(this.graphClickListener);
        }
        if ((jDirtyFlags & 0x980L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, substitutedText);
            this.actionButton.setTextColor(optionCount);
            this.actionButton.setIcon(icon);
            this.guideline.setGuidelinePercent(guidelinePercent);
            ViewBindingAdaptersKt.setVisibleIf(this.groupContent, z3);
            // setBackgroundTintList on View exists only from API 21.
            if (ViewDataBinding.SDK_INT >= 21) {
                this.actionButton.setBackgroundTintList(ColorStateList.valueOf(guidelineStart));
            }
        }
        if ((jDirtyFlags & 0x90aL) != 0L) {
            ViewBindingAdaptersKt.bindExerciseResultHistory(this.historyView, exerciseHistoryItem, null, null, timeSlotCount);
        }
        if ((jDirtyFlags & 0x900L) != 0L) {
            // Runs whenever the view model is replaced (0x100) or on a full rebind.
            this.emptyStateBinding.setItem(reportViewModel);
        }
        if ((jDirtyFlags & 0x940L) != 0L) {
            // The title shows the current selection.
            ViewBindingAdaptersKt.setDateText(this.titleText, selection);
        }
        if ((jDirtyFlags & 0x910L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, abortedCount);
        }
        if ((jDirtyFlags & 0x920L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.resultText, completedCount);
        }
        if ((jDirtyFlags & 0x901L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stateText, skippedCount);
        }
        if ((jDirtyFlags & 0xd00L) != 0L) {
            // levelText shows the next period, and tapping it moves forward; countText shows the
            // previous period, and tapping it moves back.
            ViewBindingAdaptersKt.setDateText(this.levelText, nextTimeSelection);
        }
        if ((jDirtyFlags & 0xb00L) != 0L) {
            ViewBindingAdaptersKt.setDateText(this.countText, previousTimeSelection);
        }
        if ((jDirtyFlags & 0x904L) != 0L) {
            this.ratingGraph.setComplaintLevelGraphData(summary);
        }
        // Runs on every pass, after setItem above, so the child binds the item it was just given.
        emptyStateBinding.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.emptyStateBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2048L;
        }
        emptyStateBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object obj, final int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeTitleFlag(fieldId);
            case 1:
                return this.onChangeDateFlag(fieldId);
            case 2:
                return this.onChangeViewModelFlagTwo(fieldId);
            case 3:
                return this.onChangeViewModelFlagOne(fieldId);
            case 4:
                return this.onChangeStateFlag(fieldId);
            case 5:
                return this.onChangeRangeFlag(fieldId);
            case 6:
                return this.onChangeSummaryFlag(fieldId);
            case 7:
                return this.onChangeEmptyStateFlag(fieldId);
            case 8:
                // A fieldId of 0 means the whole view model changed; 0x100 is part of every mask
                // except the listener-only 0x800 block, so all values are re-read.
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x100L;
                    }
                    return true;
                }
                // Property id 16 marks only the previous-period label (0x200) and property id 15
                // only the next-period label (0x400), so these changes skip the rest.
                if (fieldId == 16) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x200L;
                    }
                    return true;
                }
                if (fieldId == 15) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x400L;
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public final void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.emptyStateBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        boolean didSet = true;
        if (23 == variableId) {
            this.updateRegistration(8, (ReportViewModel) variable);
            this.viewModel = (ReportViewModel) variable;
            synchronized (this) {
                this.dirtyFlags |= 0x100L;
            }
            // Tells observers of this binding that variable 23 changed, then schedules a rebind
            // for the 0x100 bit.
            this.notifyPropertyChanged(23);
            this.requestRebind();
        } else {
            didSet = false;
        }
        return didSet;
    }

    static {
        // The layout at slot 1 includes report_empty_state, whose binding lands in slot 15 of the
        // 24-slot array.
        INCLUDES = new ViewDataBinding.IncludedLayouts(24);
        INCLUDES.setIncludes(1, new String[]{"report_empty_state"}, new int[]{15}, new int[]{2131558517});
        VIEW_ID_MAP = new SparseIntArray();
        // These views are only located by id, so they take slots 16 to 23 without any binding
        // code.
        VIEW_ID_MAP.put(R.id.consVertigoLoginInstanceEight, 16);
        VIEW_ID_MAP.put(R.id.consVertigoLoginInstanceNine, 17);
        VIEW_ID_MAP.put(R.id.consVertigoLoginInstanceTen, 18);
        VIEW_ID_MAP.put(R.id.consVertigoLoginInstanceElevenFinalParent, 19);
        VIEW_ID_MAP.put(R.id.guideLineOne, 20);
        VIEW_ID_MAP.put(R.id.guideLineFour, 21);
        VIEW_ID_MAP.put(R.id.guideLineFourteen, 22);
        VIEW_ID_MAP.put(R.id.historyEntryCount, 23);
    }
}
