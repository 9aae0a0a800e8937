// The app's doubletaptoclose class module (missing from the sources), written from its callers in main:
// main consumes every Back press, so the first press shows the message and a second one within 2 s
// finishes the visible activity.
package com.taltalia.convert.tiff.to.pdf;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class doubletaptoclose {
public BA ba;
public String _message = "";
public long _lasttap = 0L;
public String  _initialize(BA _ba,String _msg) throws Exception{
ba = _ba;
_message = _msg;
return "";
}
public String  _taptoclose() throws Exception{
long _now = android.os.SystemClock.uptimeMillis();
// A second press within 2000 ms finishes the activity. _lasttap 0 means no press is pending, and
// it is reset after closing so the next press starts over.
if (_lasttap != 0 && _now-_lasttap < 2000) { 
_lasttap = 0;
((android.app.Activity) ba.uiContext()).finish();
}else {
_lasttap = _now;
Common.ToastMessageShow(BA.ObjectToCharSequence(_message),Common.False);
};
return "";
}
}
