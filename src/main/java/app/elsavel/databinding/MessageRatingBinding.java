/*
 * Inflates or wraps the message_rating layout and holds its LinearLayout root with a text label, a
 * RatingBar, an inner LinearLayout and a send TextView. Both inflate overloads lead into bind,
 * which finds the four children by id in declaration order. If any is missing, bind throws a
 * NullPointerException naming the first missing one rather than returning a partly filled binding.
 * The fields are final and are set only through the private constructor.
 */
package app.elsavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.elsavel.R;

public final class MessageRatingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView messageRatingText;

    @NonNull
    public final RatingBar ratingBar;

    @NonNull
    public final LinearLayout ratingLayout;

    @NonNull
    public final TextView ratingSend;

    private MessageRatingBinding(@NonNull LinearLayout rootView, @NonNull TextView messageRatingText,
            @NonNull RatingBar ratingBar, @NonNull LinearLayout ratingLayout, @NonNull TextView ratingSend) {
        this.rootView = rootView;
        this.messageRatingText = messageRatingText;
        this.ratingBar = ratingBar;
        this.ratingLayout = ratingLayout;
        this.ratingSend = ratingSend;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MessageRatingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MessageRatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With a parent, layout params are taken from it; without one (the one-argument inflate),
        // the root has none until something adds it to a container.
        View root = inflater.inflate(R.layout.message_rating, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MessageRatingBinding bind(@NonNull View rootView) {
        // Each missing child breaks out with its id, which is reported below.
        int id;
        // If ratingBar is absent, the block exits with id still holding R.id.ratingBar, so the
        // message names that id and ratingLayout and ratingSend are never searched.
        missingId: {
            id = R.id.messageRatingText;
            TextView messageRatingText = ViewBindings.findChildViewById(rootView, id);
            if (messageRatingText == null) {
                break missingId;
            }

            id = R.id.ratingBar;
            RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
            if (ratingBar == null) {
                break missingId;
            }

            id = R.id.ratingLayout;
            LinearLayout ratingLayout = ViewBindings.findChildViewById(rootView, id);
            if (ratingLayout == null) {
                break missingId;
            }

            id = R.id.ratingSend;
            TextView ratingSend = ViewBindings.findChildViewById(rootView, id);
            if (ratingSend == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a LinearLayout; any other root type throws
            // ClassCastException.
            return new MessageRatingBinding((LinearLayout) rootView, messageRatingText, ratingBar, ratingLayout,
                    ratingSend);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
