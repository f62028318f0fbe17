/*
 * Stand-in for the smapps full-screen ad SDK's observer (an ad service, not rebuilt):
 * only the calls the game answers.
 */
package smapps;

public interface FullScreenAdsObserver {

	void startMainApp();

	void ExisMainApp();
}
