// Stand-in for the TorsaLio SDK's init listener (no registry serves the SDK).
package io.torsalio.sdk.playtime.listener;

public interface OnInitResultListener {
    void onSuccess();

    void onFailed(String message);
}
