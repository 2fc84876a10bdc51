/*
 * Contract for code that receives and acts on a MainActivity instance.
 */
package app.main.wiring;

import com.va.lottery.feature.main.MainActivity;

public interface MainActivityEventHandler {

    void handleMainActivity(MainActivity activity);
}
