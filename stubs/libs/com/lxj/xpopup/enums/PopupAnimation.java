// Stand-in for XPopup (com.lxj.xpopup), which is not served: a small working replacement with only the members this app calls.
package com.lxj.xpopup.enums;

/**
 * Popup animation names. The stand-in shows every popup without animation; the value is kept only
 * so callers can pass it.
 */
public enum PopupAnimation {
    NoAnimation,
    ScaleAlphaFromCenter
}
