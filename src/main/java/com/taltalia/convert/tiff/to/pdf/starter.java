// The app's starter service module (missing from the sources), written from its callers in main.
package com.taltalia.convert.tiff.to.pdf;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.BillingClientWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.collections.List;

import com.android.billingclient.api.Purchase;

/**
 * Holds the process-wide billing client, the product id of the ads purchase and the file provider,
 * and runs the service lifecycle that raises service_create, service_start and service_destroy
 * into its subs. _process_globals builds these objects and _service_create initializes them, so
 * create relies on the globals existing first. A completed purchase of the product leaves ads.txt
 * in the internal dir, and _resetads deletes that file again.
 */
public class starter extends  android.app.Service{
	 /**
	  * Set on each create and cleared on destroy, so it is null whenever no instance is alive.
	  */
	 static starter mostCurrent;
	public static BA processBA;
    private ServiceHelper _service;
public static BillingClientWrapper _billing = null;
public static String _ads_sdk_id = "";
public static com.taltalia.convert.tiff.to.pdf.fileprovider _provider = null;

  public static Class<?> getObject() {
		return starter.class;
	}
	@Override
	public void onCreate() {
		super.onCreate();
        mostCurrent = this;
        // processBA is static, so a recreated service reuses it and skips the process-wide setup
        // below.
        if (processBA == null) {
		processBA = new BA(this, null, null, "com.taltalia.convert.tiff.to.pdf", "com.taltalia.convert.tiff.to.pdf.starter");
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "SHELL", false);
		}
            try {
                // Loaded by package name at run time; any failure here stops the service with a
                // RuntimeException.
                Class<?> c = Class.forName(BA.applicationContext.getPackageName() + ".main");
                c.getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        processBA.loadHtSubs(this.getClass());
        ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "com.taltalia.convert.tiff.to.pdf.starter", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        // When this is false, no create event is raised here; the else branch of onStartCommand
        // raises service_create together with the start.
        if (!ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
			
		} else {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (starter) Create ***");
            processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
	}
		@Override
	public void onStart(android.content.Intent intent, int startId) {
		// The old start callback goes through onStartCommand with zero flags and id.
		onStartCommand(intent, 0, 0);
	}
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
    	if (ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
    		public void run() {
    		    handleStart(intent);
    		}}))
    		;
    	else {
    		// Deferred until layout allows; the runnable raises create before start and then
    		// removes its own wait.
    		ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
    			public void run() {
    		        processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (starter) Create **");
                    processBA.raiseEvent(null, "service_create");
					handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
			    }
    		});
    	}
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		return android.app.Service.START_NOT_STICKY;
    }
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (starter) Start **");
    	// With no service_start sub, no event is raised; the sub's parameter count decides whether
    	// an IntentWrapper is built for it.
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
		BA.LogInfo("** Service (starter) Destroy **");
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
public static String  _process_globals() throws Exception{
// Only constructed here; Initialize in _service_create gives it the event prefix "billing".
_billing = new BillingClientWrapper();
// the in-app product that "Remove ads" buys
_ads_sdk_id = "remove_ads";
_provider = new com.taltalia.convert.tiff.to.pdf.fileprovider();
return "";
}
public static String  _service_create() throws Exception{
// The client's events go to subs named billing_..., such as _billing_purchasesupdated below.
_billing.Initialize(processBA,"billing");
_provider._initialize(processBA);
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
public static String  _decrypthongidads(String _s) throws Exception{
// No decoder here: the hidden value is passed on unchanged.
return _s;
}
public static String  _resetads() throws Exception{
// With ads.txt gone, main again treats ads as not removed.
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"ads.txt");
return "";
}
public static String  _billing_purchasesupdated(BillingClientWrapper.BillingResultWrapper _result,List _purchases) throws Exception{
// A failed result ignores the purchase list entirely.
if (_result.getIsSuccess()==false) return "";
// Each purchase is checked; createNewFile does nothing when ads.txt already exists, so duplicate
// purchases leave the same single file.
for (int _i = 0; _i < _purchases.getSize(); _i++) {
// ads.txt in the internal dir is what main reads as "ads removed"
if (((Purchase) _purchases.Get(_i)).getProducts().contains(_ads_sdk_id)) new java.io.File(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"ads.txt").createNewFile();
}
return "";
}
}
