// The app's file-provider class module (starter._provider), written from its callers in main.
// Shares files of <internal dir>/shared through androidx FileProvider, authority <package>.provider.
package com.taltalia.convert.tiff.to.pdf;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.IntentWrapper;

public class fileprovider {
public String _sharedfolder = "";
public String  _initialize(BA _ba) throws Exception{
// The folder is created before its path is stored. Files must be written into _sharedfolder before
// a URI is asked for.
Common.File.MakeDir(Common.File.getDirInternal(),"shared");
_sharedfolder = Common.File.getDirInternal()+"/shared";
return "";
}
public Object  _getfileuri(String _filename) throws Exception{
// The authority must match the declared provider. A file outside the provider's roots makes
// getUriForFile throw.
return androidx.core.content.FileProvider.getUriForFile(BA.applicationContext,BA.applicationContext.getPackageName()+".provider",new java.io.File(_sharedfolder,_filename));
}
public String  _setfileuriasintentdata(IntentWrapper _intent,String _filename) throws Exception{
_intent.getObject().setData((android.net.Uri) _getfileuri(_filename));
// Without this grant the receiving app cannot open the content URI.
_intent.getObject().addFlags(android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION);
return "";
}
}
