/*
 * Stand-in for the Appnext SDK (not served): an ad never fills.
 */
package com.appnext.core.callbacks;

public interface OnAdClicked {
    void adClicked();
}
