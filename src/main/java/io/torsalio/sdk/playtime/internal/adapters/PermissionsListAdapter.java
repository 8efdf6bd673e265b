/*
 * Shows the permission rows of the permission bottom sheet in a RecyclerView, one numbered row per
 * PermissionListModel, with a title and a button whose enabled state and label come from the
 * model's required and granted flags. The adapter reads the fragment's own list object, so the
 * fragment's refreshes show up here. A button tap sends the request back to the fragment and sets
 * its refreshOnResume flag, so the rows are rebuilt when the sheet is resumed.
 */
package io.torsalio.sdk.playtime.internal.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import io.torsalio.sdk.R;
import io.torsalio.sdk.playtime.internal.dialogs.PermissionManagerBottomSheetFragment;
import io.torsalio.sdk.playtime.internal.models.PermissionListModel;

import java.util.ArrayList;

public class PermissionsListAdapter extends RecyclerView.Adapter {

    /**
     * Kept by reference, not copied: when the fragment clears and refills this list and then calls
     * notifyDataSetChanged, the rows change to match.
     */
    public final ArrayList items;
    public final PermissionManagerBottomSheetFragment fragment;

    public PermissionsListAdapter(ArrayList offerItemsList, PermissionManagerBottomSheetFragment fragment) {
        this.items = offerItemsList;
        this.fragment = fragment;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        // The list is untyped, so each entry is cast here; a null entry skips binding and the row
        // keeps whatever it showed before.
        PermissionListModel data = (PermissionListModel) items.get(position);

        if (data != null)
            viewHolder.bind(data);
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.gd_permission_item_layout, viewGroup, false));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public final TextView indexView, titleView;
        public final MaterialButton actionButton;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            indexView = itemView.findViewById(R.id.index);
            titleView = itemView.findViewById(R.id.title);
            actionButton = itemView.findViewById(R.id.button);
        }

        public final void bind(PermissionListModel permissionModel) {
            indexView.setText(String.valueOf(permissionModel.index));

            titleView.setText(permissionModel.title);

            // The button is enabled only when the permission is required and still missing:
            // required=true and granted=false gives an enabled "Allow"; granted=true gives a
            // disabled "Allowed"; required=false gives a disabled button either way.
            actionButton.setEnabled(permissionModel.required && !permissionModel.granted);
            actionButton.setText(permissionModel.granted ? "Allowed" : "Allow");

            // The listener is set again on every bind, so a recycled row acts on its current model
            // and not on the one it showed before.
            actionButton.setOnClickListener(v -> onActionClicked(permissionModel, v));
        }

        public final void onActionClicked(PermissionListModel permissionModel, View v) {
            PermissionManagerBottomSheetFragment fragment = PermissionsListAdapter.this.fragment;
            fragment.requestPermission(permissionModel.type);
            // Usage access and overlay requests open a settings screen that returns no result, so
            // this flag makes the fragment's onResume rebuild the list when the user comes back.
            fragment.refreshOnResume = true;
        }
    }
}
