/*
 * Turns an inflated layout into its typed data-binding object and answers the reverse lookups that
 * the androidx data-binding runtime asks a module mapper for. A layout resource id is first
 * reduced to a small local index through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then switches on
 * that index, checks that the root view carries the expected "layout/<name>_0" tag, and either
 * calls a binding constructor or builds the binding in place from the slot array that mapBindings
 * returns. getLayoutId and convertBrIdToString read the two nested tables, which static
 * initializers fill once. The mappers returned from collectDependencies let the runtime look up
 * layouts that this table does not list.
 */
package de.ji.schwabe;

import app.ui.binding.IconButtonsBinding;
import app.ui.binding.SessionStepsBinding;
import app.ui.binding.ButtonTextItemBinding;
import app.ui.binding.CardItemBinding;
import app.ui.binding.CardItemBinding2;
import app.ui.binding.AboutProductBinding;
import app.ui.binding.ContainerBinding;
import app.ui.binding.CustomControlsBinding;
import app.ui.binding.ContentVisibilityBinding;
import app.ui.binding.DiagnosisBinding;
import app.ui.binding.DiagnosisDetailBinding;
import app.ui.binding.EmptyBindingImpl;
import app.ui.binding.ExerciseCardBinding;
import app.ui.binding.ExerciseListBinding;
import app.ui.binding.TitleRowBindingBase;
import databinding.ExerciseOverviewItemBinding;
import app.ui.binding.ExerciseStepBinding;
import app.ui.binding.PdfIfuBinding;
import app.ui.binding.SettingsListBinding;
import app.ui.binding.ImageTextItemBinding;
import app.ui.binding.ImprintWebBinding;
import app.ui.binding.IncludedItemBinding;
import app.ui.binding.InfoCardBinding;
import app.ui.binding.ExercisePlayerBinding;
import app.ui.binding.ProgressBarBinding;
import app.ui.binding.LogoTitleBinding;
import app.ui.binding.MainDrawerBinding;
import app.ui.binding.MenuEntryItemBinding;
import app.ui.binding.MenuScreenBinding;
import app.ui.binding.ResultHistoryBinding;
import app.ui.binding.SingleFrameBinding;
import app.ui.binding.PlayerCardBinding;
import app.ui.binding.ProgressItemBinding;
import app.ui.binding.PrivacyContentBinding;
import app.ui.binding.SettingsItemsBinding;
import app.ui.binding.RecyclerListBinding;
import app.ui.binding.ReportActivityBinding;
import app.ui.binding.ResultCountBinding;
import app.ui.binding.ResultHistoryBinding2;
import app.ui.binding.SingleButtonBinding;
import app.ui.binding.SwitchItemBindingImpl;
import app.ui.binding.TermsContentBinding;
import app.ui.binding.ReportEmptyStateBinding;
import app.ui.binding.ItemStateBinding;
import app.ui.binding.TextItemBinding;
import app.ui.binding.CountPairBinding;
import app.ui.binding.TitleRowBinding;
import app.ui.binding.OnboardingPagerBinding;
import app.ui.binding.ProfileFormBinding;

import de.ji.schwabe.tebonin.R;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;
import java.util.List;

/**
 * Every method is final and there are no instance fields; all tables are static, so one instance
 * answers exactly like any other and can be created whenever the runtime needs one.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local layout indices run from 1 to 48 with no gaps. They must stay above zero because
     * SparseIntArray.get returns 0 for an unknown key, and getDataBinder reads 0 as "not one of
     * these layouts". They must also stay distinct, since each selects one switch case. Adding a
     * layout takes four edits: a constant here, a put in the static block, a case in getDataBinder
     * and a tag entry in InnerLayoutIdLookup.
     */
    private static final int LAYOUT_ACTIVITYMAIN = 1;
    private static final int LAYOUT_CUSTOMCONTROLS = 2;
    private static final int LAYOUT_FRAGMENTABOUTTEBONIN = 3;
    private static final int LAYOUT_FRAGMENTAD = 4;
    private static final int LAYOUT_FRAGMENTAGB = 5;
    private static final int LAYOUT_FRAGMENTAGBANDPRIVACY = 6;
    private static final int LAYOUT_FRAGMENTDATAPRIVACY = 7;
    private static final int LAYOUT_FRAGMENTDIAGNOSIS = 8;
    private static final int LAYOUT_FRAGMENTDIAGNOSISCHANGER = 9;
    private static final int LAYOUT_FRAGMENTDIAGNOSISCONFIRMATION = 10;
    private static final int LAYOUT_FRAGMENTDIAGNOSISWARNING = 11;
    private static final int LAYOUT_FRAGMENTDOWNLOAD = 12;
    private static final int LAYOUT_FRAGMENTEXERCISEFINISHED = 13;
    private static final int LAYOUT_FRAGMENTEXERCISEONBOARDING = 14;
    private static final int LAYOUT_FRAGMENTEXERCISEOVERVIEW = 15;
    private static final int LAYOUT_FRAGMENTEXERCISEPAUSE = 16;
    private static final int LAYOUT_FRAGMENTEXERCISEPREPARATION = 17;
    private static final int LAYOUT_FRAGMENTEXERCISEQUESTION = 18;
    private static final int LAYOUT_FRAGMENTEXERCISEWARNING = 19;
    private static final int LAYOUT_FRAGMENTGENERALINSTRUCTIONS = 20;
    private static final int LAYOUT_FRAGMENTHELPANDINFORMATION = 21;
    private static final int LAYOUT_FRAGMENTIMPRINT = 22;
    private static final int LAYOUT_FRAGMENTINSTRUCTIONVIDEO = 23;
    private static final int LAYOUT_FRAGMENTOVERVIEW = 24;
    private static final int LAYOUT_FRAGMENTOVERVIEWLEGEND = 25;
    private static final int LAYOUT_FRAGMENTPERFORMEXERCISE = 26;
    private static final int LAYOUT_FRAGMENTPROFILEANDSETTINGS = 27;
    private static final int LAYOUT_FRAGMENTPROFILEWARNING = 28;
    private static final int LAYOUT_FRAGMENTREPORT = 29;
    private static final int LAYOUT_FRAGMENTTEXTINSTRUCTIONS = 30;
    private static final int LAYOUT_FRAGMENTTUTORIAL = 31;
    private static final int LAYOUT_FRAGMENTUSERDATA = 32;
    private static final int LAYOUT_FRAGMENTVERTIGOHELP = 33;
    private static final int LAYOUT_FRAGMENTVERTIGOSEVERITYRATING = 34;
    private static final int LAYOUT_FRAGMENTWELCOME = 35;
    private static final int LAYOUT_ITEMCOMPLAINTVERTIGO = 36;
    private static final int LAYOUT_ITEMEXERCISEBASICINFORMATION = 37;
    private static final int LAYOUT_ITEMEXERCISEOVERVIEW = 38;
    private static final int LAYOUT_ITEMTEXTINSTRUCTIONS = 39;
    private static final int LAYOUT_ITEMTIMEREXERCISE = 40;
    private static final int LAYOUT_LAYOUTLOADINGINDICATOR = 41;
    private static final int LAYOUT_LAYOUTMENU = 42;
    private static final int LAYOUT_LAYOUTMENUENTRY = 43;
    private static final int LAYOUT_LAYOUTTEBONINLOGOWITHTITLE = 44;
    private static final int LAYOUT_REPORTEMPTYSTATE = 45;
    private static final int LAYOUT_SIMPLECHECKITEM = 46;
    private static final int LAYOUT_SIMPLEITEM = 47;
    private static final int LAYOUT_SWITCHITEM = 48;

    // Maps layout resource ids to the local layout indices used in getDataBinder.
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(48);

    static {
        // Each put pairs a layout resource id with its local index, and the initial capacity of 48
        // equals the number of puts. For example, R.layout.fragment_agb is stored with 5, and
        // getDataBinder later turns that into the LAYOUT_FRAGMENTAGB case.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_controls, LAYOUT_CUSTOMCONTROLS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_about_tebonin, LAYOUT_FRAGMENTABOUTTEBONIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ad, LAYOUT_FRAGMENTAD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_agb, LAYOUT_FRAGMENTAGB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_agb_and_privacy, LAYOUT_FRAGMENTAGBANDPRIVACY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_data_privacy, LAYOUT_FRAGMENTDATAPRIVACY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_diagnosis, LAYOUT_FRAGMENTDIAGNOSIS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_diagnosis_changer, LAYOUT_FRAGMENTDIAGNOSISCHANGER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_diagnosis_confirmation, LAYOUT_FRAGMENTDIAGNOSISCONFIRMATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_diagnosis_warning, LAYOUT_FRAGMENTDIAGNOSISWARNING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_download, LAYOUT_FRAGMENTDOWNLOAD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_exercise_finished, LAYOUT_FRAGMENTEXERCISEFINISHED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_exercise_onboarding, LAYOUT_FRAGMENTEXERCISEONBOARDING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_exercise_overview, LAYOUT_FRAGMENTEXERCISEOVERVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_exercise_pause, LAYOUT_FRAGMENTEXERCISEPAUSE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_exercise_preparation, LAYOUT_FRAGMENTEXERCISEPREPARATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_exercise_question, LAYOUT_FRAGMENTEXERCISEQUESTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_exercise_warning, LAYOUT_FRAGMENTEXERCISEWARNING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_general_instructions, LAYOUT_FRAGMENTGENERALINSTRUCTIONS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_help_and_information, LAYOUT_FRAGMENTHELPANDINFORMATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_imprint, LAYOUT_FRAGMENTIMPRINT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_instruction_video, LAYOUT_FRAGMENTINSTRUCTIONVIDEO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_overview, LAYOUT_FRAGMENTOVERVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_overview_legend, LAYOUT_FRAGMENTOVERVIEWLEGEND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_perform_exercise, LAYOUT_FRAGMENTPERFORMEXERCISE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_and_settings, LAYOUT_FRAGMENTPROFILEANDSETTINGS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_warning, LAYOUT_FRAGMENTPROFILEWARNING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_report, LAYOUT_FRAGMENTREPORT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_text_instructions, LAYOUT_FRAGMENTTEXTINSTRUCTIONS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tutorial, LAYOUT_FRAGMENTTUTORIAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_data, LAYOUT_FRAGMENTUSERDATA);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vertigo_help, LAYOUT_FRAGMENTVERTIGOHELP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vertigo_severity_rating, LAYOUT_FRAGMENTVERTIGOSEVERITYRATING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_welcome, LAYOUT_FRAGMENTWELCOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_complaint_vertigo, LAYOUT_ITEMCOMPLAINTVERTIGO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_exercise_basic_information, LAYOUT_ITEMEXERCISEBASICINFORMATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_exercise_overview, LAYOUT_ITEMEXERCISEOVERVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_text_instructions, LAYOUT_ITEMTEXTINSTRUCTIONS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_timer_exercise, LAYOUT_ITEMTIMEREXERCISE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_loading_indicator, LAYOUT_LAYOUTLOADINGINDICATOR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_menu, LAYOUT_LAYOUTMENU);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_menu_entry, LAYOUT_LAYOUTMENUENTRY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_tebonin_logo_with_title, LAYOUT_LAYOUTTEBONINLOGOWITHTITLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.report_empty_state, LAYOUT_REPORTEMPTYSTATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.simple_check_item, LAYOUT_SIMPLECHECKITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.simple_item, LAYOUT_SIMPLEITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.switch_item, LAYOUT_SWITCHITEM);
    }

    /**
     * Supplies the mappers of the libraries these layouts build on: the androidx base-adapters
     * mapper and two from the binding collection adapter library, one of them its RecyclerView
     * variant. Each call builds a new list sized for exactly these three entries, and the caller
     * receives them in the order they are added.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
        result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
        return result;
    }

    /**
     * Turns a numeric binding-variable id back into its name by reading InnerBrLookup.sKeys. Ids 0
     * to 23 are filled, so 0 gives "_all" and 23 gives "viewModel". SparseArray.get returns null
     * for any other id, for example 24 or -1, and that null is passed straight back to the caller.
     */
    @Override
    public final String convertBrIdToString(int localId) {
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Builds the binding for a single root view. If INTERNAL_LAYOUT_ID_LOOKUP does not know the
     * layout id, the method returns null without touching the view. For a known layout the view's
     * tag must be non-null and must equal that layout's root tag, or an exception is thrown. Forty
     * of the cases hand the view straight to a binding constructor. The other eight call
     * ViewDataBinding.mapBindings and wire the resulting slots here.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId) {
        // A layout id that was never put into the table yields 0. The check below then fails and
        // null is returned, so another mapper can answer for that layout.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read once and compared with a string literal in every case. A view
            // inflated from a different layout is therefore rejected before it could be cast to
            // the wrong binding. So is a root whose tag ends in anything other than "_0".
            final Object tag = view.getTag();
            // The null check runs before the switch so that every case can rely on a tag being
            // present. The message does not name the layout, unlike the per-case messages below.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // The switch has one case for each index from 1 to 48, and every case has the same
            // shape. It compares the tag with "layout/<name>_0" and returns a binding on a match;
            // otherwise it throws IllegalArgumentException naming the layout and quoting the
            // received tag. Because every case either returns or throws, the final return null is
            // reached only for an index that has no case.
            switch(localizedLayoutId) {
                // activity_main is bound by MainDrawerBinding. Layout names and binding class
                // names differ throughout this switch, so the binding used for a layout has to be
                // read from these cases rather than derived from its name.
                case  LAYOUT_ACTIVITYMAIN: {
                    if ("layout/activity_main_0".equals(tag)) {
                        return new MainDrawerBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                }
                // custom_controls is wired here rather than inside a constructor. mapBindings
                // walks the view tree and fills an array of 11 slots, indices 0 to 10. It uses
                // CustomControlsBinding.sViewsWithIds to place views that have ids, and slot 0
                // holds the root.
                case  LAYOUT_CUSTOMCONTROLS: {
                    if ("layout/custom_controls_0".equals(tag)) {
                        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 11, null,
                                CustomControlsBinding.sViewsWithIds);
                        // Each cast must agree with the layout. Slots 1, 6, 8 and 9 are
                        // MaterialButtons, 3 and 5 are TextViews, 4 is the ExoPlayer time bar, 2
                        // is an inner ConstraintLayout and 7 is a FrameLayout. Slot 10 is a plain
                        // View. If a slot and its cast ever disagree, binding fails with
                        // ClassCastException.
                        View overlayView = (View) bindings[10];
                        ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
                        TextView firstText = (TextView) bindings[5];
                        MaterialButton firstButton = (MaterialButton) bindings[8];
                        MaterialButton secondButton = (MaterialButton) bindings[9];
                        FrameLayout frameLayout = (FrameLayout) bindings[7];
                        TextView secondText = (TextView) bindings[3];
                        DefaultTimeBar timeBar = (DefaultTimeBar) bindings[4];
                        ConstraintLayout innerLayout = (ConstraintLayout) bindings[2];
                        MaterialButton thirdButton = (MaterialButton) bindings[1];
                        MaterialButton fourthButton = (MaterialButton) bindings[6];
                        // Of the eleven slots, the constructor takes only slot 10 and the root
                        // from slot 0, together with the binding component and the root view.
                        CustomControlsBinding binding = new CustomControlsBinding(bindingComponent, view, overlayView, rootLayout);
                        // -1L has all 64 bits set, so every bit of the binding's flag word is set
                        // before the first rebind; each hand-wired case below starts the same way.
                        binding.dirtyFlags = -1L;
                        ((ConstraintLayout) binding.tag).setTag(null);
                        // Root tag that links the view to its binding
                        view.setTag(R.id.dataBinding, binding);
                        // invalidateAll asks for a full rebind. As in every hand-wired case, it
                        // comes only after the flags are set and the root is linked to the
                        // binding.
                        binding.invalidateAll();
                        return binding;
                    }
                    // A view whose layout id says custom_controls but whose tag differs, for
                    // example one tagged for another layout, stops here with its actual tag in the
                    // message.
                    throw new IllegalArgumentException("The tag for custom_controls is invalid. Received: " + tag);
                }
                // A plain constructor case: the binding class receives only the component and the
                // root view and maps its own slots. The tag comparison above is therefore the only
                // layout check made here.
                case  LAYOUT_FRAGMENTABOUTTEBONIN: {
                    if ("layout/fragment_about_tebonin_0".equals(tag)) {
                        return new AboutProductBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_about_tebonin is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTAD: {
                    if ("layout/fragment_ad_0".equals(tag)) {
                        return new IconButtonsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_ad is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTAGB: {
                    if ("layout/fragment_agb_0".equals(tag)) {
                        return new TermsContentBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_agb is invalid. Received: " + tag);
                }
                // fragment_agb_and_privacy is bound by SessionStepsBinding, while fragment_agb,
                // just above, uses TermsContentBinding. The two layouts share a prefix but have
                // separate binding classes.
                case  LAYOUT_FRAGMENTAGBANDPRIVACY: {
                    if ("layout/fragment_agb_and_privacy_0".equals(tag)) {
                        return new SessionStepsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_agb_and_privacy is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTDATAPRIVACY: {
                    if ("layout/fragment_data_privacy_0".equals(tag)) {
                        return new PrivacyContentBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_data_privacy is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTDIAGNOSIS: {
                    if ("layout/fragment_diagnosis_0".equals(tag)) {
                        return new DiagnosisBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_diagnosis is invalid. Received: " + tag);
                }
                // fragment_diagnosis_changer is bound by RecyclerListBinding. Any other layout
                // that should reuse that class would still need its own case with its own tag
                // literal.
                case  LAYOUT_FRAGMENTDIAGNOSISCHANGER: {
                    if ("layout/fragment_diagnosis_changer_0".equals(tag)) {
                        return new RecyclerListBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_diagnosis_changer is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTDIAGNOSISCONFIRMATION: {
                    if ("layout/fragment_diagnosis_confirmation_0".equals(tag)) {
                        return new DiagnosisDetailBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_diagnosis_confirmation is invalid. Received: " + tag);
                }
                // fragment_diagnosis_warning is bound by SingleButtonBinding. The expected tag is
                // the layout name wrapped as "layout/fragment_diagnosis_warning_0", the same key
                // InnerLayoutIdLookup stores for it.
                case  LAYOUT_FRAGMENTDIAGNOSISWARNING: {
                    if ("layout/fragment_diagnosis_warning_0".equals(tag)) {
                        return new SingleButtonBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_diagnosis_warning is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTDOWNLOAD: {
                    if ("layout/fragment_download_0".equals(tag)) {
                        return new ProgressItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_download is invalid. Received: " + tag);
                }
                // fragment_exercise_finished is bound by ButtonTextItemBinding. Renaming the
                // layout file means changing the constant's put, this literal, the error message
                // and the InnerLayoutIdLookup key together.
                case  LAYOUT_FRAGMENTEXERCISEFINISHED: {
                    if ("layout/fragment_exercise_finished_0".equals(tag)) {
                        return new ButtonTextItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_exercise_finished is invalid. Received: " + tag);
                }
                // fragment_exercise_onboarding uses CardItemBinding, while
                // fragment_exercise_preparation further down uses CardItemBinding2. The two
                // classes are distinct, so swapping them across these cases would bind views of
                // the wrong layout.
                case  LAYOUT_FRAGMENTEXERCISEONBOARDING: {
                    if ("layout/fragment_exercise_onboarding_0".equals(tag)) {
                        return new CardItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_exercise_onboarding is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTEXERCISEOVERVIEW: {
                    if ("layout/fragment_exercise_overview_0".equals(tag)) {
                        return new ExerciseListBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_exercise_overview is invalid. Received: " + tag);
                }
                // fragment_exercise_pause maps one slot with no id table, so the array holds only
                // the root, a FrameLayout in slot 0. The constructor receives the root view and
                // the literal 1; slot 0 is read only so that the root's tag can be cleared.
                case  LAYOUT_FRAGMENTEXERCISEPAUSE: {
                    if ("layout/fragment_exercise_pause_0".equals(tag)) {
                        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null);
                        EmptyBindingImpl binding = new EmptyBindingImpl(bindingComponent, view, 1);
                        binding.mDirtyFlags = -1L;
                        ((FrameLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for fragment_exercise_pause is invalid. Received: " + tag);
                }
                // The second of the two card bindings; see the onboarding case above for the
                // distinction from CardItemBinding.
                case  LAYOUT_FRAGMENTEXERCISEPREPARATION: {
                    if ("layout/fragment_exercise_preparation_0".equals(tag)) {
                        return new CardItemBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_exercise_preparation is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTEXERCISEQUESTION: {
                    if ("layout/fragment_exercise_question_0".equals(tag)) {
                        return new ExerciseStepBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_exercise_question is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTEXERCISEWARNING: {
                    if ("layout/fragment_exercise_warning_0".equals(tag)) {
                        return new ResultCountBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_exercise_warning is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTGENERALINSTRUCTIONS: {
                    if ("layout/fragment_general_instructions_0".equals(tag)) {
                        return new PdfIfuBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_general_instructions is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTHELPANDINFORMATION: {
                    if ("layout/fragment_help_and_information_0".equals(tag)) {
                        return new SettingsListBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_help_and_information is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTIMPRINT: {
                    if ("layout/fragment_imprint_0".equals(tag)) {
                        return new ImprintWebBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_imprint is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTINSTRUCTIONVIDEO: {
                    if ("layout/fragment_instruction_video_0".equals(tag)) {
                        return new ExercisePlayerBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_instruction_video is invalid. Received: " + tag);
                }
                // fragment_overview uses ResultHistoryBinding, while
                // fragment_vertigo_severity_rating uses ResultHistoryBinding2. The similar names
                // do not mean the layouts are interchangeable.
                case  LAYOUT_FRAGMENTOVERVIEW: {
                    if ("layout/fragment_overview_0".equals(tag)) {
                        return new ResultHistoryBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_overview is invalid. Received: " + tag);
                }
                // fragment_overview_legend maps two slots. SingleFrameBinding.sViewsWithIds places
                // the FrameLayout in slot 1, which the constructor receives, and slot 0 holds the
                // ConstraintLayout root, whose tag is cleared below.
                case  LAYOUT_FRAGMENTOVERVIEWLEGEND: {
                    if ("layout/fragment_overview_legend_0".equals(tag)) {
                        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 2, null,
                                SingleFrameBinding.sViewsWithIds);
                        FrameLayout frameLayout = (FrameLayout) bindings[1];
                        SingleFrameBinding binding = new SingleFrameBinding(bindingComponent, view, frameLayout);
                        binding.mDirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        // setRootTag links the root view back to the binding, so later lookups of
                        // the binding from that view find this object.
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for fragment_overview_legend is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTPERFORMEXERCISE: {
                    if ("layout/fragment_perform_exercise_0".equals(tag)) {
                        return new PlayerCardBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_perform_exercise is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTPROFILEANDSETTINGS: {
                    if ("layout/fragment_profile_and_settings_0".equals(tag)) {
                        return new SettingsItemsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_profile_and_settings is invalid. Received: " + tag);
                }
                // fragment_profile_warning follows the same one-slot pattern as
                // fragment_exercise_pause, but its root in slot 0 is a LinearLayout. Changing the
                // root type in the layout without changing the cast below would throw
                // ClassCastException.
                case  LAYOUT_FRAGMENTPROFILEWARNING: {
                    if ("layout/fragment_profile_warning_0".equals(tag)) {
                        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null);
                        IncludedItemBinding binding = new IncludedItemBinding(bindingComponent, view, 1);
                        binding.mDirtyFlags = -1L;
                        ((LinearLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for fragment_profile_warning is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTREPORT: {
                    if ("layout/fragment_report_0".equals(tag)) {
                        return new ReportActivityBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_report is invalid. Received: " + tag);
                }
                // fragment_text_instructions maps four slots with no id table: slot 0 is the
                // ConstraintLayout root, slots 1 and 2 are TextViews and slot 3 is a RecyclerView.
                // It is bound by ReportEmptyStateBinding, while the report_empty_state layout
                // itself uses ContainerBinding.
                case  LAYOUT_FRAGMENTTEXTINSTRUCTIONS: {
                    if ("layout/fragment_text_instructions_0".equals(tag)) {
                        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 4, null, null);
                        TextView firstText = (TextView) bindings[2];
                        TextView secondText = (TextView) bindings[1];
                        RecyclerView recyclerView = (RecyclerView) bindings[3];
                        // The constructor receives slot 2 before slot 1. The argument order, not
                        // the slot order, therefore decides which TextView each field of the
                        // binding holds.
                        ReportEmptyStateBinding binding = new ReportEmptyStateBinding(bindingComponent, view, firstText,
                                secondText, recyclerView);
                        binding.dirtyFlags = -1L;
                        // Every mapped view has its tag cleared: the root through slot 0, and the
                        // other three through the binding's fields. That makes four clears for
                        // four slots.
                        binding.textView.setTag(null);
                        ((TextView) binding.firstView).setTag(null);
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        ((RecyclerView) binding.secondView).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for fragment_text_instructions is invalid. Received: " + tag);
                }
                // fragment_tutorial is bound by OnboardingPagerBinding, which does its own slot
                // mapping from the root view.
                case  LAYOUT_FRAGMENTTUTORIAL: {
                    if ("layout/fragment_tutorial_0".equals(tag)) {
                        return new OnboardingPagerBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_tutorial is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTUSERDATA: {
                    if ("layout/fragment_user_data_0".equals(tag)) {
                        return new ProfileFormBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_user_data is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTVERTIGOHELP: {
                    if ("layout/fragment_vertigo_help_0".equals(tag)) {
                        return new InfoCardBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_vertigo_help is invalid. Received: " + tag);
                }
                // The second result-history binding; see fragment_overview above.
                case  LAYOUT_FRAGMENTVERTIGOSEVERITYRATING: {
                    if ("layout/fragment_vertigo_severity_rating_0".equals(tag)) {
                        return new ResultHistoryBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_vertigo_severity_rating is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTWELCOME: {
                    if ("layout/fragment_welcome_0".equals(tag)) {
                        return new LogoTitleBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_welcome is invalid. Received: " + tag);
                }
                // item_complaint_vertigo is bound by ExerciseCardBinding. It is a list-item
                // layout, so this case can run once per inflated row.
                case  LAYOUT_ITEMCOMPLAINTVERTIGO: {
                    if ("layout/item_complaint_vertigo_0".equals(tag)) {
                        return new ExerciseCardBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_complaint_vertigo is invalid. Received: " + tag);
                }
                // item_exercise_basic_information maps six slots, 0 to 5, with no id table. Slot 0
                // is the root, slots 3 and 5 are TextViews, and slots 1, 2 and 4 are plain Views.
                case  LAYOUT_ITEMEXERCISEBASICINFORMATION: {
                    if ("layout/item_exercise_basic_information_0".equals(tag)) {
                        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 6, null, null);
                        TextView firstText = (TextView) bindings[3];
                        TextView secondText = (TextView) bindings[5];
                        View firstMarker = (View) bindings[4];
                        View secondMarker = (View) bindings[2];
                        View thirdMarker = (View) bindings[1];
                        // The constructor receives the slots in the order 3, 5, 4, 2, 1. The field
                        // each view ends up in follows that argument order.
                        TitleRowBinding binding = new TitleRowBinding(bindingComponent, view, firstText, secondText,
                                firstMarker, secondMarker, thirdMarker);
                        // Six tags are cleared, one for each of the six slots: five through
                        // binding fields and the root through slot 0.
                        binding.dirtyFlags = -1L;
                        binding.titleView.setTag(null);
                        binding.subtitleView.setTag(null);
                        binding.separatorView.setTag(null);
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        binding.leftView.setTag(null);
                        binding.rightView.setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for item_exercise_basic_information is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMEXERCISEOVERVIEW: {
                    if ("layout/item_exercise_overview_0".equals(tag)) {
                        // sIncludes tells mapBindings which slots hold included layouts. Those
                        // slots (13 to 16) come back as TitleRowBindingBase objects
                        // rather than plain views. The array has 20 slots, indices 0 to 19.
                        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 20,
                                ExerciseOverviewItemBinding.sIncludes, ExerciseOverviewItemBinding.sViewsWithIds);
                        // With the included bindings in slots 13 to 16, the constructor takes 15
                        // of the 20 slots. Slots 0 and 1 are ConstraintLayouts whose tags are
                        // cleared below. Slots 17, 18 and 19 are a MaterialCardView, a Space and a
                        // FrameLayout; they are cast here but not passed to the constructor.
                        MaterialCardView cardView = (MaterialCardView) bindings[17];
                        TextView firstText = (TextView) bindings[8];
                        ImageView firstImage = (ImageView) bindings[4];
                        TextView secondText = (TextView) bindings[6];
                        TextView thirdText = (TextView) bindings[7];
                        TitleRowBindingBase firstEntry = (TitleRowBindingBase) bindings[14];
                        TitleRowBindingBase secondEntry = (TitleRowBindingBase) bindings[13];
                        FrameLayout frameLayout = (FrameLayout) bindings[19];
                        TitleRowBindingBase thirdEntry = (TitleRowBindingBase) bindings[15];
                        Space space = (Space) bindings[18];
                        TextView fourthText = (TextView) bindings[12];
                        TitleRowBindingBase fourthEntry = (TitleRowBindingBase) bindings[16];
                        View firstMarker = (View) bindings[3];
                        View secondMarker = (View) bindings[10];
                        View thirdMarker = (View) bindings[9];
                        ImageView secondImage = (ImageView) bindings[11];
                        View fourthMarker = (View) bindings[2];
                        TextView fifthText = (TextView) bindings[5];
                        // The constructor receives the four included bindings in the order 14, 13,
                        // 15, 16, not slot order. The binding's row fields therefore follow this
                        // argument order.
                        ExerciseOverviewItemBinding binding = new ExerciseOverviewItemBinding(bindingComponent, view,
                                firstText, firstImage, secondText, thirdText, firstEntry, secondEntry, thirdEntry,
                                fourthText, fourthEntry, firstMarker, secondMarker, thirdMarker, secondImage,
                                fourthMarker, fifthText);
                        // The flag word starts with all 64 bits set, then the tags of the first
                        // four mapped views are cleared through their binding fields.
                        binding.mDirtyFlags = -1L;
                        binding.titleView.setTag(null);
                        binding.iconView.setTag(null);
                        binding.subtitleView.setTag(null);
                        binding.valueView.setTag(null);
                        // Included bindings are linked back to their containing binding
                        ViewDataBinding firstIncluded = binding.firstRowBinding;
                        // Each link to an included binding is guarded, so an absent included
                        // binding is skipped instead of failing. A linked one has this binding as
                        // its containing binding, and the data-binding runtime routes that
                        // included binding's rebind requests through it.
                        if (firstIncluded != null) {
                            firstIncluded.mContainingBinding = binding;
                        }
                        ViewDataBinding secondIncluded = binding.secondRowBinding;
                        if (secondIncluded != null) {
                            secondIncluded.mContainingBinding = binding;
                        }
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        ((ConstraintLayout) bindings[1]).setTag(null);
                        // The included-binding links and the tag clears are interleaved, but each
                        // statement touches a different object, so their relative order does not
                        // change the result.
                        ViewDataBinding thirdIncluded = binding.thirdRowBinding;
                        if (thirdIncluded != null) {
                            thirdIncluded.mContainingBinding = binding;
                        }
                        binding.captionView.setTag(null);
                        ViewDataBinding fourthIncluded = binding.fourthRowBinding;
                        if (fourthIncluded != null) {
                            fourthIncluded.mContainingBinding = binding;
                        }
                        // In total thirteen view tags are cleared: the two ConstraintLayout slots
                        // plus eleven binding fields. The card, space and frame slots are not
                        // cleared.
                        binding.divider1.setTag(null);
                        binding.divider2.setTag(null);
                        binding.divider3.setTag(null);
                        binding.badgeIcon.setTag(null);
                        binding.divider4.setTag(null);
                        binding.footerView.setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for item_exercise_overview is invalid. Received: " + tag);
                }
                // item_text_instructions is bound by ItemStateBinding. fragment_text_instructions,
                // above, uses a different, hand-wired binding.
                case  LAYOUT_ITEMTEXTINSTRUCTIONS: {
                    if ("layout/item_text_instructions_0".equals(tag)) {
                        return new ItemStateBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_text_instructions is invalid. Received: " + tag);
                }
                // item_timer_exercise maps three slots with no id table. Slot 0 is a
                // MaterialCardView root and slots 1 and 2 are TextViews.
                case  LAYOUT_ITEMTIMEREXERCISE: {
                    if ("layout/item_timer_exercise_0".equals(tag)) {
                        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null);
                        TextView firstText = (TextView) bindings[2];
                        TextView secondText = (TextView) bindings[1];
                        // The constructor receives slot 2 before slot 1, so primaryView and
                        // secondaryView follow that argument order.
                        CountPairBinding binding = new CountPairBinding(bindingComponent, view,
                                firstText, secondText);
                        binding.dirtyFlags = -1L;
                        ((MaterialCardView) bindings[0]).setTag(null);
                        binding.primaryView.setTag(null);
                        binding.secondaryView.setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for item_timer_exercise is invalid. Received: " + tag);
                }
                // layout_loading_indicator is bound by ProgressBarBinding. Like the other
                // constructor cases, it needs nothing here beyond the matching tag.
                case  LAYOUT_LAYOUTLOADINGINDICATOR: {
                    if ("layout/layout_loading_indicator_0".equals(tag)) {
                        return new ProgressBarBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_loading_indicator is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTMENU: {
                    if ("layout/layout_menu_0".equals(tag)) {
                        return new MenuScreenBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_menu is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTMENUENTRY: {
                    if ("layout/layout_menu_entry_0".equals(tag)) {
                        return new MenuEntryItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_menu_entry is invalid. Received: " + tag);
                }
                // The logo-with-title layout is bound by ContentVisibilityBinding. Its tag literal
                // must match the corresponding InnerLayoutIdLookup key exactly, including the "_0"
                // suffix.
                case  LAYOUT_LAYOUTTEBONINLOGOWITHTITLE: {
                    if ("layout/layout_tebonin_logo_with_title_0".equals(tag)) {
                        return new ContentVisibilityBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_tebonin_logo_with_title is invalid. Received: " + tag);
                }
                // report_empty_state is bound by ContainerBinding. ReportEmptyStateBinding belongs
                // to fragment_text_instructions instead, so go by the layout named in the case,
                // not the class name.
                case  LAYOUT_REPORTEMPTYSTATE: {
                    if ("layout/report_empty_state_0".equals(tag)) {
                        return new ContainerBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for report_empty_state is invalid. Received: " + tag);
                }
                case  LAYOUT_SIMPLECHECKITEM: {
                    if ("layout/simple_check_item_0".equals(tag)) {
                        return new ImageTextItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for simple_check_item is invalid. Received: " + tag);
                }
                case  LAYOUT_SIMPLEITEM: {
                    if ("layout/simple_item_0".equals(tag)) {
                        return new TextItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for simple_item is invalid. Received: " + tag);
                }
                // switch_item is the last index, 48. A new layout would take the next index, 49,
                // and a case after this one.
                case  LAYOUT_SWITCHITEM: {
                    if ("layout/switch_item_0".equals(tag)) {
                        return new SwitchItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for switch_item is invalid. Received: " + tag);
                }
            }
        }
        // Reached when the layout id is missing from the table, or when its index has no case in
        // the switch.
        return null;
    }

    /**
     * Variant for a layout whose root is several sibling views. An empty array gives null straight
     * away. For a listed layout, only the first view's tag is checked and a null tag throws. No
     * layout here has a multi-root case, so every input that does not throw ends at return null.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
            int layoutId) {
        if(views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only views[0] is inspected; the tags of the remaining views are not read.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public final int getLayoutId(String tag) {
        // The root tag "layout/<name>_0" of a layout this module lists gives its resource id; any
        // other tag gives 0.
        if (tag == null) {
            return 0;
        }
        // For example, "layout/simple_item_0" gives R.layout.simple_item, while
        // "layout/simple_item_1" or an untagged name gives 0, because only "_0" keys are stored.
        // The conditional avoids unboxing the null that HashMap.get returns on a miss.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Id-to-name table behind convertBrIdToString. Id 0 is "_all", and ids 1 to 23 follow the
     * variable names in alphabetical order. The capacity of 24 matches the entry count. Renaming
     * an entry changes the name reported for that id.
     */
    public static final class InnerBrLookup {
        public static final SparseArray<String> sKeys = new SparseArray<String>(24);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "age");
            sKeys.put(2, "alpha");
            sKeys.put(3, "benignVertigoText");
            sKeys.put(4, "buttonTextRes");
            sKeys.put(5, "currentStep");
            sKeys.put(6, "drawableRes");
            sKeys.put(7, "errorTitle");
            sKeys.put(8, "gender");
            sKeys.put(9, "hasNotEncounteredError");
            sKeys.put(10, "hasQuestion");
            sKeys.put(11, "hasSelectedDiagnosis");
            sKeys.put(12, "inputComplete");
            sKeys.put(13, "isVisible");
            sKeys.put(14, "nextButtonEnabled");
            sKeys.put(15, "nextTimeSelection");
            sKeys.put(16, "previousTimeSelection");
            sKeys.put(17, "questionTextRes");
            sKeys.put(18, "showAcuteVertigoAsSelected");
            sKeys.put(19, "showBenignVertigoAsSelected");
            sKeys.put(20, "showChronicVertigoAsSelected");
            sKeys.put(21, "showFirstStep");
            sKeys.put(22, "showQuestionAnsweredText");
            sKeys.put(23, "viewModel");
        }
    }

    /** Maps each root tag to its layout resource id. */
    public static final class InnerLayoutIdLookup {
        /**
         * Holds 48 entries, the same layouts as INTERNAL_LAYOUT_ID_LOOKUP. Each key mirrors the
         * tag literal that the matching getDataBinder case compares with, so a tag that
         * getLayoutId resolves is also the tag getDataBinder accepts for that layout.
         */
        public static final java.util.HashMap<String, Integer> sKeys = new java.util.HashMap<String, Integer>(48);

        static {
            sKeys.put("layout/activity_main_0", R.layout.activity_main);
            sKeys.put("layout/custom_controls_0", R.layout.custom_controls);
            sKeys.put("layout/fragment_about_tebonin_0", R.layout.fragment_about_tebonin);
            sKeys.put("layout/fragment_ad_0", R.layout.fragment_ad);
            sKeys.put("layout/fragment_agb_0", R.layout.fragment_agb);
            sKeys.put("layout/fragment_agb_and_privacy_0", R.layout.fragment_agb_and_privacy);
            sKeys.put("layout/fragment_data_privacy_0", R.layout.fragment_data_privacy);
            sKeys.put("layout/fragment_diagnosis_0", R.layout.fragment_diagnosis);
            sKeys.put("layout/fragment_diagnosis_changer_0", R.layout.fragment_diagnosis_changer);
            sKeys.put("layout/fragment_diagnosis_confirmation_0", R.layout.fragment_diagnosis_confirmation);
            sKeys.put("layout/fragment_diagnosis_warning_0", R.layout.fragment_diagnosis_warning);
            sKeys.put("layout/fragment_download_0", R.layout.fragment_download);
            sKeys.put("layout/fragment_exercise_finished_0", R.layout.fragment_exercise_finished);
            sKeys.put("layout/fragment_exercise_onboarding_0", R.layout.fragment_exercise_onboarding);
            sKeys.put("layout/fragment_exercise_overview_0", R.layout.fragment_exercise_overview);
            sKeys.put("layout/fragment_exercise_pause_0", R.layout.fragment_exercise_pause);
            sKeys.put("layout/fragment_exercise_preparation_0", R.layout.fragment_exercise_preparation);
            sKeys.put("layout/fragment_exercise_question_0", R.layout.fragment_exercise_question);
            sKeys.put("layout/fragment_exercise_warning_0", R.layout.fragment_exercise_warning);
            sKeys.put("layout/fragment_general_instructions_0", R.layout.fragment_general_instructions);
            sKeys.put("layout/fragment_help_and_information_0", R.layout.fragment_help_and_information);
            sKeys.put("layout/fragment_imprint_0", R.layout.fragment_imprint);
            sKeys.put("layout/fragment_instruction_video_0", R.layout.fragment_instruction_video);
            sKeys.put("layout/fragment_overview_0", R.layout.fragment_overview);
            sKeys.put("layout/fragment_overview_legend_0", R.layout.fragment_overview_legend);
            sKeys.put("layout/fragment_perform_exercise_0", R.layout.fragment_perform_exercise);
            sKeys.put("layout/fragment_profile_and_settings_0", R.layout.fragment_profile_and_settings);
            sKeys.put("layout/fragment_profile_warning_0", R.layout.fragment_profile_warning);
            sKeys.put("layout/fragment_report_0", R.layout.fragment_report);
            sKeys.put("layout/fragment_text_instructions_0", R.layout.fragment_text_instructions);
            sKeys.put("layout/fragment_tutorial_0", R.layout.fragment_tutorial);
            sKeys.put("layout/fragment_user_data_0", R.layout.fragment_user_data);
            sKeys.put("layout/fragment_vertigo_help_0", R.layout.fragment_vertigo_help);
            sKeys.put("layout/fragment_vertigo_severity_rating_0", R.layout.fragment_vertigo_severity_rating);
            sKeys.put("layout/fragment_welcome_0", R.layout.fragment_welcome);
            sKeys.put("layout/item_complaint_vertigo_0", R.layout.item_complaint_vertigo);
            sKeys.put("layout/item_exercise_basic_information_0", R.layout.item_exercise_basic_information);
            sKeys.put("layout/item_exercise_overview_0", R.layout.item_exercise_overview);
            sKeys.put("layout/item_text_instructions_0", R.layout.item_text_instructions);
            sKeys.put("layout/item_timer_exercise_0", R.layout.item_timer_exercise);
            sKeys.put("layout/layout_loading_indicator_0", R.layout.layout_loading_indicator);
            sKeys.put("layout/layout_menu_0", R.layout.layout_menu);
            sKeys.put("layout/layout_menu_entry_0", R.layout.layout_menu_entry);
            sKeys.put("layout/layout_tebonin_logo_with_title_0", R.layout.layout_tebonin_logo_with_title);
            sKeys.put("layout/report_empty_state_0", R.layout.report_empty_state);
            sKeys.put("layout/simple_check_item_0", R.layout.simple_check_item);
            sKeys.put("layout/simple_item_0", R.layout.simple_item);
            sKeys.put("layout/switch_item_0", R.layout.switch_item);
        }
    }
}
