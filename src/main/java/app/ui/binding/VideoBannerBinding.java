/*
 * Abstract data binding that keeps references to a banner's title, image, two buttons, video
 * player view and separator, plus a settable InstructionVideoViewModel; the subclass constructor
 * passes the views in.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.button.MaterialButton;

import app.ui.video.InstructionVideoViewModel;

public abstract class VideoBannerBinding extends ViewDataBinding {
    public final TextView titleView;
    public final ImageView imageView;
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;
    public final PlayerView playerView;
    public final View separatorView;
    /**
     * Not assigned in this class, so it stays null until something outside sets it.
     */
    public InstructionVideoViewModel viewModel;

    public VideoBannerBinding(DataBindingComponent component, View view, TextView titleView, ImageView imageView, MaterialButton primaryButton, MaterialButton secondaryButton, PlayerView playerView, View separatorView) {
        // Each view reference is stored exactly as given, with no null check.
        super(component, view, 4);
        this.titleView = titleView;
        this.imageView = imageView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.playerView = playerView;
        this.separatorView = separatorView;
    }
}
