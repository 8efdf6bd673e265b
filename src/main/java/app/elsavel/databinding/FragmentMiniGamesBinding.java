/*
 * Gives typed access to the views of the fragment_mini_games layout. An inflate overload builds
 * the tree and passes its root to bind, which looks up each required child in order and constructs
 * the binding only if all are present; otherwise it throws a NullPointerException that names the
 * first missing id.
 */
package app.elsavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.elsavel.R;

/**
 * Keeps the ConstraintLayout root private behind getRoot; the child fields are final and never
 * null once the constructor has run.
 */
public final class FragmentMiniGamesBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout miniGamesHint;

    @NonNull
    public final RecyclerView miniGamesList;

    @NonNull
    public final LinearLayout miniGamesTickets;

    @NonNull
    public final TextView miniGamesTicketsText;

    @NonNull
    public final TextView miniGamesTitle;

    private FragmentMiniGamesBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull LinearLayout miniGamesHint,
        @NonNull RecyclerView miniGamesList,
        @NonNull LinearLayout miniGamesTickets,
        @NonNull TextView miniGamesTicketsText,
        @NonNull TextView miniGamesTitle
    ) {
        this.rootView = rootView;
        this.miniGamesHint = miniGamesHint;
        this.miniGamesList = miniGamesList;
        this.miniGamesTickets = miniGamesTickets;
        this.miniGamesTicketsText = miniGamesTicketsText;
        this.miniGamesTitle = miniGamesTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMiniGamesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMiniGamesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params here; the root is attached below only when
        // attachToParent is true, which then requires parent to be non-null.
        View root = inflater.inflate(R.layout.fragment_mini_games, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMiniGamesBinding bind(@NonNull View rootView) {
        // Every view is required; the first one not found ends the lookup with its id.
        int id;
        // Each break jumps past the return to the error code with id still holding the failed
        // lookup, so if both miniGamesList and miniGamesTitle are missing, only miniGamesList is
        // reported.
        missingId: {
            id = R.id.miniGamesHint;
            LinearLayout miniGamesHint = ViewBindings.findChildViewById(rootView, id);
            if (miniGamesHint == null) {
                break missingId;
            }

            id = R.id.miniGamesList;
            RecyclerView miniGamesList = ViewBindings.findChildViewById(rootView, id);
            if (miniGamesList == null) {
                break missingId;
            }

            id = R.id.miniGamesTickets;
            LinearLayout miniGamesTickets = ViewBindings.findChildViewById(rootView, id);
            if (miniGamesTickets == null) {
                break missingId;
            }

            id = R.id.miniGamesTicketsText;
            TextView miniGamesTicketsText = ViewBindings.findChildViewById(rootView, id);
            if (miniGamesTicketsText == null) {
                break missingId;
            }

            id = R.id.miniGamesTitle;
            TextView miniGamesTitle = ViewBindings.findChildViewById(rootView, id);
            if (miniGamesTitle == null) {
                break missingId;
            }

            // Requires the layout's root element to be a ConstraintLayout; any other root type
            // throws ClassCastException here.
            return new FragmentMiniGamesBinding((ConstraintLayout) rootView, miniGamesHint, miniGamesList,
                    miniGamesTickets, miniGamesTicketsText, miniGamesTitle);
        }
        // Turns the int id into its resource name for the message; the constructor never runs on
        // this path.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
