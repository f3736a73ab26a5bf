// Stand-in for AndroidPermissionX (com.xiaosu.lib.permission), which is not served: a small working replacement with only the members this app calls.
package com.xiaosu.lib.permission;

/** Result of PermissionCompat.request(). */
public interface OnRequestPermissionsCallBack {
    /** Every permission asked for is granted. */
    void onGrant();

    /**
     * The first permission refused. retry is true when the system would still show its prompt
     * again, false when the user chose not to be asked again.
     */
    void onDenied(String permission, boolean retry);
}
