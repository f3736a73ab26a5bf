// Stand-in for AndroidPermissionX (com.xiaosu.lib.permission), which is not served: a small working replacement with only the members this app calls.
package com.xiaosu.lib.permission;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Headless fragment: asks for the permissions once it is created and hands the answer to its
 * PermissionCompat.
 */
public class PermissionFragment extends Fragment {
    static final int REQUEST_CODE = 0x5A5;

    private PermissionCompat request;
    private String[] permissions;
    private boolean retried;

    void setRequest(PermissionCompat request, String[] permissions) {
        this.request = request;
        this.permissions = permissions;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (request == null) {
            // Recreated by the system without its request: nothing to ask for.
            remove();
            return;
        }
        ask();
    }

    @SuppressWarnings("deprecation")
    private void ask() {
        requestPermissions(permissions, REQUEST_CODE);
    }

    void askAgain() {
        retried = true;
        ask();
    }

    void remove() {
        if (isAdded() && !getParentFragmentManager().isStateSaved()) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE && request != null) {
            request.onResult(this, retried);
        }
    }
}
