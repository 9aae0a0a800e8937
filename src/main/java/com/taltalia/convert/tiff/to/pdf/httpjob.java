// The app's httpjob class module (missing from the sources), written from its caller in main
// (R_fetch_data_online): downloads a URL through httputils2service and raises jobdone(job) into the
// target module's processBA, with the job as sender.
package com.taltalia.convert.tiff.to.pdf;

import anywheresoftware.b4a.BA;

public class httpjob {
public boolean _success = false;
public String _errormessage = "";
public Object _target = null;
public _request _req = new _request();
public byte[] _data = null;
public static class _request{
public String Url = "";
public int Timeout = 30000;
public void setTimeout(int _t) {
Timeout = _t;
}
}
/**
 * Only the target is kept; _ba and _name are ignored. _target must be a module class with a static
 * processBA field, which _complete reads by reflection.
 */
public String  _initialize(BA _ba,String _name,Object _targetmodule) throws Exception{
_target = _targetmodule;
return "";
}
public _request  _getrequest() throws Exception{
return _req;
}
public String  _download(String _link) throws Exception{
_req.Url = _link;
httputils2service._submitjob(this);
return "";
}
public String  _getstring() throws Exception{
// _data stays null on a failed job, so this throws then.
return new String(_data,"UTF-8");
}
// Called by httputils2service from its worker thread; the event is posted to the UI thread.
public void  _complete(boolean _ok,byte[] _bytes,String _error) throws Exception{
// The results are stored before the event is raised, so the jobdone handler sees them.
_success = _ok;
_data = _bytes;
_errormessage = _error;
((BA) ((Class<?>) _target).getField("processBA").get(null)).raiseEventFromUI(this,"jobdone",this);
}
}
