/*
 * Scales every view in the layout at a rate of 0.3, then centres the nobobuttonopen and
 * cmd_convert views horizontally in the parent width.
 */
package com.taltalia.convert.tiff.to.pdf.designerscripts;

public class LS_frm_one{

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues LV, java.util.Map props, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> hm, int width, int height, float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(hm);
// Runs after scaleAll so the scaled width is used; a width of 720 and view width 200 give left
// 260.
hm.get("nobobuttonopen").vw.setLeft((int)((0.5 * width) - (hm.get("nobobuttonopen").vw.getWidth() / 2)));
hm.get("cmd_convert").vw.setLeft((int)((0.5 * width) - (hm.get("cmd_convert").vw.getWidth() / 2)));
}
}
