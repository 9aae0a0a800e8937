/*
 * Scales all views at a rate of 0.3, then centres the img_aboutapp view horizontally within the
 * parent width.
 */
package com.taltalia.convert.tiff.to.pdf.designerscripts;

public class LS_frm_three{

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues LV, java.util.Map props, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> hm, int width, int height, float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(hm);
// The view width is halved as an int: width 721 and view width 201 give 360.5 - 100 = 260.5, cast
// to 260.
hm.get("img_aboutapp").vw.setLeft((int)((0.5 * width) - (hm.get("img_aboutapp").vw.getWidth() / 2)));
}
}
