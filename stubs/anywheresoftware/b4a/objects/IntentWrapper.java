// Stand-in for B4A's runtime: Intent wrapper.
package anywheresoftware.b4a.objects;

import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;

import java.io.Serializable;

import anywheresoftware.b4a.AbsObjectWrapper;

public class IntentWrapper extends AbsObjectWrapper<Intent> {
    public static final String ACTION_SEND = Intent.ACTION_SEND, ACTION_VIEW = Intent.ACTION_VIEW;

    public void Initialize(String action, String uri) {
        setObject(new Intent(action, uri.length() == 0 ? null : Uri.parse(uri)));
    }

    /** Keeps the data Uri (Intent.setType alone would clear it). */
    public void SetType(String type) { getObject().setDataAndType(getObject().getData(), type); }

    public void PutExtra(String name, Object value) {
        if (value instanceof String) getObject().putExtra(name, (String) value);
        else if (value instanceof Parcelable) getObject().putExtra(name, (Parcelable) value);
        else if (value instanceof CharSequence) getObject().putExtra(name, (CharSequence) value);
        else getObject().putExtra(name, (Serializable) value);
    }

    public void WrapAsIntentChooser(String title) { setObject(Intent.createChooser(getObject(), title)); }
    public void AddCategory(String category) { getObject().addCategory(category); }
    public void setFlags(int flags) { getObject().setFlags(flags); }
}
