/*
 * Stand-in for the com.sm.adslib banner SDK's observer (an ad service, not rebuilt):
 * only the calls the game answers.
 */
package com.sm.adslib;

import java.util.Vector;

public interface AdsObserver {

	void adsReceived(Vector ad);

	void adsReceivedError(int errorCode);
}
