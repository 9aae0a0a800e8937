// Replacement for com.github.naz013.smoothbottombar's Tab, written from its caller (B4ASmoothBar.TaoTabs):
// one tab's icon (a drawable resource id) and title.
package com.github.naz013.smoothbottombar;

public class Tab {
    final int icon;
    final String title;

    public Tab(int icon, String title) {
        this.icon = icon;
        this.title = title;
    }
}
