// Stand-in for XPopup (com.lxj.xpopup), which is not served: a small working replacement with only the members this app calls.
package com.lxj.xpopup.interfaces;

public interface OnConfirmListener {
    void onConfirm();
}
