// Stand-in for the GameFeat ad SDK's controller, which is not rebuilt here: only the members that
// MainActivity calls. It keeps what it is handed and shows a plain dialog in place of each ad;
// no network, no ad content.
package jp.basicinc.gamefeat.android.sdk.controller;

import android.app.Activity;
import android.app.AlertDialog;

public class GameFeatAppController {
    public Activity activatedWith;
    public boolean enabled;
    public boolean barShown;
    public boolean ratingDialog;
    public boolean iconTextDisplay;
    public Activity initialisedWith;
    public int popupProbability;

    public void activateGF(Activity activity, boolean enabled, boolean barShown, boolean ratingDialog) {
        this.activatedWith = activity;
        this.enabled = enabled;
        this.barShown = barShown;
        this.ratingDialog = ratingDialog;
    }

    public void setIconTextDisplay(boolean iconTextDisplay) {
        this.iconTextDisplay = iconTextDisplay;
    }

    public void init(Activity activity) {
        this.initialisedWith = activity;
    }

    /** The SDK's own spelling. */
    public GameFeatAppController getIncetance(Activity activity) {
        return this;
    }

    public void setPopupProbability(int popupProbability) {
        this.popupProbability = popupProbability;
    }

    public void show(Activity activity) {
        new AlertDialog.Builder(activity).setTitle("GameFeat wall").show();
    }

    public void showPopupAdDialog(Activity activity) {
        new AlertDialog.Builder(activity).setTitle("GameFeat popup ad").show();
    }
}
