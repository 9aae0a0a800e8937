package com.ralvevo.b4akotlinfluidsliderwrapper;

import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import com.ramotion.fluidslider.FluidSlider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 *
 *
 * <p><b>#Wrapper usage:</b></p>
 * Basics: the current wrapper maps the slider position between 0 (min) and 1 (max) to its own arbitrary values. So it will have the range (max-min) and multiplier (total).
 * SetInitialValues is used to set the desired range in B4A.
 *
 * This will trigger the following events:
 *
 * OnPositionChanged (Position As Int)
 * OnBeginTracking
 * OnEndTracking
 *
 *
 * SetInitialValues() ::
 *
 * Set the sliders desired initial, max and min values. If this function is not called initialValue, max and min will be 0.
 *
 * SetValue(value As Int) ::
 *
 * Set Value of Slider.
 *
 * GetValue() ::
 *
* Get Value of Slider.
*
* @return Slider Value.
 *
*
* SetStartText(startText As String) ::
* GetStartText() ::
* SetEndText(endText As String) ::
* GetEndText() ::
* SetColorBar(colorBar As Color)
 * GetColorBar()::
 * SetTextSize(sp As Float) ::
 * GetTextSize() ::
 * SetDuration(value As Long) ::
 * GetDuration() ::
 * SetColorBubble(color As Color) ::
 * GetColorBubble() ::
 * SetColorBarText(color As Color) ::
 * GetColorBarText() ::
 * SetColorBubbleText(color As Color) ::
 * GetColorBubbleText()
*/


@BA.Author("Github: Ramotion, Wrapped by: sampledev/Sample Developer") // The developer name.
@BA.ShortName("B4AFluidSlider") // The B4A visible name.
@BA.Version(0.1f) // The wrapper version number.

public class B4AFluidSliderWrapper extends ViewWrapper<FluidSlider> implements Common.DesignerCustomView {

	private int max = 0;
	private int min = 0;
	/**
	 * Reads the field values at construction, so it starts at 0 until SetInitialValues sets it.
	 */
	private int total = max-min;
	private int initialValue = 0;
	/**
	 * Holds the last shown value as text; GetValue parses it, so it throws while still empty.
	 */
	private String myValue = "";

	/**
	 * This function will set the max and min allowed values for your desired behaviour.
	 *
	 */


	public void SetInitialValues(int value, int minimum, int maximum)
	{
		max = maximum;
		min = minimum;
		// total is the span that a slider fraction from 0 to 1 is multiplied by, e.g. min 10, max
		// 110 gives total 100.
		total = maximum - minimum;
		initialValue = value;

		// Must follow the assignments above, since SetValue divides by max minus min.
		this.SetValue(value);
	}

    /**
     * This subroutine must be public, it will be called when you add this view.
     */
    @Override
    public void _initialize(final BA ba, Object activityClass, final String eventNameStr) {
		final FluidSlider slider = new FluidSlider(ba.context);
		final String eventName_lc = eventNameStr.toLowerCase(BA.cul);

		setObject(slider);
		// Event names are lowercased before the subExists checks so they match the names B4A looks
		// up.
		innerInitialize(ba, eventName_lc, true);

		// A listener is attached only when the matching sub exists; otherwise the bubble text and
		// myValue are not updated while dragging.
		if (ba.subExists(eventName_lc + "_onpositionchanged"))
		{
			getObject().setPositionListener(new Function1<Float, Unit>() {
								  @Override
								  public Unit invoke(Float aFloat)
								  {

									  // Maps the fraction back to the range and truncates, e.g.
									  // min 10, total 100, position 0.456 gives 55.
									  String formattedValueText = String.valueOf((int) (min + (total * aFloat)));

									  getObject().setBubbleText(formattedValueText);
									  myValue = formattedValueText;

									  // The event carries the same truncated integer that the
									  // bubble shows.
									  ba.raiseEventFromUI(slider, eventName_lc + "_onpositionchanged", Integer.parseInt(formattedValueText));
									  return Unit.INSTANCE;
								  }
							  }
			);
		}

		if (ba.subExists(eventName_lc + "_onbegintracking"))
		{
			getObject().setBeginTrackingListener(new Function0<Unit>() {
				@Override
				public Unit invoke()
				{
					ba.raiseEventFromUI(slider, eventName_lc + "_onbegintracking");

					return Unit.INSTANCE;
				}
			});
		}

		if (ba.subExists(eventName_lc + "_onendtracking"))
		{
			slider.setEndTrackingListener(new Function0<Unit>() {
										   @Override
										   public Unit invoke()
											{
											ba.raiseEventFromUI(slider, eventName_lc + "_onendtracking");


											return Unit.INSTANCE;
											}
										   });
		}
	}

	/**
	 * Converts an integer in the min to max range into a slider fraction, e.g. min 10, max 110,
	 * value 60 gives 0.5. If max equals min, the float division gives NaN or infinity. A value
	 * outside the range gives a fraction outside 0 to 1.
	 */
	public void SetValue(int value)
	{
		//value as a fraction of the range, 0 to 1
		float newValue = (float)(value - min) / (max - min);


		getObject().setPosition(newValue);
		// The bubble and myValue show the integer as passed in, not rounded through the fraction.
		getObject().setBubbleText(String.valueOf(value));
		myValue = String.valueOf(value);

	}

	public int GetValue()
	{
		return Integer.parseInt(myValue);
	}

	/**
	 * @param value
	 * Set start text
	 */


	public void setStartText(String value){ getObject().setStartText(value); }

  /**
     * @return Start text
	 */

	public String getStartText(){
		return getObject().getStartText();
	}


  /**
     * @param value
	 * Set end text
	 */

	public void setEndText(String value){getObject().setEndText(value);}

  /**
     * @return End text
	 */

	public String getEndText(){
		return getObject().getEndText();
	}


  /**
     * @param value
	 * Set color bar
	 */

	public void setColorBar(int value){ getObject().setColorBar(value); }

  /**
     * @return Color bar
	 */

	public int getColorBar(){
		return getObject().getColorBar();
	}


  /**
     * @param value
	 * Set text size
	 */

	public void setTextSize(float value){ getObject().setTextSize(value); }
/**
     * @return Text size
	 */

	public float getTextSize(){
		return getObject().getTextSize();
	}


  /**
     * @param value
	 * Set duration
	 */

	public void setDuration(long value){ getObject().setDuration(value); }
/**
@return Duration
*/

public long getDuration(){
return getObject().getDuration();
}


  /**
     * @param value
	 * Set color bubble
	 */

	public void setColorBubble(int value){ getObject().setColorBubble(value); }
/**
     * @return Color bubble
	 */

	public int getColorBubble(){
		return getObject().getColorBubble();
	}


  /**
     * @param value
	 * Set color bar text
	 */

	public void setColorBarText(int value){ getObject().setColorBarText(value); }
/**
     * @return Color bar text
	 */

	public int getColorBarText(){
		return getObject().getColorBarText();
	}


  /**
     * @param value
	 * Set color bubble text
	 */

	public void setColorBubbleText(int value){ getObject().setColorBubbleText(value); }
/**
     * @return Color bubble text
	 */

	public int getColorBubbleText(){
		return getObject().getColorBubbleText();
	}


	/**
	 * Uses BALayout parameters, so the parent is expected to be a BALayout; the setters and
	 * getters below cast to that type.
	 */
	public void AddToParent(ViewGroup parent, int left, int top, int width, int height)
	{
		//add the slider to the parent
		parent.addView(this.getObject(), new BALayout.LayoutParams(left,top,width,height));
	}


    /**
     * Called when the view is created from a designer layout.
     * Puts the slider in place of the base panel and removes the panel.
     */
	@Override
	public void DesignerCreateView(PanelWrapper base, LabelWrapper lw, Map props) {
		// The slider takes the base panel's parent and bounds before the panel is removed, so the
		// parent lookup must come first.
		this.AddToParent((ViewGroup) base.getObject().getParent(), base.getLeft(), base.getTop(), base.getWidth(), base.getHeight());
		base.RemoveView();

  }

  /**
     * Position and size are kept in the BALayout layout parameters of the slider.
     */
	@Override
	public void setLeft(int l) {
		((BALayout.LayoutParams)getObject().getLayoutParams()).left = l;
		// Changing the params alone has no visible effect until the parent lays out again.
		getObject().getParent().requestLayout();
	}
	@Override
	public int getLeft() {
		// Reads the stored layout param, not the measured position.
		return ((BALayout.LayoutParams)getObject().getLayoutParams()).left;
	}
	@Override
	public void setTop(int t) {
		((BALayout.LayoutParams)getObject().getLayoutParams()).top = t;
		getObject().getParent().requestLayout();
	}
	@Override
	public int getTop() {
		return ((BALayout.LayoutParams)getObject().getLayoutParams()).top;
	}
	@Override
	public void setWidth(int w) {
		((BALayout.LayoutParams)getObject().getLayoutParams()).width = w;
		getObject().getParent().requestLayout();
	}
	@Override
	public int getWidth() {
		return ((BALayout.LayoutParams)getObject().getLayoutParams()).width;
	}
	@Override
	public void setHeight(int h) {
		((BALayout.LayoutParams)getObject().getLayoutParams()).height = h;
		getObject().getParent().requestLayout();
	}
	@Override
	public int getHeight() {
		return ((BALayout.LayoutParams)getObject().getLayoutParams()).height;
	}

}
