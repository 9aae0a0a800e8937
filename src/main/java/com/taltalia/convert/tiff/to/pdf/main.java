package com.taltalia.convert.tiff.to.pdf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.object.XmlLayoutBuilder;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XCanvas;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.BillingClientWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.TabStripViewPager;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example3.customlistview;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.codemybrainsout.ratingdialog.RatingDialog;
import com.developer.filepicker.controller.DialogSelectionListener;
import com.developer.filepicker.model.DialogProperties;
import com.developer.filepicker.view.FilePickerDialog;
import com.example.B4ANoboButton.B4ANoboButton;
import com.example.B4ASmoothBar.B4ASmoothBar;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Image;
import com.itextpdf.text.pdf.PdfWriter;
import com.jaiselrahman.filepicker.activity.FilePickerActivity;
import com.jaiselrahman.filepicker.config.Configurations;
import com.maximus.id.id;
import com.pendrush.unityads.wrapper.UnityAdsWrap;
import com.thecode.aestheticdialogs.AestheticDialog;
import com.thecode.aestheticdialogs.OnDialogClickListener;
import com.yarolegovich.lovelydialog.LovelyInfoDialog;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;
import com.yarolegovich.lovelydialog.LovelyTextInputDialog;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Callable;

import org.beyka.tiffbitmapfactory.TiffBitmapFactory;

public class main extends AppCompatActivity implements B4AActivity{
	/**
	 * The instance currently in front. It is assigned in onCreate and onResume and set to null in
	 * onPause unless dontPause is set; every static handler dereferences it, so they rely on an
	 * instance being current when an event arrives.
	 */
	public static main mostCurrent;
	/**
	 * Set once WaitForLayout has seen a measured layout; onCreate resets it to false so each new
	 * instance waits for its own first layout before afterFirstLayout runs.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of this process has been raised; its value is passed to
	 * the handler as FirstTime and then cleared.
	 */
	static boolean isFirst = true;
    /**
     * Guards initializeProcessGlobals so the _process_globals routines of this and the other
     * modules run once per process, even though the activity may be created many times.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Shared by every instance for the life of the process and created only on the first onCreate.
	 * Events, hooks and activity results all go through it, including those raised from background
	 * tasks.
	 */
	public static BA processBA;
	/**
	 * Per-instance BA built in afterFirstLayout. It is null between onCreate and the first layout
	 * pass, and onResume relies on that to avoid posting a resume before create has finished.
	 */
	BA activityBA;
	ActivityWrapper _activity;
	java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to the last instance paused without finishing; a later onCreate finishes it
     * so only one main stays alive, and being weak it does not keep that activity reachable.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but neither marks the process paused nor
     * clears mostCurrent.
     */
    public static boolean dontPause;
    /**
     * Cached result of subExists("activity_keypress"); null means not looked up yet, so the lookup
     * happens on the first key press only. onKeyUpSubExist works the same way for activity_keyup.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    
/**
 * On the first creation in a process this builds processBA and records the display density; on
 * later ones it finishes the previous instance. Either way it installs an empty BALayout and
 * starts WaitForLayout, because the B4A side runs only after the layout has a real size.
 */
@Override
public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Assigned before anything else so WaitForLayout and afterFirstLayout, which both compare
        // against mostCurrent, treat this instance as the live one.
        mostCurrent = this;
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "com.taltalia.convert.tiff.to.pdf", "com.taltalia.convert.tiff.to.pdf.main");
            processBA.loadHtSubs(this.getClass());
            // The density is stored on BALayout so dip values are scaled for this screen; for
            // example a density of 2.75 turns 50dip into 137.5 pixels before rounding.
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			// The check against this keeps a new instance from finishing itself; only a different,
			// earlier instance is closed.
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        // The process counts as paused from here until afterFirstLayout or a ResumeMessage clears
        // the flag.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		
        // Drops the weak link to the old instance's BA; afterFirstLayout installs the one for this
        // instance.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The starter helper decides when layout polling begins: when it returns true the first
        // poll is posted here after 5 ms, when it returns false nothing is posted from this
        // method.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms on the main handler until the layout has a non-zero width, then writes the
	 * measured size into the layout params and runs afterFirstLayout once for the current
	 * instance. It stops without doing anything when that work is already done or no instance is
	 * current.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
            if (mostCurrent == null)
                return;
            
			// A width of 0 means Android has not measured the view yet, so the check is re-posted
			// instead of blocking the main thread.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds activityBA and the ActivityWrapper, then raises events in the order the handlers
	 * need: process globals, per-activity globals, activity_create, then activity_resume. It
	 * returns early at either identity check if another instance has become current meanwhile.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.taltalia.convert.tiff.to.pdf", "com.taltalia.convert.tiff.to.pdf.main");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts the view id counter so views created for this instance are numbered from zero
        // again.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode extra SHELL and CREATE events are raised and the activity wrapper is
        // rebuilt before the normal path continues; SHELL is raised only on the first creation.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.taltalia.convert.tiff.to.pdf.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Both globals steps must come before activity_create, since _activity_create reads _d,
        // _pnltabstrip and the other view fields that _globals creates.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create starts a resumable sub that may return at its first WaitFor; a newer
		// instance may be current by then, and in that case this one raises no resume.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is looked up by reflection and only on API 11 or later; calling it
        // makes Android run onCreateOptionsMenu again, so items added during activity_create
        // appear.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
	/**
	 * Collects menu items added from the B4A side; they become real Android menu entries only when
	 * onCreateOptionsMenu runs.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * Enables the action bar home button only when an activity_actionbarhomeclick handler exists,
	 * lets a registered hook take over the whole menu, and otherwise adds one MenuItem per
	 * collected B4AMenuItem. Returning false when nothing was collected tells Android to show no
	 * menu.
	 */
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    // Items flagged addToBar are shown as action buttons when there is room; the
                    // others stay in the overflow menu.
                    if (bmi.addToBar) {
					    android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Each item raises "<event name in lower case>_click" with its title as sender, so an
			// item whose event name is Save calls save_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		
		return true;
	}	 
 /**
  * The home button raises activity_actionbarhomeclick and consumes the click; any other item gets
  * the default handling.
  */
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
/**
 * The hook sees the menu before each display, and the method always returns true so the menu is
 * shown.
 */
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    /**
     * activity_windowfocuschanged is raised only when such a handler exists, with the new focus
     * state as its argument.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Carries the lower-cased event name chosen when its menu item was created.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return main.class;
	}
    /**
     * Raises activity_keypress and reads the answer: null or true means the handler consumed the
     * key, false on the back key finishes the activity, and false on any other key lets Android
     * handle it.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;
        public void run() {
            runDirectly(kc);
        }
        public boolean runDirectly(int keyCode) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            // A null result counts as consumed, exactly like true.
            if (res == null || res == true)
                return true;
            else if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
                finish();
                return true;
            }
            return false;
        }
    }
    /**
     * A hook may consume the key first. With an activity_keypress handler present, the back key on
     * API 18 and later is answered true at once and the handler runs later in a posted Runnable;
     * other keys run the handler synchronously and reach the default handling only when it returns
     * false.
     */
    @Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == android.view.KeyEvent.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hkd = new HandleKeyDelayed();
				hkd.kc = keyCode;
				BA.handler.post(hkd);
				return true;
			}
			else {
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Same pattern for key release: a null or true result from activity_keyup consumes the event,
	 * false leaves it to Android.
	 */
	@Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
    /**
     * setIntent makes a later getIntent return this new intent instead of the one that started the
     * activity.
     */
    @Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * Does nothing while create is still pending (_activity null) or when this is no longer the
     * current instance. Otherwise it dismisses open message boxes, raises activity_pause with
     * UserClosed taken from isFinishing, and marks the process paused unless dontPause is set.
     */
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (main) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // Clearing mostCurrent is what makes a queued ResumeMessage and a pending WaitForLayout
        // stop acting for this instance.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance left alive in the background is remembered so the next onCreate can finish
        // it; one that is finishing is not.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	/**
	 * Forgets the previous instance so a later onCreate has nothing to finish.
	 */
	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    /**
     * Makes this the current instance again; activity_resume itself is raised from a posted
     * ResumeMessage, and only once create has completed.
     */
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Posted from onResume. When it runs it acts only if the activity it was built for is still
     * current, then clears the paused flag and raises activity_resume; the weak reference keeps a
     * queued message from holding a destroyed activity.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
		    if (mostCurrent != null)
		        processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	/**
	 * processBA hands the result to the callback registered for this request, which is how
	 * _startactivityforresult receives its ion_event; hooks see only the request and result codes,
	 * not the data intent.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * The globals event runs _globals, which gives this instance fresh wrappers for every view
	 * field.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * grantResults[i] belongs to permissions[i]; each pair becomes the (name, granted) arguments
     * that _activity_permissionresult receives.
     */
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            // Each permission is raised as its own event.
            Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }
    /**
     * Visible here means only that an instance is current; with a single activity, mostCurrent
     * alone decides.
     */
    public static boolean isAnyActivityVisible() {
        boolean vis = false;
        vis = vis | (main.mostCurrent != null);
        return vis;
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public static String _bucket = "";
/**
 * Folder name below the external root that holds converted PDFs on API levels below 29; from 29 on
 * the internal directory is used instead.
 */
public static String _folder_save = "";
/**
 * Not used as-is: _fetch_data_online passes it through starter._decrypthongidads and appends the
 * config file name to the result.
 */
public static String _taltalia_config_url = "";
/**
 * Default set in _process_globals; replaced by the eighth line of the remote config when that
 * download and parse succeed.
 */
public static String _idbanneradmob = "";
public static String _idunityads = "";
/**
 * Holds the IOnActivityResult proxy made in _startactivityforresult; its results arrive as the
 * ion_event event.
 */
public static Object _ion = null;
/**
 * Path of the TIFF currently loaded; set by _opentifffile and passed to the converter when the
 * convert button is pressed.
 */
public static String _pathtiff = "";
public static RuntimePermissions _rp = null;
/**
 * Pixel size of the adaptive AdMob banner; its Height is reserved at the bottom of the tab panel
 * in activity_create whichever banner network is used.
 */
public static _adsize _sizebannerads = null;
/**
 * Chooses the banner network: true uses the AdMob view, false the Unity Ads view. It starts false
 * and may be switched by the remote config before the banner is built.
 */
public static boolean _useadmob = false;
public static B4XViewWrapper.XUI _xui = null;
/**
 * Double-tap helper; the back key is routed to it from _activity_keypress.
 */
public doubletaptoclose _d = null;
public UnityAdsWrap _unityadsbanner = null;
public AdViewWrapper _bannerad = null;
public UnityAdsWrap.UnityAdsInterstitialWrap _unityadsinterstitial = null;
public B4ASmoothBar _b4asmoothbar1 = null;
public PanelWrapper _pnltabstrip = null;
public TabStripViewPager _tabmaincontent = null;
public ImageViewWrapper _img_aboutapp = null;
public LabelWrapper _lblinfoversion = null;
public ButtonWrapper _btn_viewmoreapps = null;
public ButtonWrapper _btn_ratingapp = null;
public ButtonWrapper _btn_viewpolicy = null;
public ButtonWrapper _btn_shareapp = null;
public B4ANoboButton _nobobuttonopen = null;
public ButtonWrapper _btn_removeads = null;
public ButtonWrapper _btn_reset = null;
/**
 * Shows the state of the loaded file; its Tag carries the page count that _cmd_convertclick passes
 * to the converter.
 */
public LabelWrapper _lblstatusfile = null;
public B4ANoboButton _cmd_convert = null;
/**
 * Lists converted PDFs; each row's value is a _fileandtime, and the list view's Tag holds the name
 * of a file awaiting delete confirmation.
 */
public customlistview _clv_converted = null;
public starter _starter = null;
public tiffconverter _tiffconverter = null;
public httputils2service _httputils2service = null;

/**
 * Runs the startup sequence as a resumable sub; this method returns as soon as the sub reaches its
 * first WaitFor.
 */
public static void  _activity_create(boolean _firsttime) throws Exception{
ResumableSub_Activity_Create rsub = new ResumableSub_Activity_Create(null,_firsttime);
rsub.resume(processBA, null);
}
/**
 * Startup state machine. parent is null because the caller passes null, yet parent.mostCurrent and
 * the other parent fields still work since they are static and Java resolves them through the
 * type. In every resume loop "if (true) break" leaves the switch so the while loop dispatches the
 * next state, and a return after WaitFor suspends until the awaited event calls resume again.
 */
public static class ResumableSub_Activity_Create extends BA.ResumableSub {
public ResumableSub_Activity_Create(com.taltalia.convert.tiff.to.pdf.main parent,boolean _firsttime) {
this.parent = parent;
this._firsttime = _firsttime;
}
com.taltalia.convert.tiff.to.pdf.main parent;
boolean _firsttime;
XmlLayoutBuilder _xml = null;
List _dstab = null;
Phone _ph = null;
String _thanhcong = "";
JavaObject _na = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// The main layout is loaded before any view field is used, because loading it binds the wrappers
// that _globals created.
parent.mostCurrent._activity.LoadLayout("Layout",mostCurrent.activityBA);
parent.mostCurrent._d._initialize(processBA,"Tap again to exit");
parent._sizebannerads = _getadaptiveadsize();
// The tab panel sits under the tab bar and stops above the banner. For example a 1920 px tall
// screen with a 150 px bar and a 168 px banner gives top 150 and height 1920 − 150 − 168 = 1602.
parent.mostCurrent._pnltabstrip.SetLayout((int) (0),parent.mostCurrent._b4asmoothbar1.getHeight(),Common.PerXToCurrent(100,mostCurrent.activityBA),(int) (Common.PerYToCurrent(100,mostCurrent.activityBA)-parent.mostCurrent._b4asmoothbar1.getHeight()-parent._sizebannerads.Height));
parent.mostCurrent._pnltabstrip.LoadLayout("frm_tabmaincontent",mostCurrent.activityBA);
// The three pager pages are added in the same order as the three tab entries below, because tab
// index and page index are passed across unchanged in both directions.
parent.mostCurrent._tabmaincontent.LoadLayout("frm_one",BA.ObjectToCharSequence("Form 1"));
parent.mostCurrent._tabmaincontent.LoadLayout("frm_two",BA.ObjectToCharSequence("Form 2"));
parent.mostCurrent._tabmaincontent.LoadLayout("frm_three",BA.ObjectToCharSequence("Form 3"));
_initnobobutton();
// The interstitial is prepared for every user here; _showfullads later shows it and loads the next
// one.
parent.mostCurrent._unityadsinterstitial.InitializeInterstitial(mostCurrent.activityBA,"InterstitialAds",parent._idunityads,Common.False,"interstitial_1");
parent.mostCurrent._b4asmoothbar1.setListener();
_tongmau0();
_xml = new XmlLayoutBuilder();
_dstab = new List();
_dstab.Initialize();
// Each tab is a map holding the drawable resource id under "icon" and the caption under "title".
_dstab.Add((Object)(Common.createMap(new Object[]{(Object)("icon"),(Object)(_xml.GetResourceId("drawable","ic_home_white_24dp")),(Object)("title"),(Object)("Home")}).getObject()));
_dstab.Add((Object)(Common.createMap(new Object[]{(Object)("icon"),(Object)(_xml.GetResourceId("drawable","ic_pdffile")),(Object)("title"),(Object)("PDF Files")}).getObject()));
_dstab.Add((Object)(Common.createMap(new Object[]{(Object)("icon"),(Object)(_xml.GetResourceId("drawable","ic_settings_white_24dp")),(Object)("title"),(Object)("Settings")}).getObject()));
_load_appinfo();
parent.mostCurrent._b4asmoothbar1.addTab(_dstab);
_ph = new Phone();
if (true) break;

case 1:
this.state = 12;
// The API level decides the storage model: from 29 no legacy permission is requested and PDFs live
// in the internal directory; below it WRITE_EXTERNAL_STORAGE is needed for the folder under the
// external root.
if (_ph.getSdkVersion()>=29) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 12;
Common.LogImpl("6524344","Phien ban android 10 tro len",0);
if (true) break;

case 5:
this.state = 6;
if (true) break;

case 6:
this.state = 11;
// Without the permission the explanation dialog is shown; the actual request happens after the
// user confirms, and the answer returns through _activity_permissionresult.
if (parent._rp.Check("android.permission.WRITE_EXTERNAL_STORAGE")==Common.False) { 
this.state = 8;
}else {
this.state = 10;
}if (true) break;

case 8:
this.state = 11;
_display_request_persmission();
if (true) break;

case 10:
this.state = 11;
// With the permission already granted the save folder is created right away.
Common.File.MakeDir(Common.File.getDirRootExternal(),parent._folder_save);
Common.LogImpl("6524353","Da duoc cap quyen ?",0);
if (true) break;

case 11:
this.state = 12;
if (true) break;

case 12:
this.state = 13;
// The remote config is fetched before the banner is set up because it can change _useadmob and
// _idbanneradmob; the progress dialog covers the wait.
Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("Loading..."));
Common.WaitFor("complete", processBA, this, _fetch_data_online());
this.state = 36;
return;
case 36:
this.state = 13;
// The returned status ("OK", "ERROR" or null) is stored, and startup continues the same way
// whichever it is.
_thanhcong = (String) result[0];
Common.ProgressDialogHide();
if (true) break;

case 13:
this.state = 18;
if (parent._useadmob) { 
this.state = 15;
}else {
this.state = 17;
}if (true) break;

case 15:
this.state = 18;
// The AdMob view gets the native AdSize from _getadaptiveadsize so it matches the space reserved
// below the tabs.
parent.mostCurrent._bannerad.Initialize2(mostCurrent.activityBA,"BannerAd",parent._idbanneradmob,parent._sizebannerads.Native);
if (true) break;

case 17:
this.state = 18;
parent.mostCurrent._unityadsbanner.InitializeBanner(mostCurrent.activityBA,"BannerAd",parent._idunityads,Common.False,"banner");
if (true) break;

case 18:
this.state = 35;
if (parent._useadmob) { 
this.state = 20;
}else {
this.state = 28;
}if (true) break;

case 20:
this.state = 21;
// The AdMob banner starts at x = 0 with its computed width, and its top edge sits its own height
// above the bottom of the screen.
parent.mostCurrent._activity.AddView((View)(parent.mostCurrent._bannerad.getObject()),(int) (0),(int) (Common.PerYToCurrent(100,mostCurrent.activityBA)-parent._sizebannerads.Height),parent._sizebannerads.Width,parent._sizebannerads.Height);
if (true) break;

case 21:
this.state = 26;
// An ads.txt file in the internal directory marks ads as removed: the banner view is still added
// but never loaded, and _updateadsstate hides it on each resume.
if (Common.File.Exists(Common.File.getDirInternal(),"ads.txt")==Common.False) { 
this.state = 23;
}if (true) break;

case 23:
this.state = 26;
parent.mostCurrent._bannerad.LoadAd();
if (true) break;

case 26:
this.state = 35;
if (true) break;

case 28:
this.state = 29;
// centre the 320dip wide banner horizontally at the bottom of the screen
parent.mostCurrent._activity.AddView((View)(parent.mostCurrent._unityadsbanner.getObject()),(int) ((Common.PerXToCurrent(100,mostCurrent.activityBA))/(double)2-Common.DipToCurrent((int) (160))),(int) (Common.PerYToCurrent(100,mostCurrent.activityBA)-Common.DipToCurrent(50)),Common.DipToCurrent((int) (320)),Common.DipToCurrent((int) (50)));
if (true) break;

case 29:
this.state = 34;
if (Common.File.Exists(Common.File.getDirInternal(),"ads.txt")==Common.False) { 
this.state = 31;
}if (true) break;

case 31:
this.state = 34;
parent.mostCurrent._unityadsbanner.LoadBanner();
if (true) break;

case 34:
this.state = 35;
if (true) break;

case 35:
this.state = -1;
// StartupRating is called by name on this activity through a context JavaObject; it is the rating
// dialog variant with session(3).
_na = new JavaObject();
_na.InitializeContext(processBA);
_na.RunMethod("StartupRating",(Object[])(Common.Null));
if (true) break;

            }
        }
    }
}
/**
 * The back key goes to the double-tap helper and is always reported as handled, so
 * HandleKeyDelayed never finishes the activity on its own; every other key returns false and gets
 * Android's default handling.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==Common.KeyCodes.KEYCODE_BACK) { 
mostCurrent._d._taptoclose();
return Common.True;
}
return Common.False;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Only the storage permission is handled. A refusal shows the explanation dialog again, whose OK
 * button requests the permission again, so each refusal leads back to the same request; a grant
 * creates the save folder.
 */
public static String  _activity_permissionresult(String _permission,boolean _result) throws Exception{
if ((_permission).equals("android.permission.WRITE_EXTERNAL_STORAGE")) { 
if ((_result)==Common.False) { 
_display_request_persmission();
 }else {
Common.LogImpl("6655365","Allow to save file  OK",0);
Common.File.MakeDir(Common.File.getDirRootExternal(),_folder_save);
 };
}
return "";
}
/**
 * Each resume re-checks the ads.txt marker so the banners follow its current state whenever the
 * screen returns.
 */
public static String  _activity_resume() throws Exception{
_updateadsstate();
return "";
}
/**
 * A tab tap scrolls the pager to the same index with animation.
 */
public static String  _b4asmoothbar1_tabselected(int _intindex) throws Exception{
mostCurrent._tabmaincontent.ScrollTo(_intindex,Common.True);
return "";
}
public static void  _billing_connected(BillingClientWrapper.BillingResultWrapper _result) throws Exception{
}
public static void  _billing_skuquerycompleted(BillingClientWrapper.BillingResultWrapper _result,List _productdetails) throws Exception{
}
/**
 * Shows the rating dialog through the RatingDialog instance method.
 */
public static String  _btn_ratingapp_click() throws Exception{
JavaObject _ba = null;
_ba = new JavaObject();
_ba.InitializeContext(processBA);
_ba.RunMethod("RatingDialog",(Object[])(Common.Null));
return "";
}
/**
 * Starts the ad-removal purchase flow as a resumable sub.
 */
public static void  _btn_removeads_click() throws Exception{
ResumableSub_btn_removeads_Click rsub = new ResumableSub_btn_removeads_Click(null);
rsub.resume(processBA, null);
}
/**
 * Connects the billing client held by the starter module if needed, queries the one in-app product
 * whose id is starter._ads_sdk_id, and launches the purchase screen. Every failure, including a
 * failed launch, ends at the same error toast; only a successful launch returns without it.
 */
public static class ResumableSub_btn_removeads_Click extends BA.ResumableSub {
public ResumableSub_btn_removeads_Click(com.taltalia.convert.tiff.to.pdf.main parent) {
this.parent = parent;
}
com.taltalia.convert.tiff.to.pdf.main parent;
BillingClientWrapper.BillingResultWrapper _result = null;
Object _sf = null;
List _skudetails = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
Common.WaitFor("billing_connected", processBA, this, parent.mostCurrent._starter._billing.ConnectIfNeeded(processBA));
this.state = 15;
return;
case 15:
this.state = 1;
_result = (BillingClientWrapper.BillingResultWrapper) result[0];
if (true) break;

case 1:
this.state = 14;
if (_result.getIsSuccess()) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
_sf = parent.mostCurrent._starter._billing.QuerySkuDetails(processBA,"inapp",Common.ArrayToList(new Object[]{(Object)(parent.mostCurrent._starter._ads_sdk_id)}));
Common.WaitFor("billing_skuquerycompleted", processBA, this, _sf);
this.state = 16;
return;
case 16:
this.state = 4;
_result = (BillingClientWrapper.BillingResultWrapper) result[0];
_skudetails = (List) result[1];
if (true) break;

case 4:
this.state = 13;
// Exactly one product must come back; zero or several results are treated as an error.
if (_result.getIsSuccess() && _skudetails.getSize()==1) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
// The product details are wrapped and sent with an empty offer token; the result tells only
// whether the purchase screen was launched, not whether anything was bought.
_result = _launchbillingflow(parent.mostCurrent._starter._billing,(BillingClientWrapper.SkuDetailsWrapper) AbsObjectWrapper.ConvertToWrapper(new BillingClientWrapper.SkuDetailsWrapper(), (ProductDetails)(_skudetails.Get((int) (0)))),"");
if (true) break;

case 7:
this.state = 12;
if (_result.getIsSuccess()) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 12;
return;

case 12:
this.state = 13;
if (true) break;

case 13:
this.state = 14;
if (true) break;

case 14:
this.state = -1;
Common.ToastMessageShow(BA.ObjectToCharSequence("Error starting billing process"),Common.True);
if (true) break;

            }
        }
    }
}
/**
 * Calls ResetAds in the starter module by name.
 */
public static String  _btn_reset_click() throws Exception{
Common.CallSubNew(processBA,(Object)(mostCurrent._starter.getObject()),"ResetAds");
return "";
}
/**
 * Builds an ACTION_SEND text share with the app label and a Play Store link made from the package
 * name, shown through a chooser titled "Share app:".
 */
public static String  _btn_shareapp_click() throws Exception{
IntentWrapper _i = null;
_i = new IntentWrapper();
_i.Initialize(_i.ACTION_SEND,"");
_i.SetType("text/plain");
_i.PutExtra("android.intent.extra.TEXT",(Object)(Common.Application.getLabelName()+" is very good app. You can download it from Google Play here : https://play.google.com/store/apps/details?id="+Common.Application.getPackageName()));
_i.WrapAsIntentChooser("Share app:");
Common.StartActivity(processBA,(Object)(_i.getObject()));
return "";
}
/**
 * The tag "moreapp" makes the dialog's OK button raise moreapp_click, which _moreapp_click
 * handles.
 */
public static String  _btn_viewmoreapps_click() throws Exception{
JavaObject _na = null;
_na = new JavaObject();
_na.InitializeContext(processBA);
_na.RunMethod("LovelyStandardDialog",new Object[]{(Object)("moreapp"),(Object)("Thank you for your using. If you want to view more our app, you can view it on Google Play!"),(Object)("View more my our apps"),(Object)("More apps"),_fontawesometobitmap(BA.ObjectToString(Common.Chr((int) (0xf022))),(float) (30)).getObject(),(Object)(Common.Colors.RGB((int) (58),(int) (92),(int) (255))),(Object)(Common.Colors.White)});
return "";
}
/**
 * The tag "viewpolicy" makes OK raise viewpolicy_click, which opens the policy page in a browser.
 */
public static String  _btn_viewpolicy_click() throws Exception{
JavaObject _na = null;
_na = new JavaObject();
_na.InitializeContext(processBA);
_na.RunMethod("LovelyStandardDialog",new Object[]{(Object)("viewpolicy"),(Object)("Your privacy is important to View so we’ve developed a Privacy Policy that covers how we collect, use, disclose, transfer and store your personal information"),(Object)("Our Privacy Policy"),(Object)("Privacy Policy"),_fontawesometobitmap(BA.ObjectToString(Common.Chr((int) (0xf21b))),(float) (30)).getObject(),(Object)(Common.Colors.RGB((int) (0),(int) (142),(int) (48))),(Object)(Common.Colors.White)});
return "";
}
public static void  _cc_result(boolean _success,String _dir,String _filename) throws Exception{
}
/**
 * Replaces the status label text with the given message.
 */
public static String  _changlabeltext(String _mess) throws Exception{
mostCurrent._lblstatusfile.setText(BA.ObjectToCharSequence(_mess));
return "";
}
/**
 * Opens the per-file action menu for the tapped PDF as a resumable sub.
 */
public static void  _clv_converted_itemclick(int _index,Object _value) throws Exception{
ResumableSub_clv_converted_ItemClick rsub = new ResumableSub_clv_converted_ItemClick(null,_index,_value);
rsub.resume(processBA, null);
}
/**
 * _m is the chosen position in the Open / Share / Delete / Save File list: 0 opens, 1 shares, 2
 * asks before deleting, 3 copies the file to a document the user picks. The checks run in the
 * order 3, 2, 0, 1, at most one can match, and any other value does nothing.
 */
public static class ResumableSub_clv_converted_ItemClick extends BA.ResumableSub {
public ResumableSub_clv_converted_ItemClick(com.taltalia.convert.tiff.to.pdf.main parent,int _index,Object _value) {
this.parent = parent;
this._index = _index;
this._value = _value;
}
com.taltalia.convert.tiff.to.pdf.main parent;
int _index;
Object _value;
main._fileandtime _fs = null;
List _r = null;
id _x = null;
int _m = 0;
Phone _ph = null;
boolean _success = false;
JavaObject _na = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_fs = new main._fileandtime();
// The row value is the _fileandtime stored when _readconvertedfiles added the row, so Name is a
// bare file name without a directory.
_fs = (main._fileandtime)(_value);
_r = new List();
_r.Initialize();
_r.AddAll(Common.ArrayToList(new String[]{"Open","Share","Delete","Save File..."}));
_x = new id();
_m = 0;
// _m receives the value returned by _x.InputList1 for the list _r and the file name; the states
// below read it as an index into _r.
_m = _x.InputList1(_r,_fs.Name,mostCurrent.activityBA);
if (true) break;

case 1:
this.state = 10;
if (_m==3) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
_ph = new Phone();
if (true) break;

case 4:
this.state = 9;
if (_ph.getSdkVersion()>=29) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 9;
// Saving reads from the same directory the list was built from: the internal directory on API 29
// and later, the external save folder below that.
Common.WaitFor("complete", processBA, this, _saveas(Common.File.OpenInput(Common.File.getDirInternal(),_fs.Name),"application/octet-stream",_fs.Name));
this.state = 20;
return;
case 20:
this.state = 9;
_success = (Boolean) result[0];
if (true) break;

case 8:
this.state = 9;
Common.WaitFor("complete", processBA, this, _saveas(Common.File.OpenInput(Common.File.getDirRootExternal()+"/"+parent._folder_save,_fs.Name),"application/octet-stream",_fs.Name));
this.state = 21;
return;
case 21:
this.state = 9;
_success = (Boolean) result[0];
if (true) break;

case 9:
this.state = 10;
// _success is only logged; the user sees no message for a cancelled or failed save.
Common.LogImpl("62949147","File saved successfully? "+BA.ObjectToString(_success),0);
if (true) break;

case 10:
this.state = 13;
if (_m==2) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
// The name is parked in the list view's Tag because the confirm callback, _deletepdf_click, takes
// no arguments and reads it from there.
parent.mostCurrent._clv_converted._asview().setTag((Object)(_fs.Name));
_na = new JavaObject();
_na.InitializeContext(processBA);
// Tag "deletepdf" routes the OK button to _deletepdf_click; the negative button just closes the
// dialog and nothing is deleted.
_na.RunMethod("LovelyStandardDialog",new Object[]{(Object)("deletepdf"),(Object)("This will delete your PDF from phone!"),(Object)("Do you want to delete ?"),(Object)("Confirm Delete?"),_fontawesometobitmap(BA.ObjectToString(Common.Chr((int) (0xf00d))),(float) (30)).getObject(),(Object)(Common.Colors.RGB((int) (247),(int) (73),(int) (84))),(Object)(Common.Colors.White)});
if (true) break;

case 13:
this.state = 16;
if (_m==0) { 
this.state = 15;
}if (true) break;

case 15:
this.state = 16;
// Open (false) and share (true) go through the same routine, which first copies the file into the
// provider's shared folder.
parent._openorshare(_fs.Name,Common.False);
if (true) break;

case 16:
this.state = 19;
if (_m==1) { 
this.state = 18;
}if (true) break;

case 18:
this.state = 19;
parent._openorshare(_fs.Name,Common.True);
if (true) break;

case 19:
this.state = -1;
if (true) break;

            }
        }
    }
}
/**
 * Queues ConvertFileHere in the tiffconverter module with the TIFF path and the page count held in
 * the status label's Tag, which _getpagecounttiff_pagecount set.
 */
public static String  _cmd_convertclick() throws Exception{
Common.CallSubDelayed3(processBA,(Object)(mostCurrent._tiffconverter.getObject()),"ConvertFileHere",(Object)(_pathtiff),(Object)(mostCurrent._lblstatusfile.getTag()));
return "";
}
public static void  _complete(String _ok) throws Exception{
}
/**
 * Resets the screen after a conversion: hides convert, clears the status, shows the success
 * dialogs and switches to tab 1, the PDF list.
 */
public static String  _convertfinish(String _pdfpath) throws Exception{
mostCurrent._cmd_convert.setVisible(Common.False);
mostCurrent._lblstatusfile.setText(BA.ObjectToCharSequence(""));
_successfulltoast();
_b4asmoothbar1_tabselected((int) (1));
return "";
}
/**
 * Deletes the file whose name _clv_converted_itemclick parked in the list view's Tag, from the
 * directory chosen by API level, and then rebuilds the list.
 */
public static String  _deletepdf_click() throws Exception{
Phone _ph = null;
_ph = new Phone();
if (_ph.getSdkVersion()>=29) { 
Common.File.Delete(Common.File.getDirInternal(),BA.ObjectToString(mostCurrent._clv_converted._asview().getTag()));
 }else {
Common.File.Delete(Common.File.getDirRootExternal()+"/"+_folder_save,BA.ObjectToString(mostCurrent._clv_converted._asview().getTag()));
 };
Common.LogImpl("63014665","Xoa file o day va cap nhat lai",0);
_readconvertedfiles();
return "";
}
/**
 * Shows the permission explanation and requests the permission once the user confirms.
 */
public static void  _display_request_persmission() throws Exception{
ResumableSub_Display_Request_Persmission rsub = new ResumableSub_Display_Request_Persmission(null);
rsub.resume(processBA, null);
}
/**
 * The dialog offers only an OK button; its click raises requestruntime_click, which resumes this
 * sub, and CheckAndRequest then asks Android for the permission.
 */
public static class ResumableSub_Display_Request_Persmission extends BA.ResumableSub {
public ResumableSub_Display_Request_Persmission(com.taltalia.convert.tiff.to.pdf.main parent) {
this.parent = parent;
}
com.taltalia.convert.tiff.to.pdf.main parent;
JavaObject _na = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_na = new JavaObject();
_na.InitializeContext(processBA);
_na.RunMethod("LovelyStandardDialogPermission",new Object[]{(Object)("requestruntime"),(Object)("App need read files on your phone, so please allow to continue!"),(Object)("Allow to read files on your phone"),(Object)("Allow Permission"),_fontawesometobitmap(BA.ObjectToString(Common.Chr((int) (0xf10b))),(float) (30)).getObject(),(Object)(Common.Colors.RGB((int) (246),(int) (43),(int) (43))),(Object)(Common.Colors.White)});
Common.WaitFor("requestruntime_click", processBA, this, null);
return;
case 1:
this.state = -1;
parent._rp.CheckAndRequest(processBA,"android.permission.WRITE_EXTERNAL_STORAGE");
if (true) break;

            }
        }
    }
}
/**
 * Shows the fixed-content FlatDialog by name on the current instance.
 */
public static String  _emotiondialog() throws Exception{
JavaObject _na = null;
_na = new JavaObject();
_na.InitializeContext(processBA);
_na.RunMethod("FlatDialog",(Object[])(Common.Null));
return "";
}
/**
 * Shows FlatDialogError by name, the dialog telling the user no file was selected.
 */
public static String  _errornotopenfile() throws Exception{
JavaObject _na = null;
_na = new JavaObject();
_na.InitializeContext(processBA);
_na.RunMethod("FlatDialogError",(Object[])(Common.Null));
return "";
}
/**
 * Starts the download and returns a wrapper at once, so a caller can wait for its "complete" event
 * and receive the status string.
 */
public static Common.ResumableSubWrapper  _fetch_data_online() throws Exception{
ResumableSub_fetch_data_online rsub = new ResumableSub_fetch_data_online(null);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Downloads the remote config text, reads eight settings from it, then may show an update prompt
 * and an app promotion. It returns "OK" after both optional prompts, "ERROR" when reading the
 * settings or showing a prompt throws, "ERROR" with a toast when anything before that throws, and
 * null when the download reports failure.
 */
public static class ResumableSub_fetch_data_online extends BA.ResumableSub {
public ResumableSub_fetch_data_online(com.taltalia.convert.tiff.to.pdf.main parent) {
this.parent = parent;
}
com.taltalia.convert.tiff.to.pdf.main parent;
httpjob _j = null;
String _htmlinput = "";
boolean _hasnewversion = false;
String _noticetoupdate = "";
String _idtoupdate = "";
String _hasapptoads = "";
String _noticetoads = "";
String _idapptoads = "";
int _result = 0;
IntentWrapper _market = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
{
Common.ReturnFromResumableSub(this,null);return;}
case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 43;
// catchState names the state to resume at if code in the try block throws; here any throw before
// parsing starts resumes at state 42.
this.catchState = 42;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 42;
_j = new httpjob();
_j._initialize(processBA,"",main.getObject());
// The timeout is 300000 ms, five minutes.
_j._getrequest().setTimeout((int) (300000));
// The URL is the string starter._decrypthongidads returns for _taltalia_config_url, followed by
// the fixed config file name.
_j._download(parent.mostCurrent._starter._decrypthongidads(_taltalia_config_url)+"com.taltalia.convert.tiff.to.pdf-v-8.txt");
Common.WaitFor("jobdone", processBA, this, (Object)(_j));
this.state = 44;
return;
case 44:
this.state = 4;
_j = (httpjob) result[0];
if (true) break;

case 4:
this.state = 40;
// A failed download skips parsing and every prompt; the sub ends through state 43 and returns
// null.
if (_j._success) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
this.state = 39;
this.catchState = 38;
this.state = 9;
if (true) break;

case 9:
this.state = 10;
this.catchState = 38;
// The text is split on CRLF once per field; each line must start with its key, which is removed
// before trimming. For example "useadmob: true" yields "true", which ObjectToBoolean turns into
// true. A file with fewer than eight lines throws on the missing index and the handler at state 38
// returns "ERROR".
_htmlinput = _j._getstring();
_hasnewversion = Common.False;
_noticetoupdate = "";
_idtoupdate = "";
_hasapptoads = "";
_noticetoads = "";
_idapptoads = "";
// the config file holds one "key:value" entry per line in a fixed order
_hasnewversion = BA.ObjectToBoolean(Common.Regex.Split(Common.CRLF,_htmlinput)[(int) (0)].replace("hasnewversion:","").trim());
_noticetoupdate = Common.Regex.Split(Common.CRLF,_htmlinput)[(int) (1)].replace("noticetoupdate:","").trim();
_idtoupdate = Common.Regex.Split(Common.CRLF,_htmlinput)[(int) (2)].replace("idtoupdate:","").trim();
_hasapptoads = Common.Regex.Split(Common.CRLF,_htmlinput)[(int) (3)].replace("hasapptoads:","").trim();
_noticetoads = Common.Regex.Split(Common.CRLF,_htmlinput)[(int) (4)].replace("noticetoads:","").trim();
_idapptoads = Common.Regex.Split(Common.CRLF,_htmlinput)[(int) (5)].replace("idapptoads:","").trim();
_useadmob = BA.ObjectToBoolean(Common.Regex.Split(Common.CRLF,_htmlinput)[(int) (6)].replace("useadmob:","").trim());
_idbanneradmob = Common.Regex.Split(Common.CRLF,_htmlinput)[(int) (7)].replace("idbanneradmob:","").trim();
if (true) break;

case 10:
this.state = 23;
// The update prompt has only an OK button; pressing it opens the store page for _idtoupdate.
if (_hasnewversion==Common.True) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
Common.Msgbox2Async(BA.ObjectToCharSequence(_noticetoupdate),BA.ObjectToCharSequence("Update new version!"),"OK","","",(CanvasWrapper.BitmapWrapper) (AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(Common.Null))),processBA,Common.False);
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 45;
return;
case 45:
this.state = 13;
_result = (Integer) result[0];
if (true) break;

case 13:
this.state = 22;
// The answer is compared with DialogResponse constants; any answer other than positive skips the
// store.
if (_result==Common.DialogResponse.POSITIVE) { 
this.state = 15;
}if (true) break;

case 15:
this.state = 16;
if (true) break;

case 16:
this.state = 21;
this.catchState = 20;
this.state = 18;
if (true) break;

case 18:
this.state = 21;
this.catchState = 20;
_market = new IntentWrapper();
_market.Initialize(_market.ACTION_VIEW,"market://details?id="+_idtoupdate.trim());
Common.StartActivity(processBA,(Object)(_market.getObject()));
 if (true) break;

// A failure to start the store activity is caught here, shows a toast and moves on to the
// promotion instead of ending the sub.
case 20:
this.state = 21;
this.catchState = 38;
Common.ToastMessageShow(BA.ObjectToCharSequence("Has error to open!"),Common.False);
if (true) break;

case 21:
this.state = 22;
this.catchState = 38;
if (true) break;

case 22:
this.state = 23;
if (true) break;

case 23:
this.state = 36;
// The promotion flag arrives as text and goes through ObjectToBoolean, so a value of "true" shows
// the prompt.
if (BA.ObjectToBoolean(_hasapptoads)) { 
this.state = 25;
}if (true) break;

case 25:
this.state = 26;
// "Yes" is the positive button and opens the promoted app's store page; "Later" closes the prompt.
Common.Msgbox2Async(BA.ObjectToCharSequence(_noticetoads),BA.ObjectToCharSequence("(ADS) New our app"),"Yes","Later","",(CanvasWrapper.BitmapWrapper) (AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(Common.Null))),processBA,Common.False);
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 46;
return;
case 46:
this.state = 26;
_result = (Integer) result[0];
if (true) break;

case 26:
this.state = 35;
if (_result==Common.DialogResponse.POSITIVE) { 
this.state = 28;
}if (true) break;

case 28:
this.state = 29;
if (true) break;

case 29:
this.state = 34;
this.catchState = 33;
this.state = 31;
if (true) break;

case 31:
this.state = 34;
this.catchState = 33;
_market = new IntentWrapper();
_market.Initialize(_market.ACTION_VIEW,"market://details?id="+_idapptoads);
Common.StartActivity(processBA,(Object)(_market.getObject()));
 if (true) break;

case 33:
this.state = 34;
this.catchState = 38;
Common.ToastMessageShow(BA.ObjectToCharSequence("Has error to open!"),Common.False);
if (true) break;

case 34:
this.state = 35;
this.catchState = 38;
if (true) break;

case 35:
this.state = 36;
if (true) break;

// Reached after both optional prompts; the caller gets "OK".
case 36:
this.state = 39;
if (true) {
Common.ReturnFromResumableSub(this,"OK");return;};
 if (true) break;

case 38:
this.state = 39;
this.catchState = 42;
if (true) {
Common.ReturnFromResumableSub(this,"ERROR");return;};
 if (true) break;

case 39:
this.state = 40;
this.catchState = 42;
 if (true) break;

case 40:
this.state = 43;
 if (true) break;

// Handles a throw from the download setup or the success check: shows a toast and returns "ERROR".
case 42:
this.state = 43;
this.catchState = 0;
Common.ToastMessageShow(BA.ObjectToCharSequence("An error occurred, please try again"),Common.False);
if (true) {
Common.ReturnFromResumableSub(this,"ERROR");return;};
 if (true) break;

case 43:
this.state = -1;
this.catchState = 0;
if (true) break;

            }
        }
        catch (Exception e0) {
            // The try covers the whole switch: with catchState 0 the exception propagates,
            // otherwise the loop continues at the handler state and the exception is recorded as
            // processBA's last exception.
            if (this.catchState == 0)
                throw e0;
            this.state = this.catchState;
            processBA.setLastException(e0);
        }
    }
}
}
/**
 * Draws one FontAwesome glyph in white, centred on a 32dip square panel, and returns it as a
 * bitmap that the dialogs use as their header icon. A new XUI is stored in _xui on every call, and
 * the canvas is released after the bitmap is taken.
 */
public static B4XViewWrapper.B4XBitmapWrapper  _fontawesometobitmap(String _objfontawesome,float _size) throws Exception{
B4XViewWrapper.B4XFont _f1 = null;
PanelWrapper _pnl = null;
B4XCanvas _cvs = null;
B4XCanvas.B4XRect _rect = null;
double _baseline = 0;
B4XViewWrapper.B4XBitmapWrapper _b = null;
_xui = new B4XViewWrapper.XUI();
_pnl = new PanelWrapper();
_pnl = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(_xui.CreatePanel(processBA,"").getObject()));
_pnl.SetLayoutAnimated((int) (0),(int) (0),(int) (0),Common.DipToCurrent((int) (32)),Common.DipToCurrent((int) (32)));
_cvs = new B4XCanvas();
_cvs.Initialize((B4XViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), (View)(_pnl.getObject()))));
_f1 = _xui.CreateFontAwesome(_size);
_rect = _cvs.MeasureText(_objfontawesome,_f1);
// vertically centre the glyph inside the 32dip panel
_baseline = _cvs.getTargetRect().getCenterY()-_rect.getHeight()/(double)2-_rect.getTop();
_cvs.DrawText(processBA,_objfontawesome,_cvs.getTargetRect().getCenterX(),(int) (_baseline),_f1,Common.Colors.White,BA.getEnumFromString(Paint.Align.class,"CENTER"));
_b = new B4XViewWrapper.B4XBitmapWrapper();
_b = _cvs.CreateBitmap();
_cvs.Release();
return _b;
}
/**
 * Builds a string of exactly _leng characters by drawing random codes and keeping only codes
 * 48–57, 65–90 and 97–112; rejected draws are repeated, so the loop runs until enough codes are
 * kept.
 */
public static String  _generaterandomstring(int _leng) throws Exception{
int _i = 0;
String _k = "";
_i = 0;
_k = "";
while (_k.length()<_leng) {
_i = Common.Rnd((int) (48),(int) (123));
if ((_i>=48 && _i<=57) || (_i>=65 && _i<=90) || (_i>=97 && _i<=112)) { 
_k = _k+BA.ObjectToString(Common.Chr(_i));
 };
 }
;
return _k;
}
/**
 * Asks the AdMob AdSize class for an anchored adaptive banner for the current orientation at the
 * screen width in dp, then records its pixel width and height. For example 1080 px at scale 2.75
 * gives 392.7, passed as 392.
 */
public static main._adsize  _getadaptiveadsize() throws Exception{
JavaObject _context = null;
JavaObject _adsizefactory = null;
main._adsize _as = null;
JavaObject _adsz = null;
_context = new JavaObject();
_context.InitializeContext(processBA);
_adsizefactory = new JavaObject();
_as = new main._adsize();
_as.Native = _adsizefactory.InitializeStatic("com.google.android.gms.ads.AdSize").RunMethod("getCurrentOrientationAnchoredAdaptiveBannerAdSize",new Object[]{(Object)(_context.getObject()),(Object)((int) (Common.PerXToCurrent(100,mostCurrent.activityBA)/(double)Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale))});
_adsz = new JavaObject();
_adsz = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _as.Native);
_as.Width = (int) (BA.ObjectToNumber(_adsz.RunMethod("getWidthInPixels",new Object[]{(Object)(_context.getObject())})));
_as.Height = (int) (BA.ObjectToNumber(_adsz.RunMethod("getHeightInPixels",new Object[]{(Object)(_context.getObject())})));
return _as;
}
public static Object  _getba() throws Exception{
JavaObject _jo = null;
_jo = new JavaObject();
// Class.toString returns "class " followed by the qualified name, so dropping the first six
// characters leaves the name InitializeStatic needs to reach the static processBA field.
_jo.InitializeStatic(BA.ObjectToString(main.getObject()).substring((int) (6)));
return _jo.GetField("processBA");
}
/**
 * Result handler for InitializeAsyncGetPageCount, raised as the event name that _readpagecount
 * passes plus "_pagecount". It hides the progress dialog, shows the count, stores it in the
 * label's Tag for the converter and then reveals the convert button.
 */
public static String  _getpagecounttiff_pagecount(int _pagecount) throws Exception{
Common.ProgressDialogHide();
mostCurrent._lblstatusfile.setText(BA.ObjectToCharSequence("Ready to convert "+BA.NumberToString(_pagecount)+" pages"));
mostCurrent._lblstatusfile.setTag((Object)(_pagecount));
mostCurrent._cmd_convert.setVisible(Common.True);
return "";
}
/**
 * Gives each new instance fresh wrappers for its view fields; LoadLayout in activity_create binds
 * the ones named in the layouts.
 */
public static String  _globals() throws Exception{
mostCurrent._d = new com.taltalia.convert.tiff.to.pdf.doubletaptoclose();
mostCurrent._unityadsbanner = new UnityAdsWrap();
mostCurrent._bannerad = new AdViewWrapper();
mostCurrent._unityadsinterstitial = new UnityAdsWrap.UnityAdsInterstitialWrap();
mostCurrent._b4asmoothbar1 = new B4ASmoothBar();
mostCurrent._pnltabstrip = new PanelWrapper();
mostCurrent._tabmaincontent = new TabStripViewPager();
mostCurrent._img_aboutapp = new ImageViewWrapper();
mostCurrent._lblinfoversion = new LabelWrapper();
mostCurrent._btn_viewmoreapps = new ButtonWrapper();
mostCurrent._btn_ratingapp = new ButtonWrapper();
mostCurrent._btn_viewpolicy = new ButtonWrapper();
mostCurrent._btn_shareapp = new ButtonWrapper();
mostCurrent._nobobuttonopen = new B4ANoboButton();
mostCurrent._btn_removeads = new ButtonWrapper();
mostCurrent._btn_reset = new ButtonWrapper();
mostCurrent._lblstatusfile = new LabelWrapper();
mostCurrent._cmd_convert = new B4ANoboButton();
mostCurrent._clv_converted = new customlistview();
return "";
}
/**
 * Styles the open and convert buttons identically; convert starts hidden and appears only after a
 * page count has been read.
 */
public static String  _initnobobutton() throws Exception{
mostCurrent._nobobuttonopen.setListener();
mostCurrent._nobobuttonopen.setText("Open TIFF(TIF)");
mostCurrent._nobobuttonopen.setTextColor(Common.Colors.White);
mostCurrent._nobobuttonopen.setAllCaps(Common.True);
mostCurrent._nobobuttonopen.setFontIcon(BA.ObjectToString(Common.Chr((int) (0xf07c))));
mostCurrent._nobobuttonopen.setIconPosition((int) (1));
mostCurrent._nobobuttonopen.setBackgroundColor(Common.Colors.RGB((int) (207),(int) (1),(int) (47)));
mostCurrent._nobobuttonopen.setFocusColor(Common.Colors.White);
mostCurrent._nobobuttonopen.setBorderWidth((int) (2));
mostCurrent._nobobuttonopen.setRadius((int) (10));
mostCurrent._nobobuttonopen.setTextSize((int) (14));
mostCurrent._cmd_convert.setListener();
mostCurrent._cmd_convert.setText("Convert to PDF");
mostCurrent._cmd_convert.setTextColor(Common.Colors.White);
mostCurrent._cmd_convert.setAllCaps(Common.True);
mostCurrent._cmd_convert.setFontIcon(BA.ObjectToString(Common.Chr((int) (0xf061))));
mostCurrent._cmd_convert.setIconPosition((int) (1));
mostCurrent._cmd_convert.setBackgroundColor(Common.Colors.RGB((int) (207),(int) (1),(int) (47)));
mostCurrent._cmd_convert.setFocusColor(Common.Colors.White);
mostCurrent._cmd_convert.setBorderWidth((int) (2));
mostCurrent._cmd_convert.setRadius((int) (10));
mostCurrent._cmd_convert.setTextSize((int) (14));
mostCurrent._cmd_convert.setVisible(Common.False);
return "";
}
/**
 * Receives a picker result from the IOnActivityResult proxy: _args[0] is the result code and
 * _args[1] the data intent. It returns a wrapper so a caller can wait on its completion.
 */
public static Common.ResumableSubWrapper  _ion_event(String _methodname,Object[] _args) throws Exception{
ResumableSub_ion_Event rsub = new ResumableSub_ion_Event(null,_methodname,_args);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_ion_Event extends BA.ResumableSub {
public ResumableSub_ion_Event(com.taltalia.convert.tiff.to.pdf.main parent,String _methodname,Object[] _args) {
this.parent = parent;
this._methodname = _methodname;
this._args = _args;
}
com.taltalia.convert.tiff.to.pdf.main parent;
String _methodname;
Object[] _args;
IntentWrapper _i = null;
JavaObject _jo = null;
List _uri = null;
JavaObject _na = null;
int _i1 = 0;
JavaObject _anh1 = null;
Object _path = null;
int step18;
int limit18;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
{
Common.ReturnFromResumableSub(this,null);return;}
case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 15;
// A cancelled picker skips everything and returns null.
if ((_args[(int) (0)]).equals((Object)(Activity.RESULT_OK))==Common.True) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
_i = new IntentWrapper();
_i = (IntentWrapper) AbsObjectWrapper.ConvertToWrapper(new IntentWrapper(), (Intent)(_args[(int) (1)]));
_jo = new JavaObject();
_jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _i.getObject());
_uri = new List();
// The picker returns its selection as a parcelable array list under the MEDIA_FILES extra; when
// that extra is missing the list stays uninitialized and the sub just ends.
_uri = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List)(_jo.RunMethod("getParcelableArrayListExtra",new Object[]{(Object)("MEDIA_FILES")})));
 if (true) break;

case 4:
this.state = 14;
if (_uri.IsInitialized()) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
 if (true) break;

case 7:
this.state = 10;
// An empty selection offers the content chooser instead; the oldway_click event from the dialog's
// OK button resumes here and opens it.
if (_uri.getSize()==0) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
Common.LogImpl("6786441","User dont select any files",0);
Common.LogImpl("6786443","Hien thong bao hoi la co muon mo kieu thu cong khong, neu dong y thi tien hanh mo kieu truyen thong",0);
_na = new JavaObject();
_na.InitializeContext(processBA);
_na.RunMethod("LovelyStandardDialog",new Object[]{(Object)("oldway"),(Object)("If you can not find your files. You can try open direct it!"),(Object)("Open file picker"),(Object)("Try other file picker"),_fontawesometobitmap(BA.ObjectToString(Common.Chr((int) (0xf07c))),(float) (30)).getObject(),(Object)(Common.Colors.RGB((int) (58),(int) (92),(int) (255))),(Object)(Common.Colors.White)});
Common.WaitFor("oldway_click", processBA, this, null);
this.state = 16;
return;
case 16:
this.state = 10;
parent._openmanualway();
Common.LogImpl("6786450","Show kieu cu",0);
if (true) {
Common.ReturnFromResumableSub(this,Common.Null);return;};
 if (true) break;

case 10:
this.state = 13;
this.step18 = 1;
// An ascending loop over the selection with step 1 and limit size − 1, driven by states 17 and 18.
this.limit18 = (int) (_uri.getSize()-1);
_i1 = (int) (0) ;
this.state = 17;
if (true) break;

case 12:
this.state = 18;
_anh1 = new JavaObject();
_anh1 = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _uri.Get(_i1));
// Each element is asked for getPath, and that path is what _opentifffile stores.
_path = _anh1.RunMethod("getPath",(Object[])(Common.Null));
_opentifffile(BA.ObjectToString(_path));
// only the first selected file is opened
this.state = 13;
 if (true) break;

case 13:
this.state = 14;
if (true) {
Common.ReturnFromResumableSub(this,Common.Null);return;};
 if (true) break;

case 14:
this.state = 15;
 if (true) break;

case 15:
this.state = -1;
if (true) {
Common.ReturnFromResumableSub(this,Common.Null);return;};
if (true) break;

case 17:
this.state = 13;
if ((step18 > 0 && _i1 <= limit18) || (step18 < 0 && _i1 >= limit18)) this.state = 12;
if (true) break;

case 18:
this.state = 17;
_i1 = ((int)(0 + _i1 + step18)) ;
if (true) break;
}
}
}
}
public static void  _jobdone(httpjob _j) throws Exception{
}
/**
 * Builds BillingFlowParams by reflection: one ProductDetailsParams carrying the product details
 * and offer token, placed in a list. It then reaches the wrapper's underlying "client" field and
 * calls launchBillingFlow with this activity as context, returning the BillingResult as a wrapper.
 */
public static BillingClientWrapper.BillingResultWrapper  _launchbillingflow(BillingClientWrapper _billingclient,BillingClientWrapper.SkuDetailsWrapper _productdetails,String _offertoken) throws Exception{
JavaObject _na = null;
JavaObject _s = null;
List _l = null;
JavaObject _billingflowparamsbuilder = null;
_na = new JavaObject();
_na.InitializeContext(processBA);
_s = new JavaObject();
_s.InitializeStatic("com.android.billingclient.api.BillingFlowParams.ProductDetailsParams");
_s = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _s.RunMethod("newBuilder",(Object[])(Common.Null)));
_s.RunMethod("setProductDetails",new Object[]{(Object)(_productdetails.getObject())});
_s.RunMethod("setOfferToken",new Object[]{(Object)(_offertoken)});
_l = new List();
_l = Common.ArrayToList(new Object[]{(Object)(_s.RunMethod("build",(Object[])(Common.Null)))});
_billingflowparamsbuilder = new JavaObject();
_billingflowparamsbuilder.InitializeStatic("com.android.billingclient.api.BillingFlowParams");
_billingflowparamsbuilder = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _billingflowparamsbuilder.RunMethod("newBuilder",(Object[])(Common.Null)));
_billingflowparamsbuilder.RunMethod("setProductDetailsParamsList",new Object[]{(Object)(_l.getObject())});
return (BillingClientWrapper.BillingResultWrapper) AbsObjectWrapper.ConvertToWrapper(new BillingClientWrapper.BillingResultWrapper(), (BillingResult)(((JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _billingclient)).GetFieldJO("client").RunMethod("launchBillingFlow",new Object[]{(Object)(_na.getObject()),(Object)(_billingflowparamsbuilder.RunMethod("build",(Object[])(Common.Null)))})));
}
/**
 * Lists a directory asynchronously and returns a wrapper whose "complete" event carries a list of
 * _fileandtime records.
 */
public static Common.ResumableSubWrapper  _listfilesbydate(String _folder) throws Exception{
ResumableSub_ListFilesByDate rsub = new ResumableSub_ListFilesByDate(null,_folder);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * The directory listed is chosen by API level, while modification time and size are read from
 * _folder, so callers pass the same directory the API check picks. Only names ending in .pdf in
 * any letter case are kept, sorted newest first. Every path returns _sortedfiles: empty when the
 * listing is empty or uninitialized, and holding the unsorted entries collected so far when a
 * throw jumps to state 30.
 */
public static class ResumableSub_ListFilesByDate extends BA.ResumableSub {
public ResumableSub_ListFilesByDate(com.taltalia.convert.tiff.to.pdf.main parent,String _folder) {
this.parent = parent;
this._folder = _folder;
}
com.taltalia.convert.tiff.to.pdf.main parent;
String _folder;
List _sortedfiles = null;
Phone _ph = null;
boolean _success = false;
List _files = null;
int _i = 0;
main._fileandtime _fs = null;
int step12;
int limit12;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
{
Common.ReturnFromResumableSub(this,null);return;}
case 0:
this.state = 1;
_sortedfiles = new List();
_sortedfiles.Initialize();
if (true) break;

case 1:
this.state = 31;
this.catchState = 30;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 30;
_ph = new Phone();
if (true) break;

case 4:
this.state = 9;
if (_ph.getSdkVersion()>=29) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 9;
Common.WaitFor("complete", processBA, this, Common.File.ListFilesAsync(processBA,Common.File.getDirInternal()));
this.state = 32;
return;
case 32:
this.state = 9;
_success = (Boolean) result[0];
_files = (List) result[1];
 if (true) break;

case 8:
this.state = 9;
Common.WaitFor("complete", processBA, this, Common.File.ListFilesAsync(processBA,Common.File.getDirRootExternal()+"/"+parent._folder_save));
this.state = 33;
return;
case 33:
this.state = 9;
_success = (Boolean) result[0];
_files = (List) result[1];
 if (true) break;

case 9:
this.state = 28;
if (_files.IsInitialized()) { 
this.state = 11;
}else {
this.state = 27;
}if (true) break;

case 11:
this.state = 12;
 if (true) break;

case 12:
this.state = 25;
if (_files.getSize()>0) { 
this.state = 14;
}else {
this.state = 24;
}if (true) break;

case 14:
this.state = 15;
 if (true) break;

case 15:
this.state = 22;
this.step12 = 1;
this.limit12 = (int) (_files.getSize()-1);
_i = (int) (0) ;
this.state = 34;
if (true) break;

case 17:
this.state = 18;
_fs = new main._fileandtime();
_fs.Name = BA.ObjectToString(_files.Get(_i));
// File.LastModified gives milliseconds, which SortType("Time") orders by and which DateTime
// formats later.
_fs.Time = Common.File.LastModified(_folder,_fs.Name);
_fs.Size = Common.File.Size(_folder,_fs.Name);
if (true) break;

case 18:
this.state = 21;
if (_fs.Name.toLowerCase().endsWith(".pdf")) { 
this.state = 20;
}if (true) break;

case 20:
this.state = 21;
_sortedfiles.Add((Object)(_fs));
 if (true) break;

case 21:
this.state = 35;
 if (true) break;

case 22:
this.state = 25;
// newest files first
_sortedfiles.SortType("Time",Common.False);
if (true) {
Common.ReturnFromResumableSub(this,_sortedfiles);return;};
 if (true) break;

case 24:
this.state = 25;
if (true) {
Common.ReturnFromResumableSub(this,_sortedfiles);return;};
 if (true) break;

case 25:
this.state = 28;
 if (true) break;

case 27:
this.state = 28;
if (true) {
Common.ReturnFromResumableSub(this,_sortedfiles);return;};
 if (true) break;

case 28:
this.state = 31;
 if (true) break;

case 30:
this.state = 31;
this.catchState = 0;
if (true) {
Common.ReturnFromResumableSub(this,_sortedfiles);return;};
 if (true) break;

case 31:
this.state = -1;
this.catchState = 0;
if (true) break;

case 34:
this.state = 22;
if ((step12 > 0 && _i <= limit12) || (step12 < 0 && _i >= limit12)) this.state = 17;
if (true) break;

case 35:
this.state = 34;
_i = ((int)(0 + _i + step12)) ;
if (true) break;
}
        }
        catch (Exception e0) {
            if (this.catchState == 0)
                throw e0;
            this.state = this.catchState;
            processBA.setLastException(e0);
        }
}
}
}
/**
 * Fills the settings page with the app icon and a "label - Version: code" line.
 */
public static String  _load_appinfo() throws Exception{
mostCurrent._img_aboutapp.setBitmap((Bitmap)(Common.Application.getIcon().getObject()));
mostCurrent._lblinfoversion.setText(BA.ObjectToCharSequence(Common.Application.getLabelName()+" - Version: "+BA.NumberToString(Common.Application.getVersionCode())));
return "";
}
/**
 * Shows a progress dialog, waits for a complete event tied to _remotefirebasestorage, then builds,
 * places and loads the banner exactly as activity_create does, with the same ads.txt check.
 */
public static void  _loadremoteconfig() throws Exception{
ResumableSub_LoadRemoteConfig rsub = new ResumableSub_LoadRemoteConfig(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_LoadRemoteConfig extends BA.ResumableSub {
public ResumableSub_LoadRemoteConfig(com.taltalia.convert.tiff.to.pdf.main parent) {
this.parent = parent;
}
com.taltalia.convert.tiff.to.pdf.main parent;
String _remotefirebasestorage = "";
String _ok = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("Loading..."));
Common.WaitFor("complete", processBA, this, (Object)(_remotefirebasestorage));
this.state = 24;
return;
case 24:
this.state = 1;
_ok = (String) result[0];
Common.ProgressDialogHide();
if (true) break;

case 1:
this.state = 6;
if (parent._useadmob==Common.True) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
parent.mostCurrent._bannerad.Initialize2(mostCurrent.activityBA,"BannerAd",parent._idbanneradmob,parent._sizebannerads.Native);
if (true) break;

case 5:
this.state = 6;
parent.mostCurrent._unityadsbanner.InitializeBanner(mostCurrent.activityBA,"BannerAd",parent._idunityads,Common.False,"banner");
if (true) break;

case 6:
this.state = 23;
if (parent._useadmob==Common.True) { 
this.state = 8;
}else {
this.state = 16;
}if (true) break;

case 8:
this.state = 9;
parent.mostCurrent._activity.AddView((View)(parent.mostCurrent._bannerad.getObject()),(int) (0),(int) (Common.PerYToCurrent(100,mostCurrent.activityBA)-parent._sizebannerads.Height),parent._sizebannerads.Width,parent._sizebannerads.Height);
if (true) break;

case 9:
this.state = 14;
if (Common.File.Exists(Common.File.getDirInternal(),"ads.txt")==Common.False) { 
this.state = 11;
}if (true) break;

case 11:
this.state = 14;
parent.mostCurrent._bannerad.LoadAd();
if (true) break;

case 14:
this.state = 23;
if (true) break;

case 16:
this.state = 17;
parent.mostCurrent._activity.AddView((View)(parent.mostCurrent._unityadsbanner.getObject()),(int) ((Common.PerXToCurrent(100,mostCurrent.activityBA))/(double)2-Common.DipToCurrent((int) (160))),(int) (Common.PerYToCurrent(100,mostCurrent.activityBA)-Common.DipToCurrent(50)),Common.DipToCurrent((int) (320)),Common.DipToCurrent((int) (50)));
if (true) break;

case 17:
this.state = 22;
if (Common.File.Exists(Common.File.getDirInternal(),"ads.txt")==Common.False) { 
this.state = 19;
}if (true) break;

case 19:
this.state = 22;
parent.mostCurrent._unityadsbanner.LoadBanner();
if (true) break;

case 22:
this.state = 23;
if (true) break;

case 23:
this.state = -1;
if (true) break;

            }
        }
    }
}
/**
 * Opens a Play Store search by publisher; if starting it throws, the exception is recorded and a
 * toast is shown.
 */
public static String  _moreapp_click() throws Exception{
IntentWrapper _intent1 = null;
try {
_intent1 = new IntentWrapper();
_intent1.Initialize("android.intent.action.VIEW","market://search?q=pub:ExampleStudio");
Common.StartActivity(processBA,(Object)(_intent1.getObject()));
 } 
       catch (Exception e12) {
			processBA.setLastException(e12);
Common.ToastMessageShow(BA.ObjectToCharSequence("Has error to open!"),Common.False);
 };
return "";
}
public static void  _msgbox_result(int _result) throws Exception{
}
/**
 * From API 29 the content chooser route is used, which copies the file into app storage; older
 * devices use the picker activity, which returns file paths.
 */
public static String  _nobobuttonopenclick() throws Exception{
Phone _ph = null;
_ph = new Phone();
Common.LogImpl("6131074",BA.NumberToString(_ph.getSdkVersion()),0);
if (_ph.getSdkVersion()>=29) { 
_openmanualway();
 }else {
_openbeautyfile();
 };
return "";
}
/**
 * Formats a size in decimal units, dividing by 1000 while the value is at least 1000 and the TB
 * index is not reached. Negatives are formatted as their absolute value with a leading "-". Below
 * 1000 the number gets exactly two decimals and no unit; otherwise a unit is appended, so
 * 1,536,000 becomes 1.536 with " MB".
 */
public static String  _numberdisplayfix(double _number) throws Exception{
int _index = 0;
String[] _suffix = null;
if (_number<0) { 
return "-"+_numberdisplayfix(-_number);};
_index = 0;
_suffix = new String[]{" b"," KB"," MB"," GB"," TB"};
while (_number>=1000 && _index<4) {
_index = _index+1;
_number = _number/(double)1000;
 }
;
return BA.ObjectToString((_index==0?Common.NumberFormat2(_number,(int) (1),(int) (2),(int) (2),Common.False):Common.NumberFormat2(_number,(int) (1),(int) (0),(int) (2),Common.False)+_suffix[_index]));
}
public static void  _oldway_click() throws Exception{
}
/**
 * Fills a picker configuration for TIFF files only, single choice, starting at the external root,
 * and launches the picker activity through createIntent. The seventeen values are passed by
 * position, so their order must match createIntent's parameter list exactly.
 */
public static String  _openbeautyfile() throws Exception{
main._filepickerconfigurations _cfg = null;
JavaObject _mfp = null;
Common.LogImpl("6393217","Da click nobo",0);
_cfg = new main._filepickerconfigurations();
_cfg.Initialize();
_cfg.setShowImages = Common.False;
_cfg.setShowVideos = Common.False;
_cfg.setShowAudios = Common.False;
_cfg.setShowFiles = Common.True;
_cfg.enableImageCapture = Common.False;
_cfg.enableVideoCapture = Common.False;
_cfg.setCheckPermission = Common.False;
_cfg.setSuffixes = new String[]{"tiff","tif"};
_cfg.setSingleChoiceMode = Common.True;
_cfg.setSingleClickSelection = Common.True;
_cfg.setMaxSelection = (int) (-1);
_cfg.setSkipZeroSizeFiles = Common.True;
_cfg.setLandscapeSpanCount = (int) (5);
_cfg.setPortraitSpanCount = (int) (3);
_cfg.setRootPath = Common.File.getDirRootExternal();
_cfg.setIgnoreNoMedia = Common.False;
_cfg.setIgnoreHiddenFile = Common.False;
_mfp = new JavaObject();
_mfp.InitializeContext(processBA);
_startactivityforresult((IntentWrapper) AbsObjectWrapper.ConvertToWrapper(new IntentWrapper(), (Intent)(_mfp.RunMethod("createIntent",new Object[]{(Object)(_cfg.setShowImages),(Object)(_cfg.setShowVideos),(Object)(_cfg.setShowAudios),(Object)(_cfg.setShowFiles),(Object)(_cfg.enableImageCapture),(Object)(_cfg.enableVideoCapture),(Object)(_cfg.setCheckPermission),(Object)(_cfg.setSuffixes),(Object)(_cfg.setMaxSelection),(Object)(_cfg.setSingleChoiceMode),(Object)(_cfg.setSingleClickSelection),(Object)(_cfg.setSkipZeroSizeFiles),(Object)(_cfg.setLandscapeSpanCount),(Object)(_cfg.setPortraitSpanCount),(Object)(_cfg.setRootPath),(Object)(_cfg.setIgnoreNoMedia),(Object)(_cfg.setIgnoreHiddenFile)}))));
return "";
}
/**
 * Handles the openfileselected event from showFileOpenDialog; only the first path is opened and an
 * empty array does nothing.
 */
public static String  _openfileselected(String[] _files1) throws Exception{
if (_files1.length-1>=0) { 
_opentifffile(_files1[(int) (0)]);
 };
return "";
}
public static void  _openmanualway() throws Exception{
ResumableSub_OpenManualWay rsub = new ResumableSub_OpenManualWay(null);
rsub.resume(processBA, null);
}
/**
 * Lets the user pick an image/tiff item with the system content chooser and copies it into the
 * internal cache under a random 16-character name plus ".tiff". The copy is needed because the
 * chooser answers with a Dir and FileName pair for the File API, while readPageCount and readTiff
 * open a plain java.io.File path. A cancelled chooser or failed copy ends the sub quietly.
 */
public static class ResumableSub_OpenManualWay extends BA.ResumableSub {
public ResumableSub_OpenManualWay(com.taltalia.convert.tiff.to.pdf.main parent) {
this.parent = parent;
}
com.taltalia.convert.tiff.to.pdf.main parent;
JavaObject _na = null;
Phone.ContentChooser _cc = null;
boolean _success = false;
String _dir = "";
String _filename = "";
String _tenfileluu = "";
boolean _success2 = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_na = new JavaObject();
_na.InitializeContext(processBA);
_cc = new Phone.ContentChooser();
_cc.Initialize("cc");
_cc.Show(processBA,"image/tiff","Choose TIFF file");
Common.WaitFor("cc_result", processBA, this, null);
this.state = 9;
return;
case 9:
this.state = 1;
_success = (Boolean) result[0];
_dir = (String) result[1];
_filename = (String) result[2];
 if (true) break;

case 1:
this.state = 8;
if (_success==Common.True) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
_tenfileluu = "";
// copy the chosen content into the internal cache under a random name
_tenfileluu = _generaterandomstring((int) (16))+".tiff";
Common.WaitFor("complete", processBA, this, Common.File.CopyAsync(processBA,_dir,_filename,Common.File.getDirInternalCache(),_tenfileluu));
this.state = 10;
return;
case 10:
this.state = 4;
_success2 = (Boolean) result[0];
Common.LogImpl("6327696","Success: "+BA.ObjectToString(_success2),0);
 if (true) break;

case 4:
this.state = 7;
if (_success2==Common.True) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
_opentifffile(Common.File.getDirInternalCache()+"/"+_tenfileluu);
 if (true) break;

case 7:
this.state = 8;
 if (true) break;

case 8:
this.state = -1;
if (true) break;
}
}
}
}
/**
 * Copies the PDF into the provider's shared folder, then either shares it with ACTION_SEND and a
 * stream URI or opens it with ACTION_VIEW; a throw while starting either intent shows a toast.
 */
public static void  _openorshare(String _filename,boolean _sharefile) throws Exception{
ResumableSub_OpenOrShare rsub = new ResumableSub_OpenOrShare(null,_filename,_sharefile);
rsub.resume(processBA, null);
}
public static class ResumableSub_OpenOrShare extends BA.ResumableSub {
public ResumableSub_OpenOrShare(com.taltalia.convert.tiff.to.pdf.main parent,String _filename,boolean _sharefile) {
this.parent = parent;
this._filename = _filename;
this._sharefile = _sharefile;
}
com.taltalia.convert.tiff.to.pdf.main parent;
String _filename;
boolean _sharefile;
Phone _ph = null;
boolean _success = false;
IntentWrapper _in = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 4;
// An older copy with the same name is deleted first so the new copy replaces it.
if (Common.File.Exists(parent.mostCurrent._starter._provider._sharedfolder,_filename)==Common.True) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
Common.File.Delete(parent.mostCurrent._starter._provider._sharedfolder,_filename);
 if (true) break;

case 4:
this.state = 5;
_ph = new Phone();
if (true) break;

case 5:
this.state = 10;
if (_ph.getSdkVersion()>=29) { 
this.state = 7;
}else {
this.state = 9;
}if (true) break;

case 7:
this.state = 10;
Common.WaitFor("complete", processBA, this, Common.File.CopyAsync(processBA,Common.File.getDirInternal(),_filename,parent.mostCurrent._starter._provider._sharedfolder,_filename));
this.state = 28;
return;
case 28:
this.state = 10;
_success = (Boolean) result[0];
if (true) break;

case 9:
this.state = 10;
Common.WaitFor("complete", processBA, this, Common.File.CopyAsync(processBA,Common.File.getDirRootExternal()+"/"+parent._folder_save,_filename,parent.mostCurrent._starter._provider._sharedfolder,_filename));
this.state = 29;
return;
case 29:
this.state = 10;
_success = (Boolean) result[0];
if (true) break;

case 10:
this.state = 27;
if (_sharefile==Common.True) { 
this.state = 12;
}else {
this.state = 20;
}if (true) break;

case 12:
this.state = 13;
 if (true) break;

case 13:
this.state = 18;
this.catchState = 17;
this.state = 15;
if (true) break;

case 15:
this.state = 18;
this.catchState = 17;
_in = new IntentWrapper();
_in.Initialize(_in.ACTION_SEND,"");
_in.SetType("application/pdf");
_in.PutExtra("android.intent.extra.STREAM",(Object)(parent.mostCurrent._starter._provider._getfileuri(_filename)));
// The read grant lets the receiving app open the provider URI.
_in.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
Common.StartActivity(processBA,(Object)(_in.getObject()));
 if (true) break;

case 17:
this.state = 18;
this.catchState = 0;
Common.ToastMessageShow(BA.ObjectToCharSequence("Can not share PDF file"),Common.False);
 if (true) break;

case 18:
this.state = 27;
this.catchState = 0;
 if (true) break;

case 20:
this.state = 21;
 if (true) break;

case 21:
this.state = 26;
this.catchState = 25;
this.state = 23;
if (true) break;

case 23:
this.state = 26;
this.catchState = 25;
_in = new IntentWrapper();
_in.Initialize(_in.ACTION_VIEW,"");
parent.mostCurrent._starter._provider._setfileuriasintentdata(_in,_filename);
_in.SetType("application/pdf");
Common.StartActivity(processBA,(Object)(_in.getObject()));
 if (true) break;

case 25:
this.state = 26;
this.catchState = 0;
Common.ToastMessageShow(BA.ObjectToCharSequence("Can not open PDF file"),Common.False);
 if (true) break;

case 26:
this.state = 27;
this.catchState = 0;
 if (true) break;

case 27:
this.state = -1;
if (true) break;
}
        }
        catch (Exception e0) {
            if (this.catchState == 0)
                throw e0;
            this.state = this.catchState;
            processBA.setLastException(e0);
        }
}
}
}
/**
 * Stores the path as the current TIFF and starts reading its page count; the convert button
 * appears once the count arrives.
 */
public static String  _opentifffile(String _path) throws Exception{
_pathtiff = _path;
_readpagecount();
return "";
}
/**
 * Runs the process-level initializer of this module and the three others once per process; a
 * checked exception from any of them is rethrown wrapped in a RuntimeException.
 */
public static void initializeProcessGlobals() {
    if (main.processGlobalsRun == false) {
	    main.processGlobalsRun = true;
		try {
		        main._process_globals();
starter._process_globals();
tiffconverter._process_globals();
httputils2service._process_globals();
		
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
    }
}
/**
 * Process-wide defaults set once; the remote config may later replace _useadmob and
 * _idbanneradmob.
 */
public static String  _process_globals() throws Exception{
_taltalia_config_url = "q}}y|C88}~yqjw7}xy8j6xwnm{r\u007fn8qxwp}q~jws|l8";
_xui = new B4XViewWrapper.XUI();
_sizebannerads = new main._adsize();
_ion = new Object();
_rp = new RuntimePermissions();
_pathtiff = "";
_folder_save = "TIFF2PDF";
_idunityads = "YOUR_UNITY_GAME_ID";
_idbanneradmob = "YOUR_ADMOB_BANNER_UNIT_ID";
_useadmob = Common.False;
_bucket = "gs://app-storage.example";
return "";
}
/**
 * Receives the text the user submits in the rating dialog's feedback form and logs it.
 */
public static String  _rating_feedback(String _feedback) throws Exception{
Common.LogImpl("61703937","Nguoi dung gop y: "+Common.SmartStringFormatter("",(Object)(_feedback)),0);
return "";
}
/**
 * Rebuilds the PDF list: clears it, lists PDFs newest first from the directory for this API level,
 * and adds one formatted row per file.
 */
public static void  _readconvertedfiles() throws Exception{
ResumableSub_ReadConVertedFiles rsub = new ResumableSub_ReadConVertedFiles(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_ReadConVertedFiles extends BA.ResumableSub {
public ResumableSub_ReadConVertedFiles(com.taltalia.convert.tiff.to.pdf.main parent) {
this.parent = parent;
}
com.taltalia.convert.tiff.to.pdf.main parent;
Phone _ph = null;
List _files = null;
int _i = 0;
main._fileandtime _fs = null;
CSBuilder _cs = null;
int step11;
int limit11;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
parent.mostCurrent._clv_converted._clear();
if (true) break;

case 1:
this.state = 29;
this.catchState = 28;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 28;
_ph = new Phone();
if (true) break;

case 4:
this.state = 9;
if (_ph.getSdkVersion()>=29) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 9;
// The "complete" event of _listfilesbydate resumes here with the sorted list in result[0].
Common.WaitFor("complete", processBA, this, _listfilesbydate(Common.File.getDirInternal()));
this.state = 30;
return;
case 30:
this.state = 9;
_files = (List) result[0];
 if (true) break;

case 8:
this.state = 9;
Common.WaitFor("complete", processBA, this, _listfilesbydate(Common.File.getDirRootExternal()+"/"+parent._folder_save));
this.state = 31;
return;
case 31:
this.state = 9;
_files = (List) result[0];
 if (true) break;

case 9:
this.state = 26;
if (_files.IsInitialized()) { 
this.state = 11;
}if (true) break;

case 11:
this.state = 12;
 if (true) break;

case 12:
this.state = 25;
if (_files.getSize()>0) { 
this.state = 14;
}if (true) break;

case 14:
this.state = 15;
 if (true) break;

case 15:
this.state = 24;
this.step11 = 1;
this.limit11 = (int) (_files.getSize()-1);
_i = (int) (0) ;
this.state = 32;
if (true) break;

case 17:
this.state = 18;
 if (true) break;

case 18:
this.state = 23;
// Each row has its own try; if building one row throws, that file is skipped and the loop goes on
// with the next index.
this.catchState = 22;
this.state = 20;
if (true) break;

case 20:
this.state = 23;
this.catchState = 22;
_fs = new main._fileandtime();
_fs = (main._fileandtime)(_files.Get(_i));
parent.mostCurrent._clv_converted._designerlabel.setTypeface(TypefaceWrapper.getFONTAWESOME());
parent.mostCurrent._clv_converted._designerlabel.setTextColor(Common.Colors.White);
parent.mostCurrent._clv_converted._defaulttextcolor = Common.Colors.White;
_cs = new CSBuilder();
// Row text: a red 30-size Material icon, then the name in white at 16, a line break, and a
// light-gray line with time, date and the size from _numberdisplayfix; PopAll closes every open
// style. The _fileandtime record is stored as the row value.
parent.mostCurrent._clv_converted._addtextitem(_cs.Initialize().Color(Common.Colors.Red).Size((int) (30)).Typeface(TypefaceWrapper.getMATERIALICONS()).VerticalAlign(Common.DipToCurrent((int) (15))).Append(BA.ObjectToCharSequence(" ")).Append(BA.ObjectToCharSequence(Common.Chr((int) (0xe415)))).Typeface(TypefaceWrapper.DEFAULT).Color(Common.Colors.White).Size((int) (16)).VerticalAlign(-Common.DipToCurrent((int) (20))).Append(BA.ObjectToCharSequence("   ")).Append(BA.ObjectToCharSequence(_fs.Name)).VerticalAlign(Common.DipToCurrent((int) (0))).Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("           ")).Size((int) (14)).Color(Common.Colors.LightGray).Append(BA.ObjectToCharSequence(DateTime.Time(_fs.Time)+"-"+DateTime.Date(_fs.Time)+" - Size: "+_numberdisplayfix(_fs.Size))).PopAll().getObject(),(Object)(_fs));
 if (true) break;

case 22:
this.state = 23;
this.catchState = 28;
 if (true) break;

case 23:
this.state = 33;
this.catchState = 28;
 if (true) break;

case 24:
this.state = 25;
 if (true) break;

case 25:
this.state = 26;
 if (true) break;

case 26:
this.state = 29;
if (true) break;

case 28:
this.state = 29;
this.catchState = 0;
 if (true) break;

case 29:
this.state = -1;
this.catchState = 0;
if (true) break;

case 32:
this.state = 24;
if ((step11 > 0 && _i <= limit11) || (step11 < 0 && _i >= limit11)) this.state = 17;
if (true) break;

case 33:
this.state = 32;
_i = ((int)(0 + _i + step11)) ;
if (true) break;
}
        }
        catch (Exception e0) {
            if (this.catchState == 0)
                throw e0;
            this.state = this.catchState;
            processBA.setLastException(e0);
        }
}
}
}
/**
 * The progress dialog cannot be cancelled by the user and stays up until
 * _getpagecounttiff_pagecount hides it. InitializeAsyncGetPageCount receives processBA from
 * _getba, so its background result is raised as getPageCountTIFF_pagecount.
 */
public static String  _readpagecount() throws Exception{
JavaObject _jo = null;
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("Reading Page Count..."),Common.False);
_jo = new JavaObject();
_jo.InitializeContext(processBA);
_jo.RunMethod("InitializeAsyncGetPageCount",new Object[]{_getba(),(Object)("getPageCountTIFF"),(Object)(_pathtiff)});
return "";
}
public static void  _requestruntime_click() throws Exception{
}
/**
 * Asks the user for a destination with ACTION_CREATE_DOCUMENT and copies _source into it; the
 * returned wrapper completes with true on success and false when the user cancels.
 */
public static Common.ResumableSubWrapper  _saveas(File.InputStreamWrapper _source,String _mimetype,String _title) throws Exception{
ResumableSub_SaveAs rsub = new ResumableSub_SaveAs(null,_source,_mimetype,_title);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_SaveAs extends BA.ResumableSub {
public ResumableSub_SaveAs(com.taltalia.convert.tiff.to.pdf.main parent,File.InputStreamWrapper _source,String _mimetype,String _title) {
this.parent = parent;
this._source = _source;
this._mimetype = _mimetype;
this._title = _title;
}
com.taltalia.convert.tiff.to.pdf.main parent;
File.InputStreamWrapper _source;
String _mimetype;
String _title;
IntentWrapper _intent = null;
String _methodname = "";
Object[] _args = null;
IntentWrapper _result = null;
JavaObject _jo = null;
JavaObject _ctxt = null;
JavaObject _contentresolver = null;
File.OutputStreamWrapper _out = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
{
Common.ReturnFromResumableSub(this,null);return;}
case 0:
this.state = 1;
_intent = new IntentWrapper();
_intent.Initialize("android.intent.action.CREATE_DOCUMENT","");
_intent.AddCategory("android.intent.category.OPENABLE");
_intent.PutExtra("android.intent.extra.TITLE",(Object)(_title));
_intent.SetType(_mimetype);
_startactivityforresult(_intent);
Common.WaitFor("ion_event", processBA, this, null);
this.state = 5;
return;
case 5:
this.state = 1;
_methodname = (String) result[0];
_args = (Object[]) result[1];
if (true) break;

case 1:
this.state = 4;
// Activity.RESULT_OK and DialogResponse.POSITIVE are both −1, so this is the check for a confirmed
// save.
if ((double)(BA.ObjectToNumber(_args[(int) (0)]))==Common.DialogResponse.POSITIVE) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
_result = new IntentWrapper();
_result = (IntentWrapper) AbsObjectWrapper.ConvertToWrapper(new IntentWrapper(), (Intent)(_args[(int) (1)]));
_jo = new JavaObject();
_jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _result.getObject());
_ctxt = new JavaObject();
_contentresolver = new JavaObject();
_contentresolver = _ctxt.InitializeContext(processBA).RunMethodJO("getContentResolver",(Object[])(Common.Null));
_out = new File.OutputStreamWrapper();
// Mode "wt" opens the chosen document for writing with truncation, so nothing is left over if the
// target already had content.
_out = (File.OutputStreamWrapper) AbsObjectWrapper.ConvertToWrapper(new File.OutputStreamWrapper(), (OutputStream)(_contentresolver.RunMethod("openOutputStream",new Object[]{(Object)(_jo.RunMethod("getData",(Object[])(Common.Null))),(Object)("wt")})));
Common.File.Copy2(_source.getObject(),_out.getObject());
_out.Close();
if (true) {
Common.ReturnFromResumableSub(this,Common.True);return;};
 if (true) break;

case 4:
this.state = -1;
_source.Close();
if (true) {
// Reached when the picker was cancelled; the source stream is closed and false is returned.
Common.ReturnFromResumableSub(this,Common.False);return;};
if (true) break;
}
}
}
}
/**
 * Only without the ads.txt marker: shows the interstitial, then starts loading the next one.
 */
public static String  _showfullads() throws Exception{
if (Common.File.Exists(Common.File.getDirInternal(),"ads.txt")==Common.False) { 
mostCurrent._unityadsinterstitial.ShowAd();
mostCurrent._unityadsinterstitial.LoadAd();
Common.LogImpl("61572872","Ad not ready",0);
 };
return "";
}
/**
 * Starts the intent for a result through processBA with a CreateEvent proxy whose prefix is "ion",
 * so the result is raised as ion_event; the proxy is kept in _ion.
 */
public static String  _startactivityforresult(IntentWrapper _intent) throws Exception{
JavaObject _jo = null;
_jo = new JavaObject();
_jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _getba());
_jo.RunMethod("startActivityForResult",new Object[]{(Object)(_ion = _jo.CreateEvent(processBA,"anywheresoftware.b4a.IOnActivityResult","ion",Common.Null)),(Object)(_intent.getObject())});
return "";
}
/**
 * After a conversion shows the success dialog and a three-button box. Msgbox2Async takes its
 * buttons as positive, cancel, negative, so "Buy PRO" starts the purchase, "5 Stars" (the cancel
 * slot) opens this app's store page and "Cancel" (the negative slot) shows a full-screen ad.
 */
public static void  _successfulltoast() throws Exception{
ResumableSub_SuccessfullToast rsub = new ResumableSub_SuccessfullToast(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_SuccessfullToast extends BA.ResumableSub {
public ResumableSub_SuccessfullToast(com.taltalia.convert.tiff.to.pdf.main parent) {
this.parent = parent;
}
com.taltalia.convert.tiff.to.pdf.main parent;
JavaObject _na = null;
int _result = 0;
IntentWrapper _market = null;
String _uri = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_na = new JavaObject();
_na.InitializeContext(processBA);
_na.RunMethod("FlatDialogSuccess",(Object[])(Common.Null));
Common.Msgbox2Async(BA.ObjectToCharSequence("Thank you for your using! If you like our app, you can rate 5 stars to help us or"+Common.CRLF+"Buy Pro version to REMOVE ADS too!"),BA.ObjectToCharSequence("Buy Pro - Remove ADS"),"Buy PRO","5 Stars","Cancel",Common.Application.getIcon(),processBA,Common.False);
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 11;
return;
case 11:
this.state = 1;
_result = (Integer) result[0];
if (true) break;

case 1:
this.state = 4;
if (_result==Common.DialogResponse.POSITIVE) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
_btn_removeads_click();
 if (true) break;

case 4:
this.state = 7;
if (_result==Common.DialogResponse.CANCEL) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
_market = new IntentWrapper();
_uri = "";
_uri = "market://details?id="+Common.Application.getPackageName();
_market.Initialize(_market.ACTION_VIEW,_uri);
Common.StartActivity(processBA,(Object)(_market.getObject()));
 if (true) break;

case 7:
this.state = 10;
if (_result==Common.DialogResponse.NEGATIVE) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
_showfullads();
 if (true) break;

case 10:
this.state = -1;
if (true) break;
}
}
}
}
/**
 * Highlights the selected tab and de-highlights every other one, then reloads the PDF list
 * whenever page 1 is shown.
 */
public static String  _tabmaincontent_pageselected(int _position) throws Exception{
int _j = 0;
int limit2 = 0;
limit2 = (int) (mostCurrent._b4asmoothbar1.getTotalTab(_position)-1);
for (_j = 0; _j <= limit2; _j++) {
if (_position!=_j) { 
mostCurrent._b4asmoothbar1.setDeIndexTab(_j);
 }else {
mostCurrent._b4asmoothbar1.setIndexTab(_position);
 };
}
if (_position==1) { 
_readconvertedfiles();
 };
return "";
}
/**
 * Applies the red colour set to the tab bar; tongmau1 to tongmau3 have the same shape with other
 * colours, and only tongmau0 is applied during activity_create.
 */
public static String  _tongmau0() throws Exception{
mostCurrent._b4asmoothbar1.setSelectorColor(Common.Colors.RGB((int) (207),(int) (1),(int) (47)));
mostCurrent._b4asmoothbar1.setbackgroundColor(Common.Colors.RGB((int) (168),(int) (0),(int) (37)));
mostCurrent._b4asmoothbar1.setTextColor(Common.Colors.White);
return "";
}
public static String  _tongmau1() throws Exception{
mostCurrent._b4asmoothbar1.setSelectorColor(Common.Colors.RGB((int) (77),(int) (71),(int) (166)));
mostCurrent._b4asmoothbar1.setbackgroundColor(Common.Colors.RGB((int) (17),(int) (10),(int) (136)));
mostCurrent._b4asmoothbar1.setTextColor(Common.Colors.White);
return "";
}
public static String  _tongmau2() throws Exception{
mostCurrent._b4asmoothbar1.setSelectorColor(Common.Colors.RGB((int) (243),(int) (115),(int) (98)));
mostCurrent._b4asmoothbar1.setbackgroundColor(Common.Colors.RGB((int) (239),(int) (68),(int) (46)));
mostCurrent._b4asmoothbar1.setTextColor(Common.Colors.White);
return "";
}
public static String  _tongmau3() throws Exception{
mostCurrent._b4asmoothbar1.setSelectorColor(Common.Colors.RGB((int) (224),(int) (150),(int) (166)));
mostCurrent._b4asmoothbar1.setbackgroundColor(Common.Colors.RGB((int) (214),(int) (115),(int) (136)));
mostCurrent._b4asmoothbar1.setTextColor(Common.Colors.White);
return "";
}
public static String  _updateadsstate() throws Exception{
if (Common.File.Exists(Common.File.getDirInternal(),"ads.txt")==Common.True) { 
Common.ToastMessageShow(BA.ObjectToCharSequence("All ADS has been removed!!Thank you for your buying"),Common.False);
try {
mostCurrent._unityadsbanner.setVisible(Common.False);
 } 
       catch (Exception e9) {
			processBA.setLastException(e9); };
try {
mostCurrent._bannerad.setVisible(Common.False);
 } 
       catch (Exception e13) {
			processBA.setLastException(e13); };
 }else {
try {
mostCurrent._unityadsbanner.setVisible(Common.True);
 } 
       catch (Exception e16) {
			processBA.setLastException(e16); };
try {
mostCurrent._bannerad.setVisible(Common.True);
 } 
       catch (Exception e21) {
			processBA.setLastException(e21); };
 };
return "";
}
public static String  _viewpolicy_click() throws Exception{
Phone.PhoneIntents _pi = null;
_pi = new Phone.PhoneIntents();
Common.StartActivity(processBA,(Object)(_pi.OpenBrowser("https://policy.example/Privacy-Policy.html")));
Common.LogImpl("62228227","Viewpolicy here",0);
return "";
}
/**
 * Builds the rating dialog with threshold 5; feedback typed into its form is raised as
 * rating_feedback on the UI thread.
 */
public void  RatingDialog(){
new RatingDialog.Builder(main.this).threshold(5).title("Thank you for your using.\r\n If you like our app, you can rate it to help us??").playstoreUrl("https://play.google.com/store/apps/details?id="+BA.packageName).onRatingBarFormSumbit(new RatingDialog.Builder.RatingDialogFormListener() {
@Override
                public void onFormSubmitted(String feedback) {
                    processBA.raiseEventFromUI(this,"rating_feedback", feedback);
                }
            }).build().show();
}
/**
 * Same dialog as RatingDialog with session(3) added; activity_create calls it at startup.
 */
public void  StartupRating(){
new RatingDialog.Builder(main.this).threshold(5).title("Thank you for your using.\r\n If you like our app, you can rate it to help us??").playstoreUrl("https://play.google.com/store/apps/details?id="+BA.packageName)
                    .session(3)
                    .onRatingBarFormSumbit(new RatingDialog.Builder.RatingDialogFormListener() {

                        @Override
                        public void onFormSubmitted(String feedback) {
                             processBA.raiseEventFromUI(this,"rating_feedback", feedback);
                        }
                    }).build().show();
}
/**
 * Shared confirm dialog: _tint colours the header, _bui its title and _bitmap is the icon. OK
 * raises "<_tag>_click" with no arguments, the negative button only closes; the tags in use are
 * moreapp, viewpolicy, deletepdf and oldway.
 */
public void  LovelyStandardDialog(final java.lang.String _tag,java.lang.String _message,java.lang.String _title,java.lang.String _toptitle,final android.graphics.Bitmap _bitmap,final int _tint,final int _bui){
new LovelyStandardDialog(main.this,LovelyStandardDialog.ButtonLayout.VERTICAL).setTopColor(_tint).setTopTitleColor(_bui).setIcon(_bitmap).setTopTitle(_toptitle).setTitle(_title).setMessage(_message).setPositiveButton(android.R.string.ok, new View.OnClickListener() {
@Override
                            public void onClick(View v) {
								processBA.raiseEventFromUI(this,_tag + "_click",null);
                               BA.Log("Positive clicked");
                            }
                        }).setNegativeButton(android.R.string.no, null).show();
}
/**
 * Same as LovelyStandardDialog but without a negative button; used for the permission explanation
 * with tag requestruntime.
 */
public void  LovelyStandardDialogPermission(final java.lang.String _tag,java.lang.String _message,java.lang.String _title,java.lang.String _toptitle,final android.graphics.Bitmap _bitmap,final int _tint,final int _bui){
new LovelyStandardDialog(main.this,LovelyStandardDialog.ButtonLayout.VERTICAL).setTopColor(_tint).setTopTitleColor(_bui).setIcon(_bitmap).setTopTitle(_toptitle).setTitle(_title).setMessage(_message).setPositiveButton(android.R.string.ok, new View.OnClickListener() {
@Override
                            public void onClick(View v) {
								processBA.raiseEventFromUI(this,_tag + "_click",null);
                               BA.Log("Positive clicked");
                            }
                        }).show();
}
public void  LovelyInfoDialog(java.lang.String _message,java.lang.String _title){
new LovelyInfoDialog(main.this).setTitle(_title).setMessage(_message).show();
}
/**
 * Accepts only one or more word characters (letters, digits, underscore), shows "Error string"
 * otherwise, and logs the confirmed text.
 */
public void  LovelyTextInputDialog(java.lang.String _message,java.lang.String _title){
new LovelyTextInputDialog(main.this, 1).setTitle(_title).setMessage(_message).setInputFilter("Error string", new LovelyTextInputDialog.TextFilter() {
@Override
                    public boolean check(String text) {
                        return text.matches("\\w+");
                    }
                }).setConfirmButton(android.R.string.ok, new LovelyTextInputDialog.OnTextInputConfirmListener() {
@Override
                    public void onTextInputConfirmed(String text) {
                        BA.Log("text enter : "+text);
                    }
                }).show();
}
/**
 * Fixed-content dialog that dismisses itself when clicked; FlatDialogError and FlatDialogSuccess
 * follow the same pattern with other texts and themes.
 */
public void  FlatDialog(){
new AestheticDialog.Builder(main.this,"RAINBOW_THEME","DIALOG_SUCCESS").setTitle("Title").setMessage("Message").setCancelable(false).setDarkMode(true).setGravity(android.view.Gravity.CENTER).setAnimation(9).setOnClickListener(new OnDialogClickListener() {
@Override
            public void onClick(AestheticDialog.Builder builder) {
               builder.dismiss();
            }
        }).show();
}
public void  FlatDialogError(){
new AestheticDialog.Builder(main.this,"TOASTER_THEME","DIALOG_ERROR").setTitle("Not select file").setMessage("Please select to open!").setDarkMode(true).setGravity(android.view.Gravity.CENTER).setAnimation(9).setOnClickListener(new OnDialogClickListener() {
@Override
            public void onClick(AestheticDialog.Builder builder) {
               builder.dismiss();
            }
        }).show();
}
public void  FlatDialogSuccess(){
new AestheticDialog.Builder(main.this,"TOASTER_THEME","DIALOG_SUCCESS").setTitle("Successfull converting").setMessage("You can open or share PDF now!").setDarkMode(true).setGravity(android.view.Gravity.CENTER).setAnimation(9).setOnClickListener(new OnDialogClickListener() {
@Override
            public void onClick(AestheticDialog.Builder builder) {
               builder.dismiss();
            }
        }).show();
}
public void  EmotionDialog(){
new AestheticDialog.Builder(main.this,"DRAKE_THEME","DIALOG_SUCCESS").setTitle("Title").setAnimation(12).setMessage("Message").show();
}
/**
 * Packs the values into a Configurations object under the CONFIGS extra of an intent for
 * FilePickerActivity; the parameter order is the contract with _openbeautyfile.
 */
public Intent  createIntent(boolean setShowImages,boolean setShowVideos,boolean setShowAudios,boolean setShowFiles,boolean enableImageCapture,boolean enableVideoCapture,boolean setCheckPermission,String[] setSuffixes,int setMaxSelection,boolean setSingleChoiceMode,boolean setSingleClickSelection,boolean setSkipZeroSizeFiles,int setLandscapeSpanCount,int setPortraitSpanCount,String setRootPath,boolean setIgnoreNoMedia,boolean setIgnoreHiddenFile){
Intent _intent = null;
_intent = new Intent(main.this,FilePickerActivity.class);
_intent.putExtra("CONFIGS",new Configurations.Builder().setShowImages(setShowImages).setShowVideos(setShowVideos).setShowAudios(setShowAudios).setShowFiles(setShowFiles).enableImageCapture(enableImageCapture).enableVideoCapture(enableVideoCapture).setCheckPermission(setCheckPermission).setSuffixes(setSuffixes).setSingleChoiceMode(setSingleChoiceMode).setMaxSelection(setMaxSelection).setSingleClickSelection(setSingleClickSelection).setSkipZeroSizeFiles(setSkipZeroSizeFiles).setLandscapeSpanCount(setLandscapeSpanCount).setPortraitSpanCount(setPortraitSpanCount).setRootPath(setRootPath).setIgnoreNoMedia(setIgnoreNoMedia).setIgnoreHiddenFile(setIgnoreHiddenFile).build());
return _intent;
}
/**
 * Shows a directory-browsing picker rooted at root for the given extensions, hidden files
 * included, and raises openfileselected with the chosen paths.
 */
public void  showFileOpenDialog(java.lang.String[] extensions,java.lang.String title,java.lang.String root,int selection_mode){
DialogProperties _properties = null;
_properties = new DialogProperties();
_properties.selection_mode = selection_mode;
_properties.selection_type = 0;
_properties.root = new java.io.File(root);
_properties.error_dir = new java.io.File("/mnt");
_properties.offset = new java.io.File("/mnt");
_properties.extensions = extensions;
_properties.show_hidden_files = true;
FilePickerDialog _dialog = null;
_dialog = new FilePickerDialog(main.this,_properties);
_dialog.setTitle(title);
_dialog.setDialogSelectionListener(new DialogSelectionListener() {
@Override
        public void onSelectedFilePaths(String[] files) {
			processBA.raiseEvent(this,"openfileselected",new Object[]{files});
        }
    });
_dialog.show();
}
/**
 * Runs addImage on a background thread and raises "<eventName>_finishedaddbitmap" with true and
 * the page index when it completes, or with the single value false if it throws.
 */
public void  InitializeAsyncAddImage(anywheresoftware.b4a.BA ba,java.lang.String eventName,final Document document,final Bitmap bitmap,final int indexpage){
BA.runAsync(ba,this,eventName+"_finishedaddbitmap",new Object[]{false}, new Callable<Object[]>() {
public Object[] call() throws Exception {
addImage(document,bitmap,indexpage);
return new Object[]{true,indexpage};
}
});
}
/**
 * Opens a Document bound to a PdfWriter on the given path. The caller adds pages with addImage and
 * must then call FinishWrite, since closing the document is what finishes the PDF file.
 */
public Document  createPDFForWrite(String path) throws FileNotFoundException, DocumentException{
Document _document = null;
_document = new Document();
PdfWriter.getInstance(_document,new FileOutputStream(path));
_document.open();
return _document;
}
/**
 * The bitmap is re-encoded as JPEG at quality 100 and added centred at its own size; no scaling is
 * applied here.
 */
public void  addImage(Document document,Bitmap bitmap,int indexpage) throws IOException, DocumentException{
ByteArrayOutputStream _stream = null;
_stream = new ByteArrayOutputStream();
bitmap.compress(Bitmap.CompressFormat.JPEG,100,_stream);
Image _image = null;
_image = Image.getInstance(_stream.toByteArray());
_image.setAlignment(Image.ALIGN_CENTER);
document.add(_image);
}
public void  FinishWrite(Document document) throws FileNotFoundException, DocumentException{
document.close();
}
/**
 * Decodes one page in the background and raises "<eventName>_bitmapready" with the bitmap and the
 * shareFile flag, or with false if decoding throws.
 */
public void  InitializeAsyncGetBitMap(anywheresoftware.b4a.BA ba,java.lang.String eventName,final java.lang.String pathtiff,final int height,final int width,final int pageget,final Boolean shareFile){
BA.runAsync(ba,this,eventName+"_bitmapready",new Object[]{false}, new Callable<Object[]>() {
public Object[] call() throws Exception {
return new Object[]{readTiff(pathtiff,height,width,pageget),shareFile};
}
});
}
/**
 * Counts pages in the background and raises "<eventName>_pagecount" with the count.
 */
public void  InitializeAsyncGetPageCount(anywheresoftware.b4a.BA ba,java.lang.String eventName,final java.lang.String pathtiff){
BA.runAsync(ba,this,eventName+"_pagecount",new Object[]{false}, new Callable<Object[]>() {
public Object[] call() throws Exception {
return new Object[]{readPageCount(pathtiff)};
}
});
}
/**
 * A bounds-only decode reads no pixels; outDirectoryCount reports how many directories, that is
 * pages, the TIFF holds.
 */
public int  readPageCount(String pathtiff){
java.io.File _tifffile = new java.io.File(pathtiff);
TiffBitmapFactory.Options _options = new TiffBitmapFactory.Options();
_options.inJustDecodeBounds = true;
TiffBitmapFactory.decodeFile(_tifffile,_options);
return _options.outDirectoryCount;
}
/**
 * Decodes page pageget, reduced by a power-of-two sample size so it stays at least as large as the
 * requested height and width. The second bounds-only decode, made after inDirectoryNumber is set,
 * gives the dimensions of that page rather than of the first one, and inAvailableMemory is set to
 * 20,000,000 bytes for the final decode.
 */
public Bitmap  readTiff(String pathtiff,int height,int width,int pageget){
java.io.File _sftiff = new java.io.File(pathtiff);
TiffBitmapFactory.Options _options = new TiffBitmapFactory.Options();
int _insamplesize = 1;
_options.inJustDecodeBounds = true;
TiffBitmapFactory.decodeFile(_sftiff,_options);
_options.inDirectoryNumber = pageget;
TiffBitmapFactory.decodeFile(_sftiff,_options);
int _outwidth = _options.outWidth;
int _outheight = _options.outHeight;
// Example: a 4000 × 3000 page with width 1000 and height 800 gives halves 2000 and 1500; 1500 >
// 800 and 2000 > 1000 raise the sample size to 2, then 750 > 800 fails, so it stays 2 and the page
// decodes at 2000 × 1500.
if (_outheight>height || _outwidth>width) { 
int _halfheight = _outheight/2;
int _halfwidth = _outwidth/2;
// largest power of two that keeps both sides above the requested size
while ((_halfheight/_insamplesize)>height && (_halfwidth/_insamplesize)>width) {
_insamplesize = _insamplesize*2;
 }
 };
_options.inJustDecodeBounds = false;
_options.inSampleSize = _insamplesize;
_options.inAvailableMemory = 20000000L;
return TiffBitmapFactory.decodeFile(_sftiff,_options);
}
/**
 * One listed PDF: Time is the last-modified time in milliseconds, used for sorting and display,
 * and Size is in bytes and shown through _numberdisplayfix.
 */
public static class _fileandtime{
public boolean IsInitialized;
public String Name;
public long Size;
public long Time;
public void Initialize() {
IsInitialized = true;
Name = "";
Time = 0L;
Size = 0L;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Holds the picker options by name until _openbeautyfile passes them to createIntent.
 */
public static class _filepickerconfigurations{
public boolean IsInitialized;
public boolean enableImageCapture;
public boolean enableVideoCapture;
public boolean setCheckPermission;
public boolean setIgnoreHiddenFile;
public boolean setIgnoreNoMedia;
public int setLandscapeSpanCount;
public int setMaxSelection;
public int setPortraitSpanCount;
public String setRootPath;
public boolean setShowAudios;
public boolean setShowFiles;
public boolean setShowImages;
public boolean setShowVideos;
public boolean setSingleChoiceMode;
public boolean setSingleClickSelection;
public boolean setSkipZeroSizeFiles;
public String[] setSuffixes;
public void Initialize() {
IsInitialized = true;
setShowImages = false;
setShowVideos = false;
setShowAudios = false;
setShowFiles = false;
enableImageCapture = false;
enableVideoCapture = false;
setCheckPermission = false;
setSuffixes = new String[0];
Arrays.fill(setSuffixes,"");
setMaxSelection = 0;
setSingleChoiceMode = false;
setSingleClickSelection = false;
setSkipZeroSizeFiles = false;
setLandscapeSpanCount = 0;
setPortraitSpanCount = 0;
setRootPath = "";
setIgnoreNoMedia = false;
setIgnoreHiddenFile = false;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Native holds the AdMob AdSize object; Width and Height are its size in pixels.
 */
public static class _adsize{
public int Height;
public boolean IsInitialized;
public Object Native;
public int Width;
public void Initialize() {
IsInitialized = true;
Native = new Object();
Width = 0;
Height = 0;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
}
