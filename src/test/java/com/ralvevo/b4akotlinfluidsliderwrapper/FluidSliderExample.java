/*
 * Drives the FluidSlider wrapper in a Robolectric activity and prints what it reports, with this
 * class acting as the module whose static _slider1_ subs receive the slider's events. The first
 * slider is added in code, laid out and dragged by synthetic touches. The second is made the
 * designer way from a base panel, then moved and resized through its setters. Output goes to
 * standard out; nothing is asserted.
 */
package com.ralvevo.b4akotlinfluidsliderwrapper;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import com.ramotion.fluidslider.FluidSlider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * An example of the FluidSlider wrapper, as a B4A program uses it: this class is the module with the
 * event subs; the README runs it by name.
 */
@RunWith(RobolectricTestRunner.class)
public class FluidSliderExample {
	/**
	 * Set in run(); the BA whose event subs are this class's static methods.
	 */
	public static BA processBA;

	public static void _slider1_onpositionchanged(int position) {
		System.out.println("slider1_OnPositionChanged: " + position);
	}

	public static void _slider1_onbegintracking() {
		System.out.println("slider1_OnBeginTracking");
	}

	public static void _slider1_onendtracking() {
		System.out.println("slider1_OnEndTracking");
	}

	@Test
	public void run() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		BALayout layout = new BALayout(activity);
		activity.setContentView(layout);
		processBA = new BA(activity, null, null, "com.ralvevo.b4akotlinfluidsliderwrapper", FluidSliderExample.class.getName());
		// Registers this class's static subs with processBA; the event name slider1 given below
		// matches their _slider1_ prefix.
		processBA.loadHtSubs(FluidSliderExample.class);
		// Without this the BA counts as paused, and events raised through it would not reach the
		// subs.
		processBA.setActivityPaused(false);

		B4AFluidSliderWrapper slider1 = new B4AFluidSliderWrapper();
		slider1._initialize(processBA, null, "slider1");
		slider1.AddToParent(layout, 10, 10, 400, 60);
		slider1.SetInitialValues(60, 10, 110);
		// Robolectric does not lay views out on its own; without this pass the slider stays 0x0
		// and the touches below miss it.
		layout.measure(0, 0);
		layout.layout(0, 0, 480, 800);
		FluidSlider view = slider1.getObject();
		System.out.println("GetValue: " + slider1.GetValue() + ", position: " + view.getPosition());

		// A drag to 45.6% of the track (the bubble's radius is half the height at each end).
		float x = 30 + 0.456f * (400 - 60);
		long t = SystemClock.uptimeMillis();
		// All three events share one timestamp; the down lands at the vertical centre, 30 of 60.
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200, 30, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, 30, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, 30, 0));
		// Runs what the slider posted to the main looper, so the second reading sees the drag's
		// outcome.
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("GetValue: " + slider1.GetValue() + ", position: " + view.getPosition());

		// The same slider from a designer layout: it takes the place and bounds of a base panel.
		PanelWrapper base = new PanelWrapper();
		base.Initialize(processBA, "");
		// Left 10, top 100, width 300, height 50: the bounds the designer slider should take over.
		layout.addView(base.getObject(), new BALayout.LayoutParams(10, 100, 300, 50));
		B4AFluidSliderWrapper slider2 = new B4AFluidSliderWrapper();
		slider2._initialize(processBA, null, "slider2");
		slider2.DesignerCreateView(base, new LabelWrapper(), new Map());
		System.out.println("Designer slider: left " + slider2.getLeft() + ", top " + slider2.getTop() + ", width " + slider2.getWidth() + ", height " + slider2.getHeight() + ", base panel removed: " + (base.getObject().getParent() == null));
		slider2.setLeft(20);
		slider2.setTop(120);
		slider2.setWidth(280);
		slider2.setHeight(40);
		System.out.println("Moved: left " + slider2.getLeft() + ", top " + slider2.getTop() + ", width " + slider2.getWidth() + ", height " + slider2.getHeight());
	}
}
