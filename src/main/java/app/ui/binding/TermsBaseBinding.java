/*
 * Abstract base for the terms bindings. It keeps a loosely typed item and four views stored as
 * plain View, so each subclass must cast them back to the concrete widgets it passed in. Each
 * constructor overload accepts a different combination of widgets and passes its own
 * observable-field count, 3 or 2, to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class TermsBaseBinding extends ViewDataBinding {

    /**
     * Typed as Object; subclasses cast it to their own item type.
     */
    public Object item;

    @NonNull
    public final View firstView;

    @NonNull
    public final View secondView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final View footerView;

    /**
     * The overload used by TermsContentBinding: a WebView, a checkbox, a title and a footer Group,
     * with three observable slots.
     */
    public TermsBaseBinding(DataBindingComponent _bindingComponent, View _root, WebView firstView, AppCompatCheckBox secondView,
            TextView titleView, Group footerView) {
        super(_bindingComponent, _root, 3);
        this.firstView = firstView;
        this.secondView = secondView;
        this.titleView = titleView;
        this.footerView = footerView;
    }

    /**
     * Takes the button first and the title second, with two observable slots.
     */
    public TermsBaseBinding(DataBindingComponent _bindingComponent, View _root, MaterialButton firstView, TextView titleView, TextView secondView,
            TextView footerView) {
        super(_bindingComponent, _root, 2);
        this.firstView = firstView;
        this.titleView = titleView;
        this.secondView = secondView;
        this.footerView = footerView;
    }

    /**
     * Same order as the button overload, but with an image and a progress bar, and three
     * observable slots.
     */
    public TermsBaseBinding(DataBindingComponent _bindingComponent, View _root, ImageView firstView, TextView titleView, ProgressBar secondView,
            TextView footerView) {
        super(_bindingComponent, _root, 3);
        this.firstView = firstView;
        this.titleView = titleView;
        this.secondView = secondView;
        this.footerView = footerView;
    }

    /**
     * Here the title comes first, so callers must follow each overload's signature rather than the
     * field names.
     */
    public TermsBaseBinding(DataBindingComponent _bindingComponent, View _root, TextView titleView, MaterialButton firstView, TextView secondView,
            TextView footerView) {
        super(_bindingComponent, _root, 2);
        this.titleView = titleView;
        this.firstView = firstView;
        this.secondView = secondView;
        this.footerView = footerView;
    }
}
