// Plain stand-in for B4A's AdMob banner wrapper: nothing is fetched; the banner is a TextView that
// names the ad unit once LoadAd is called.
package anywheresoftware.b4a.admobwrapper;

import android.view.View;
import android.widget.TextView;
import anywheresoftware.b4a.BA;

public class AdViewWrapper {
    private TextView view;
    private String unitId;

    public void Initialize2(BA ba, String eventName, String unitId, Object adSize) {
        this.unitId = unitId;
        view = new TextView(ba.context);
    }

    public void LoadAd() {
        view.setText("AdMob banner " + unitId);
    }

    public View getObject() {
        return view;
    }

    public void setVisible(boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
