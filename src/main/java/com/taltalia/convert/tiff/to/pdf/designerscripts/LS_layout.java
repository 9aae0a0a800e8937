/*
 * Applies a 0.3 scale rate and then scales every view in hm; no per-view placement follows.
 */
package com.taltalia.convert.tiff.to.pdf.designerscripts;

public class LS_layout{

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues LV, java.util.Map props, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> hm, int width, int height, float scale) throws Exception{
// Set first so the following scaleAll call uses this rate.
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(hm);
}
}
