/*
 * Sets a scale rate of 0.3, then scales every view held in hm; no view is placed individually
 * afterwards.
 */
package com.taltalia.convert.tiff.to.pdf.designerscripts;

public class LS_frm_tabmaincontent{

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues LV, java.util.Map props, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> hm, int width, int height, float scale) throws Exception{
// The rate is set before scaleAll so that call uses it.
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(hm);
}
}
