// Plain stand-in for the Unity Ads B4A wrapper: nothing is fetched; the banner is a TextView that
// names the placement once loaded, and an interstitial is a toast.
package com.pendrush.unityads.wrapper;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;
import anywheresoftware.b4a.BA;

public class UnityAdsWrap {
    private TextView view;
    private String placement;

    public void InitializeBanner(BA ba, String eventName, String gameId, boolean testMode, String placement) {
        this.placement = placement;
        view = new TextView(ba.context);
    }

    public void LoadBanner() {
        view.setText("Unity Ads banner " + placement);
    }

    public View getObject() {
        return view;
    }

    public void setVisible(boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static class UnityAdsInterstitialWrap {
        private String placement;

        public void InitializeInterstitial(BA ba, String eventName, String gameId, boolean testMode, String placement) {
            this.placement = placement;
        }

        public void LoadAd() {
            // the stand-in's ad is always ready
        }

        public void ShowAd() {
            Toast.makeText(BA.applicationContext, "Interstitial ad " + placement, Toast.LENGTH_SHORT).show();
        }
    }
}
