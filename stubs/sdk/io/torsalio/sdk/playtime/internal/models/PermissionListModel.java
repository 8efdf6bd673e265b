// Stand-in for the TorsaLio SDK's permission row (no registry serves the SDK): one permission the
// permission sheet lists.
package io.torsalio.sdk.playtime.internal.models;

public class PermissionListModel {
    public final int index;
    public final String title;
    public final String type;
    public final boolean required;
    public boolean granted;

    public PermissionListModel(int index, String title, String type, boolean required, boolean granted) {
        this.index = index;
        this.title = title;
        this.type = type;
        this.required = required;
        this.granted = granted;
    }
}
