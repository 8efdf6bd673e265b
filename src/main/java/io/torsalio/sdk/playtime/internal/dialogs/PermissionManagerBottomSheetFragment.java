/*
 * A bottom sheet that lists three permissions (notifications, usage access and drawing over other
 * apps) and lets the user grant them before going on. The "requestType" argument decides which of
 * them are required. onCreate reads that mode, onCreateView connects the RecyclerView to an
 * adapter that shares permissionModels, and onViewCreated fills the list through
 * refreshPermissions. Notifications are requested through the runtime-permission launcher; the
 * other two open system settings screens, and the list is re-read in onResume. Continue requests
 * the first missing required permission or, when none is missing, notifies the callback and
 * dismisses the sheet.
 */
package io.torsalio.sdk.playtime.internal.dialogs;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;

import io.torsalio.sdk.R;
import io.torsalio.sdk.playtime.internal.adapters.PermissionsListAdapter;
import io.torsalio.sdk.playtime.internal.interfaces.PermissionManagerBottomSheetCallback;
import io.torsalio.sdk.playtime.internal.managers.AppInstallManager;
import io.torsalio.sdk.playtime.internal.managers.PermissionManager;
import io.torsalio.sdk.playtime.internal.models.PermissionListModel;

import java.util.ArrayList;

public class PermissionManagerBottomSheetFragment extends BottomSheetDialogFragment {

    public Context context;

    public final String notificationPermission = "notification";
    public final String overlayPermission = "displayWindow";
    public final String usagePermission = "usageAccess";

    /**
     * The launcher is registered when the field is initialized, which is before the fragment is
     * created, as the Activity Result API requires. Only a grant refreshes the list; a denial
     * leaves the list as it was.
     */
    public final ActivityResultLauncher<String> permissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), result -> {
                if (result)
                    refreshPermissions();
            });

    public AppCompatImageView dismissIcon;
    public MaterialButton continueButton;
    public RecyclerView permissionsList;
    public PermissionsListAdapter adapter;
    public PermissionManagerBottomSheetCallback callback;

    public final ArrayList permissionModels = new ArrayList<>();

    /**
     * else-if sets at most one of these flags. When neither is set, no row is required, so
     * Continue goes straight to the callback.
     */
    public boolean playtimeOnly = false, installOnly = false;

    public boolean refreshOnResume = false;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getContext();
        getActivity();
        // Only the exact values "playtimeOnly" and "installOnly" change the mode. Any other value,
        // or a missing key, leaves both flags false.
        if (getArguments() != null && getArguments().containsKey("requestType")) {
            String requestType = getArguments().getString("requestType");
            if (requestType != null) {
                if (requestType.equals("playtimeOnly")) {
                    playtimeOnly = true;
                } else if (requestType.equals("installOnly")) {
                    installOnly = true;
                }
            }
        }
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_gd_permission_manager_bottom_sheet, container, false);

        dismissIcon = rootView.findViewById(R.id.dismissIcon);
        continueButton = rootView.findViewById(R.id.continueToOffer);
        permissionsList = rootView.findViewById(R.id.permissionsListView);

        // Set up the RecyclerView
        permissionsList.setLayoutManager(new LinearLayoutManager(context));
        // The adapter receives the same list object, so whatever refreshPermissions puts into
        // permissionModels is what the rows display.
        adapter = new PermissionsListAdapter(permissionModels, this);
        permissionsList.setAdapter(adapter);

        return rootView;
    }


    @Override
    public final void onResume() {
        super.onResume();
        // Set by the adapter after a button tap. The list is re-read on the return from a settings
        // screen, which delivers no result to this fragment.
        if (refreshOnResume) refreshPermissions();
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView textView = view.findViewById(R.id.textview);
        // The HTML instruction string is formatted with the label of the app that hosts the SDK,
        // looked up by its own package name.
        textView.setText(HtmlCompat.fromHtml(getString(R.string.permission_instruction, AppInstallManager.getAppLabel(context, context.getPackageName())), HtmlCompat.FROM_HTML_MODE_COMPACT));

        dismissIcon.setOnClickListener((v) -> dismiss());

        continueButton.setOnClickListener(this::onContinueClicked);

        // Add items to the list
        refreshPermissions();
    }

    /**
     * Checks the rows in list order (notification, usage, overlay) and requests only the first
     * required permission that is missing. For example, in playtimeOnly mode with notifications
     * granted and usage access missing, this opens the usage access settings, and the user taps
     * Continue again after returning.
     */
    public final void onContinueClicked(View view) {
        boolean permissionAlert = false;

        for (int i = 0; i < permissionModels.size(); i++) {
            PermissionListModel permissionModel = (PermissionListModel) permissionModels.get(i);
            if (permissionModel.required && !permissionModel.granted) {
                permissionAlert = true;
                requestPermission(permissionModel.type);
                break;
            }
        }


        // The callback runs before dismiss, and only when no required permission is missing.
        if (!permissionAlert) {
            // All permissions are granted and we can perform the action
            if (callback != null)
                callback.onPermissionResult();

            dismiss();
        }
    }


    /**
     * Rebuilds all three models from scratch on every call, reading the grant state live, so the
     * order and the indexes 1 to 3 stay fixed. It needs the adapter that onCreateView creates.
     */
    public final void refreshPermissions() {
        permissionModels.clear();

        // The non-short-circuit | gives the same result as || here. Notifications and usage access
        // are required in either mode; overlay is required only in playtimeOnly. For example,
        // installOnly makes rows 1 and 2 required and row 3 optional.
        PermissionListModel notificationPermissionModel = new PermissionListModel(1, "Get live offer updates in notification panel.", notificationPermission, installOnly | playtimeOnly, PermissionManager.hasNotificationPermission(context));
        PermissionListModel usagePermissionModel = new PermissionListModel(2, "Usage access permission to track playtime offers.", usagePermission, installOnly | playtimeOnly, PermissionManager.hasUsageStatsPermission(context));
        PermissionListModel overlayPermissionModel = new PermissionListModel(3, "Get realtime playtime timer updates on screen.", overlayPermission, playtimeOnly, PermissionManager.canDrawOverlays(context));

        permissionModels.add(notificationPermissionModel);
        permissionModels.add(usagePermissionModel);
        permissionModels.add(overlayPermissionModel);

        adapter.notifyDataSetChanged();
    }

    public final void requestPermission(String permissionType) {
        if (permissionType.equals(notificationPermission)) {
            // POST_NOTIFICATIONS is a runtime permission only from API 33. Below that, there is
            // nothing to request, so the list is simply re-read.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
            } else
                refreshPermissions();
        } else if (permissionType.equals(usagePermission)) {
            // Usage access and overlay drawing have no runtime dialog, so the matching settings
            // screen is opened and onResume picks up the change. A type that matches none of the
            // three does nothing.
            Intent usageAccessIntent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
            context.startActivity(usageAccessIntent);
        } else if (permissionType.equals(overlayPermission)) {
            Intent overlayIntent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
            context.startActivity(overlayIntent);
        }
    }

}
