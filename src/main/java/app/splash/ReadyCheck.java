/*
 * Reports readiness; PreDrawWaiter queries it from onPreDraw.
 */
package app.splash;

public interface ReadyCheck {
    boolean isReady();
}
