package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardProgressBinding extends ViewDataBinding {
    public final AppCompatImageView badge;
    public final CardView card;
    public final AppCompatImageView check;
    public final LinearLayout infoRow;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final ProgressBar progressBar;
    public final AppCompatImageView thumbnail;

    public CardProgressBinding(Object bindingComponent, View root, AppCompatImageView thumbnail, AppCompatImageView badge, CardView card, AppCompatImageView check, LinearLayout infoRow, AppCompatTextView titleText, AppCompatTextView subtitleText, ProgressBar progressBar) {
        // Passes zero: no observable fields are tracked.
        super(bindingComponent, root, 0);
        this.thumbnail = thumbnail;
        this.badge = badge;
        this.card = card;
        this.check = check;
        this.infoRow = infoRow;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.progressBar = progressBar;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
