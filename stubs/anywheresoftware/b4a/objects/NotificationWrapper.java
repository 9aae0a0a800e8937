// Stand-in for B4A's runtime: notification wrapper (a channel and a Notification.Builder).
package anywheresoftware.b4a.objects;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class NotificationWrapper extends AbsObjectWrapper<Notification.Builder> {
    public static final int IMPORTANCE_LOW = NotificationManager.IMPORTANCE_LOW;

    public void Initialize2(int importance) {
        Context c = BA.applicationContext;
        String id = "channel_" + importance;
        c.getSystemService(NotificationManager.class).createNotificationChannel(new NotificationChannel(id, c.getPackageName(), importance));
        setObject(new Notification.Builder(c, id));
    }

    public void setIcon(String drawableName) {
        Context c = BA.applicationContext;
        getObject().setSmallIcon(c.getResources().getIdentifier(drawableName, "drawable", c.getPackageName()));
    }

    /** activity: the module class opened by a tap on the notification. */
    public void SetInfoNew(BA ba, CharSequence title, CharSequence body, Object activity) {
        Intent i = new Intent(ba.context, (Class<?>) activity);
        getObject().setContentTitle(title).setContentText(body)
                .setContentIntent(PendingIntent.getActivity(ba.context, 0, i, PendingIntent.FLAG_IMMUTABLE));
    }
}
