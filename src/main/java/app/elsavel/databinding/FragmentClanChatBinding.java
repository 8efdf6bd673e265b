/*
 * Wraps the fragment_clan_chat layout, whose only bound view is its ConstraintLayout root, so bind
 * has no children to look up and just checks and casts the root.
 */
package app.elsavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.elsavel.R;

public final class FragmentClanChatBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private FragmentClanChatBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentClanChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentClanChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the inflater from attaching the view. The addView below does it
        // instead and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_clan_chat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentClanChatBinding bind(@NonNull View rootView) {
        // Checked by hand despite the annotation, so a null root fails here with the name rootView
        // rather than later.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new FragmentClanChatBinding((ConstraintLayout) rootView);
    }
}
