/*
 * PrivacyPolicyDialog runs this callback when its Accept button is pressed.
 */
package com.brabelor.code.privacypolicy;

public interface OnAcceptClick {

    void onAcceptClicked();
}
