// Replacement for B4A's xCustomListView class module (b4a.example3.customlistview), written from its callers
// in main: a scrolling list of text items on the designer's base panel; tapping an item raises
// <eventname>_itemclick(index, value). Items take the designer label's typeface, size and gravity.
package b4a.example3;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.ObjectWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

public class customlistview {
    public LabelWrapper _designerlabel = null;
    /**
     * Stays 0, a fully transparent colour, until a caller sets it; xCustomListView fills it from
     * the designer's TextColor property.
     */
    public int _defaulttextcolor = 0;
    private BA ba;
    private String _eventname = "";
    private B4XViewWrapper _mbase = null;
    private LinearLayout _items = null;
    private final ArrayList<Object> _values = new ArrayList<>();

    /**
     * The callback is not kept: item clicks are raised through ba with this list as sender,
     * whereas xCustomListView calls the sub on the given callback.
     */
    public String _initialize(BA _ba, Object _vcallback, String _veventname) {
        ba = _ba;
        _eventname = _veventname.toLowerCase(BA.cul);
        return "";
    }

    /** base: the designer's base panel (a wrapper of a ViewGroup); the list fills it. */
    public String _designercreateview(Object _base, LabelWrapper _lbl, Map _props) {
        // _props is never read here, unlike xCustomListView, which takes its colours and divider
        // size from it.
        ViewGroup root = (ViewGroup) ((ObjectWrapper<?>) _base).getObject();
        Context c = root.getContext();
        _mbase = new B4XViewWrapper();
        _mbase.setObject(root);
        _designerlabel = _lbl;
        ScrollView sv = new ScrollView(c);
        _items = new LinearLayout(c);
        _items.setOrientation(LinearLayout.VERTICAL);
        sv.addView(_items, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(sv, new BALayout.LayoutParams(0, 0, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return "";
    }

    public B4XViewWrapper _asview() { return _mbase; }

    public String _clear() {
        _items.removeAllViews();
        _values.clear();
        return "";
    }

    public String _addtextitem(Object _text, Object _value) {
        TextView lbl = _designerlabel.getObject(), tv = new TextView(_items.getContext());
        tv.setText(BA.ObjectToCharSequence(_text));
        tv.setTextColor(_defaulttextcolor);
        tv.setTypeface(lbl.getTypeface());
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, lbl.getTextSize());
        tv.setGravity(lbl.getGravity());
        int p = Common.DipToCurrent(10);
        tv.setPadding(p, p, p, p);
        tv.setOnClickListener(this::_itemclicked);
        _values.add(_value);
        _items.addView(tv, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return "";
    }

    private void _itemclicked(View v) {
        int i = _items.indexOfChild(v);
        ba.raiseEventFromUI(this, _eventname + "_itemclick", i, _values.get(i));
    }
}
