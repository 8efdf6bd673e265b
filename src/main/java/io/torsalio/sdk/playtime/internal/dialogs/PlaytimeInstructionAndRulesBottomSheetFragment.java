/*
 * A bottom sheet that shows the playtime offer instructions and rules as HTML-formatted text. The
 * close icon only dismisses the sheet, while Continue notifies the optional callback and then
 * dismisses. It uses PermissionManagerBottomSheetCallback, so a caller can handle this sheet and
 * the permission sheet through the same onPermissionResult method.
 */
package io.torsalio.sdk.playtime.internal.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.text.HtmlCompat;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;

import io.torsalio.sdk.R;
import io.torsalio.sdk.playtime.internal.interfaces.PermissionManagerBottomSheetCallback;

public class PlaytimeInstructionAndRulesBottomSheetFragment extends BottomSheetDialogFragment {

    public PermissionManagerBottomSheetCallback callback;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gd_playtime_instruction_and_rules_bottom_sheet, container, false);
        ImageView dismissIcon = view.findViewById(R.id.dismissIcon);
        TextView textView = view.findViewById(R.id.textview);
        MaterialButton continueButton = view.findViewById(R.id.continueToOffer);

        dismissIcon.setOnClickListener((v) -> dismiss());

        textView.setText(HtmlCompat.fromHtml(getString(R.string.playtime_offer_instructions), HtmlCompat.FROM_HTML_MODE_COMPACT));
        // Only Continue reaches the callback, and it does so before dismissing. Closing through
        // the icon does not notify the caller.
        continueButton.setOnClickListener(v -> {
            if (callback != null)
                callback.onPermissionResult();

            dismiss();
        });
        return view;
    }
}
