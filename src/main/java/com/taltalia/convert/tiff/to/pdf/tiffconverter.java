/*
 * Converts a multi-page TIFF into a PDF inside an Android service. _convertfilehere starts a
 * resumable state machine that picks the output path by SDK level and opens an iText Document
 * through createPDFForWrite. For each page index it has readTiff decode a downsampled bitmap on a
 * background thread, waits for that event, then has addImage append it on a background thread and
 * waits again, posting progress text to main. After the loop or a page error, FinishWrite closes
 * the document, the foreground is stopped and main receives ConvertFinish with the output path.
 * The static processBA and mostCurrent are shared by all of this, so the service must be created
 * before a conversion runs.
 */
package com.taltalia.convert.tiff.to.pdf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Image;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Callable;

import org.beyka.tiffbitmapfactory.TiffBitmapFactory;

public class tiffconverter extends  android.app.Service{
	 /**
	  * Set in onCreate and cleared in onDestroy; _createnotification, _service_start and the
	  * conversion read it, so they only work while the service is alive.
	  */
	 static tiffconverter mostCurrent;
	/**
	 * Created once per process in onCreate and reused by later instances, since the creation block
	 * runs only while it is null.
	 */
	public static BA processBA;
    private ServiceHelper _service;
    public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Notification id, set to 1 in _process_globals and passed to StopForeground when a conversion
 * ends.
 */
public static int _nid = 0;
/**
 * Created in _process_globals, acquired in _service_create and released in _service_destroy, so
 * the CPU keeps running for the service's whole lifetime.
 */
public static anywheresoftware.b4a.phone.Phone.PhoneWakeState _lock = null;
public com.taltalia.convert.tiff.to.pdf.main _main = null;
public com.taltalia.convert.tiff.to.pdf.starter _starter = null;
public com.taltalia.convert.tiff.to.pdf.httputils2service _httputils2service = null;
 
  /**
   * _getba turns this class's toString text into the fully qualified name used to reach processBA.
   */
  public static Class<?> getObject() {
		return tiffconverter.class;
	}
	@Override
	public void onCreate() {
		super.onCreate();
        mostCurrent = this;
        // The service is being created
            if (processBA == null) {
		processBA = new BA(this, null, null, "com.taltalia.convert.tiff.to.pdf", "com.taltalia.convert.tiff.to.pdf.tiffconverter");
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "SHELL", false);
		}
            try {
                Class<?> c = Class.forName(BA.applicationContext.getPackageName() + ".main");
                c.getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        // Fills htSubs, which handleStart later searches for service_start.
        processBA.loadHtSubs(this.getClass());
        ServiceHelper.init();
        }
        // A new helper for each instance, even when processBA is reused from an earlier one.
        _service = new ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "com.taltalia.convert.tiff.to.pdf.tiffconverter", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        // service_create is raised here only when this returns true; the fallback path in
        // onStartCommand raises it itself before handling the start.
        if (!ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
			
		} else {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (tiffconverter) Create ***");
            processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
		
	}
		@Override
	public void onStart(android.content.Intent intent, int startId) {
		// Older start callback, routed into onStartCommand with zero flags and startId.
		onStartCommand(intent, 0, 0);
	}
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
    	// If StarterHelper accepts the runnable, handleStart runs through it; otherwise the start
    	// is queued until layout, and that runnable raises service_create, handles the start and
    	// clears the wait, in that order.
    	if (ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
    		public void run() {
    		    handleStart(intent);
    		}}))
    		;
    	else {
    		ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
    			public void run() {
    		        processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (tiffconverter) Create **");
                    processBA.raiseEvent(null, "service_create");
					handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
			    }
    		});
    	}
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// The system will not recreate the service after killing it, so an interrupted conversion
		// is not restarted.
		return android.app.Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
    }
    /**
     * Does nothing when no service_start sub is registered; a sub that takes a parameter gets the
     * intent wrapped as an IntentWrapper.
     */
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (tiffconverter) Start **");
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		if (startEvent.getParameterTypes().length > 0) {
    			anywheresoftware.b4a.objects.IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
    			processBA.raiseEvent(null, "service_start", iw);
    		}
    		else {
    			processBA.raiseEvent(null, "service_start");
    		}
    	}
    }
	
	@Override
	public void onDestroy() {
        super.onDestroy();
		BA.LogInfo("** Service (tiffconverter) Destroy **");
    	processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}

@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		return null;
	}
/**
 * The parent is null, but parent.mostCurrent compiles to a static field read and still reaches the
 * live service. resume returns at the first WaitFor. With _sotrang 0, limit12 is -1 and the loop
 * test fails at once, so an empty PDF is closed and ConvertFinish still fires.
 */
public static void  _convertfilehere(String _pathtiff,int _sotrang) throws Exception{
ResumableSub_ConvertFileHere rsub = new ResumableSub_ConvertFileHere(null,_pathtiff,_sotrang);
rsub.resume(processBA, null);
}
/**
 * state names the next block to run; catchState names the block to jump to when a block throws,
 * and 0 means the exception leaves resume.
 */
public static class ResumableSub_ConvertFileHere extends BA.ResumableSub {
public ResumableSub_ConvertFileHere(com.taltalia.convert.tiff.to.pdf.tiffconverter parent,String _pathtiff,int _sotrang) {
this.parent = parent;
this._pathtiff = _pathtiff;
this._sotrang = _sotrang;
}
com.taltalia.convert.tiff.to.pdf.tiffconverter parent;
String _pathtiff;
int _sotrang;
/**
 * Locals live in fields because resume returns at each WaitFor and is re-entered later with the
 * event's values in result.
 */
anywheresoftware.b4a.phone.Phone _ph = null;
String _pdfout = "";
anywheresoftware.b4j.object.JavaObject _nativeme = null;
Object _document = null;
Object _bitmaptrave = null;
boolean _thanhcong = false;
int _trang = 0;
int limit12;
int step12;
int _i = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each case sets the next state and breaks back into this loop; the loop exits only at state
    // -1 or right after a WaitFor.
    while (true) {
    try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_pdfout = "";
_ph = new anywheresoftware.b4a.phone.Phone();
if (true) break;

case 1:
this.state = 6;
// For example, "/sdcard/scan.tif" becomes the internal dir plus "/scan.pdf" on SDK 29 and up, or
// the external root plus main's _folder_save plus "/scan.pdf" below it.
if (_ph.getSdkVersion()>=29) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
_pdfout = anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/"+_getpdffilename(_pathtiff);
 if (true) break;

case 5:
this.state = 6;
_pdfout = anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/"+parent.mostCurrent._main._folder_save+"/"+_getpdffilename(_pathtiff);
 if (true) break;

case 6:
this.state = 7;
_nativeme = new anywheresoftware.b4j.object.JavaObject();
_nativeme.InitializeContext(processBA);
_document = new Object();
// The same Document instance is handed to every InitializeAsyncAddImage call and finally to
// FinishWrite.
_document = _nativeme.RunMethod("createPDFForWrite",new Object[]{(Object)(_pdfout)});
if (true) break;

case 7:
// loop over the pages 0 .. sotrang - 1
this.state = 16;
this.step12 = 1;
this.limit12 = (int) (_sotrang-1);
this._i = (int) (0) ;
this.state = 22;
if (true) break;

case 9:
this.state = 10;
if (true) break;

// Arms catchState 14 for the page; states 24 and 25 keep it, so a failure in reading, adding or
// reporting a page ends the loop.
case 10:
this.state = 15;
this.catchState = 14;
this.state = 12;
if (true) break;

case 12:
this.state = 15;
this.catchState = 14;
_nativeme = new anywheresoftware.b4j.object.JavaObject();
_nativeme.InitializeContext(processBA);
// The "getBitMapTIFF" prefix becomes the event getbitmaptiff_bitmapready, which the WaitFor below
// listens for; 2000 bounds both sides of the decoded page.
_nativeme.RunMethod("InitializeAsyncGetBitMap",new Object[]{(Object)(_getba()),(Object)("getBitMapTIFF"),(Object)(_pathtiff),(Object)(2000),(Object)(2000),(Object)(_i)});
anywheresoftware.b4a.keywords.Common.WaitFor("getbitmaptiff_bitmapready", processBA, this, null);
// The resume point is set before returning, so the event's values arrive in state 24, with
// result[0] holding readTiff's bitmap.
this.state = 24;
return;
case 24:
this.state = 15;
_bitmaptrave = result[0];
_nativeme = new anywheresoftware.b4j.object.JavaObject();
_nativeme.InitializeContext(processBA);
_nativeme.RunMethod("InitializeAsyncAddImage",new Object[]{(Object)(_getba()),(Object)("AddImage"),_document,(Object)(_bitmaptrave),(Object)(_i)});
// Pages are added one at a time, because the next bitmap is only requested after this event comes
// back.
anywheresoftware.b4a.keywords.Common.WaitFor("addimage_finishedaddbitmap", processBA, this, null);
this.state = 25;
return;
case 25:
this.state = 15;
// result is the {true, _trang} array returned by InitializeAsyncAddImage's callable.
_thanhcong = (Boolean) result[0];
_trang = (Integer) result[1];
// Reports progress as page _trang+1 (the event returns the zero-based _i) of the total sotrang.
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(parent.mostCurrent._main.getObject()),"changlabeltext",(Object)("Converting page "+anywheresoftware.b4a.keywords.Common.NumberToString(_trang+1)+"/"+anywheresoftware.b4a.keywords.Common.NumberToString(_sotrang)));
 if (true) break;

case 14:
// an error on a page ends the loop and finishes the document
this.state = 15;
this.catchState = 0;
this.state = 16;
 if (true) break;

// End of one page: the catch is disarmed and control moves on to the increment.
case 15:
this.state = 23;
this.catchState = 0;
 if (true) break;

case 16:
this.state = 21;
// If closing the document throws, state 20 still leaves the foreground and sends ConvertFinish
// with the same output path, so main is told either way.
this.catchState = 20;
this.state = 18;
if (true) break;

case 18:
this.state = 21;
this.catchState = 20;
_nativeme = new anywheresoftware.b4j.object.JavaObject();
_nativeme.InitializeContext(processBA);
_nativeme.RunMethod("FinishWrite",new Object[]{_document});
parent.mostCurrent._service.StopForeground(_nid);
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(parent.mostCurrent._main.getObject()),"ConvertFinish",(Object)(_pdfout));
 if (true) break;

case 20:
this.state = 21;
this.catchState = 0;
parent.mostCurrent._service.StopForeground(_nid);
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(parent.mostCurrent._main.getObject()),"ConvertFinish",(Object)(_pdfout));
 if (true) break;

case 21:
this.state = -1;
this.catchState = 0;
if (true) break;

case 22:
this.state = 16;
// step12 is always 1 here, so only the first test applies; with _sotrang 3, _i takes 0, 1 and 2,
// then 3 exceeds limit12 2 and state 16 closes the document.
if ((step12 > 0 && _i <= limit12) || (step12 < 0 && _i >= limit12)) this.state = 9;
if (true) break;

case 23:
this.state = 22;
_i = ((int)(0 + _i + step12)) ;
if (true) break;
            }
    } catch (Exception e) {
        // With no armed catch the exception leaves resume; otherwise it is recorded and the loop
        // continues at catchState.
        if (catchState == 0) {
            throw e;
        }
        state = catchState;
        processBA.setLastException(e);
    }
        }
    }
}
/**
 * Title and body are fixed strings, and tapping the notification targets main.
 */
public static anywheresoftware.b4a.objects.NotificationWrapper  _createnotification(String _text) throws Exception{
anywheresoftware.b4a.objects.NotificationWrapper _n = null;
_n = new anywheresoftware.b4a.objects.NotificationWrapper();
_n.Initialize2(_n.IMPORTANCE_LOW);
_n.setIcon("icon");
_n.SetInfoNew(processBA,BA.ObjectToCharSequence("File is converting"),BA.ObjectToCharSequence("Please wait...."),(Object)(mostCurrent._main.getObject()));
return _n;
}
/**
 * getObject's text is "class com.taltalia.convert.tiff.to.pdf.tiffconverter", so the result is
 * this class's static processBA, read by reflection and handed to the async helpers.
 */
public static Object  _getba() throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
// strip the leading "class " from the class name
_jo.InitializeStatic(BA.ObjectToString(getObject()).substring((int) (6)));
return _jo.GetField("processBA");
}
/**
 * Keeps the text after the last "/"; with no slash, lastIndexOf gives -1, so the whole string is
 * kept.
 */
public static String  _getfilename(String _filepath) throws Exception{
return _filepath.substring((int) (_filepath.lastIndexOf("/")+1));
}
/**
 * "scan.page.tif" becomes "scan.page.pdf", "scan" becomes "scan.pdf" and ".tif" becomes ".pdf",
 * since only the last dot is cut.
 */
public static String  _getpdffilename(String _filepath) throws Exception{
String _temp = "";
_temp = _getfilename(_filepath);
int _dot = _temp.lastIndexOf(".");
_temp = (_dot >= 0 ? _temp.substring((int) (0),_dot) : _temp)+".pdf";
return _temp;
}
public static String  _process_globals() throws Exception{
_nid = (int) (1);
_lock = new anywheresoftware.b4a.phone.Phone.PhoneWakeState();
return "";
}
public static String  _service_create() throws Exception{
_lock.PartialLock(processBA);
return "";
}
public static String  _service_destroy() throws Exception{
_lock.ReleasePartialLock();
return "";
}
/**
 * Automatic foreground handling stops here; the conversion ends the foreground itself with
 * StopForeground(_nid).
 */
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
mostCurrent._service.StopAutomaticForeground();
return "";
}
/**
 * Empty handler whose parameters match what state 25 reads from result: a boolean, then the page
 * index.
 */
public static void  _addimage_finishedaddbitmap(boolean _thanhcong,int _trang) throws Exception{
}
public static void  _getbitmaptiff_bitmapready(Object _bitmap) throws Exception{
}
/**
 * Runs addImage on a background thread and raises the event with {true, _trang} when it returns;
 * {false} is the default array passed to runAsync.
 */
public void  InitializeAsyncAddImage(BA _ba,String _event,Document _document,Bitmap _readtiff,int _trang) {
final String _eventname = _event + "_finishedaddbitmap";
BA.runAsync(_ba, this, _eventname, new Object[] {false}, new Callable<Object[]>() {
	public Object[] call() throws Exception {
		addImage(_document,_readtiff,_trang);
		return new Object[] {true,_trang};
	}
});
}
/**
 * The file is opened here, so a path that cannot be written fails before any page is read.
 */
public Document  createPDFForWrite(String _file) throws FileNotFoundException, DocumentException{
Document _document = null;
_document = new Document();
// Strict image sequence: an image that does not fit on the page goes to the next one before any
// later image, so the pages stay in file order.
PdfWriter.getInstance(_document, new FileOutputStream(_file)).setStrictImageSequence(true);
_document.open();
return _document;
}
/**
 * With iText's default A4 page, 595 points wide with 36-point margins, the usable width is 523; a
 * 1250-wide image gets 523/1250*100, about 41.8 percent.
 */
public void  addImage(Document _document,Bitmap _bitmap,int _trang) throws IOException, DocumentException{
ByteArrayOutputStream _stream = null;
Image _rimage = null;
float _scaler = 0f;
_stream = new ByteArrayOutputStream();
_bitmap.compress(Bitmap.CompressFormat.JPEG,100,_stream);
_rimage = Image.getInstance(_stream.toByteArray());
// scale the image to the usable page width
_scaler = (_document.getPageSize().getWidth()-_document.leftMargin()-_document.rightMargin())/_rimage.getWidth()*100f;
_rimage.scalePercent(_scaler);
_document.add(_rimage);
return;
}
/**
 * Closing writes out the PDF and closes its output stream; the Document cannot take more pages
 * afterwards.
 */
public void  FinishWrite(Document _document) throws FileNotFoundException, DocumentException{
_document.close();
return;
}
/**
 * Height comes before width here; the converter passes 2000 for both, so the order does not matter
 * there.
 */
public void  InitializeAsyncGetBitMap(final BA _ba,String _event,final String _pathtiff,final int _height,final int _width,final int _trang) {
final String _eventname = _event + "_bitmapready";
BA.runAsync(_ba, this, _eventname, new Object[] {false}, new Callable<Object[]>() {
	public Object[] call() throws Exception {
		return new Object[] {readTiff(_pathtiff,_height,_width,_trang)};
	}
});
}
/**
 * Raises the _pagecount event on completion, carrying readPageCount's result.
 */
public void  InitializeAsyncGetPageCount(final BA _ba,String _event,final String _pathtiff) {
final String _eventname = _event + "_pagecount";
BA.runAsync(_ba, this, _eventname, new Object[] {false}, new Callable<Object[]>() {
	public Object[] call() throws Exception {
		return new Object[] {readPageCount(_pathtiff)};
	}
});
}
/**
 * Reads only the bounds; outDirectoryCount holds the number of TIFF directories, and each
 * directory is one page.
 */
public int  readPageCount(String _tiffpath) {
java.io.File _file = null;
TiffBitmapFactory.Options _options = null;
int _pagecount = 0;
_file = new java.io.File(_tiffpath);
_pagecount = 0;
_options = new TiffBitmapFactory.Options();
_options.inJustDecodeBounds = true;
TiffBitmapFactory.decodeFile(_file,_options);
_pagecount = _options.outDirectoryCount;
return _pagecount;
}
public Bitmap  readTiff (String _tiffpath,int _reqheight,int _reqwidth,int _trang) {
java.io.File _file = null;
TiffBitmapFactory.Options _options = null;
int _outwidth = 0;
int _outheight = 0;
int _inSampleSize = 0;
Bitmap _chooseBitmap = null;
_file = new java.io.File(_tiffpath);
_options = new TiffBitmapFactory.Options();
// read only the bounds of the zero-based page, no pixels are decoded
_options.inJustDecodeBounds = true;
_options.inDirectoryNumber = _trang;
TiffBitmapFactory.decodeFile(_file,_options);
_outwidth = _options.outWidth;
_outheight = _options.outHeight;
_inSampleSize = 1;
// Sampling only starts when a side exceeds the request. For example, with 5000x5000 and a 2000
// limit, 5000/1 and 5000/2 are over 2000 and 5000/4 is not, so the page decodes at 1250x1250,
// within the request and so within the memory cap below.
// smallest power-of-two sample size that brings both sides within the requested size
while ((_outheight/_inSampleSize)>_reqheight || (_outwidth/_inSampleSize)>_reqwidth) {
_inSampleSize = _inSampleSize*2;
 }
// The second decode reads the pixels at the chosen sample size.
_options.inJustDecodeBounds = false;
_options.inSampleSize = _inSampleSize;
// A 2000x2000 page at four bytes per pixel needs 16,000,000 bytes, which is under this cap.
_options.inAvailableMemory = 20000000L;
_chooseBitmap = TiffBitmapFactory.decodeFile(_file,_options);
return _chooseBitmap;
}
/**
 * Forwards a broadcast by starting the service, carrying the received intent as the
 * b4a_internal_intent extra when it is not null.
 */
public static class tiffconverter_BR extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		BA.LogInfo("** Receiver (tiffconverter) OnReceive **");
		Intent in = new Intent(context, tiffconverter.class);
		if (intent != null)
			in.putExtra("b4a_internal_intent", intent);
		ServiceHelper.StarterHelper.startServiceFromReceiver(context, in, false, BA.class);
	}
}
}
