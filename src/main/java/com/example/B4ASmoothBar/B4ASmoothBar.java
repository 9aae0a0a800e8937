/*
 * Wraps a SmoothBottomBar view for B4A. _initialize must run first to store the BA and the event
 * prefix and to set the bar as the wrapped object. addTab turns a B4A List of maps into tabs and
 * keeps that list in dstab, which getTotalTab later counts. setIndexTab and setDeIndexTab find the
 * bar's selectTab and deSelectTab by reflection. Selections raise an event only after setListener
 * has been called.
 */
package com.example.B4ASmoothBar;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.CustomViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import com.github.naz013.smoothbottombar.SmoothBottomBar;
import com.github.naz013.smoothbottombar.Tab;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;

@BA.ShortName("B4ASmoothBar")
@BA.Version(2)
public class B4ASmoothBar extends ViewWrapper<SmoothBottomBar> implements Common.DesignerCustomView {
    private BA ba;
    private String eventName;
    /**
     * Holds the List last passed to addTab and stays null until then.
     */
    List dstab;
    @Override
    public void _initialize(final BA ba, Object parent, String eventName) {
        this.eventName = eventName.toLowerCase(BA.cul);
        this.ba = ba;
        SmoothBottomBar smoothBottomBar = new SmoothBottomBar(ba.context);
        this.setObject(smoothBottomBar);
    }
    public void setListener()
    {
        getObject().setOnTabSelectedListener(new SmoothBottomBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position) {
                // Raises prefix + "_tabselected" (for example "bar_tabselected") with the bar as
                // sender and the selected position as the only argument.
                ba.raiseEvent(getObject(), eventName + "_tabselected",position);
            }
        });
    }
    @Override
    public void Initialize(BA ba, String eventsName)
    {
        // Passes no parent, and _initialize does not read one.
        _initialize(ba, null, eventsName);
    }
    // selectTab is not accessible from outside the bar, so it is invoked by reflection
    public void setIndexTab(int indextab) throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
        Class<?> sbb = getObject().getClass();
        Method[] methodslist = sbb.getDeclaredMethods();
        for ( Method meth: methodslist ) {
            if (meth.getName().equals("selectTab")) {
                meth.setAccessible(true);
                meth.invoke(getObject(), indextab);
            }
        }
    }
    /**
     * Works the same way as setIndexTab, but looks for methods named deSelectTab.
     */
    public void setDeIndexTab(int indextab) throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
        Class<?> sbb = getObject().getClass();
        Method[] methodslist = sbb.getDeclaredMethods();
        for ( Method meth: methodslist ) {
            if (meth.getName().equals("deSelectTab")) {
                meth.setAccessible(true);
                meth.invoke(getObject(), indextab);
            }
        }
    }
    public int getTotalTab(int indextab) throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
       // Gives the size of the list last given to addTab. It throws NullPointerException if addTab
       // has not been called yet.
       return dstab.getSize();
    }
    public void setTextColor(int color) {
        getObject().setTextColor(color);
    }
    public void setbackgroundColor(int color) {
        getObject().setBackgroundColor(color);
    }
    public void setSelectorColor(int color) {
        getObject().setSelectorColor(color);
    }
    public void addTab(List listtab) {
         // Replaces all of the bar's tabs at once. TaoTabs also stores the list for getTotalTab.
         getObject().setTabs(TaoTabs(listtab));
    }
    public boolean isEnabled(){
        return getObject().isEnabled();
    }
    public void setEnabled(boolean val) {
        getObject().setEnabled(val);
    }

    @Override
    public void DesignerCreateView(PanelWrapper base, LabelWrapper labelWrapper,
                                   Map next) {
        CustomViewWrapper.replaceBaseWithView2(base, getObject());
    }
    // Builds the tabs from a list of maps holding "icon" and "title"
    public java.util.List<Tab> TaoTabs(List temp) {
        // The list is stored before the loop, so it is kept even if a later element fails its
        // cast.
        this.dstab = temp;
        java.util.List<Tab> tabs = new ArrayList<>();
        for (int i = 0; i < temp.getSize(); i++) {
            // Each element must be a Map.MyMap, with "icon" holding an Integer and "title" holding
            // a String, or a ClassCastException ends the loop. For example, three maps give three
            // tabs in the same order, with index 0 first.
            Map.MyMap m = (Map.MyMap)temp.Get(i);
            tabs.add(new Tab((Integer)m.get("icon"), (String)m.get("title")));
        }
        return tabs;
    }

    /**
     * The cast needs a BALayout parent, and the parent's requestLayout applies the change.
     */
    public void setLeft(int left) {
        ((BALayout.LayoutParams)getObject().getLayoutParams()).left = left;
        getObject().getParent().requestLayout();
    }
    public int getLeft() {
        // Returns the stored layout value, not the measured position.
        return ((BALayout.LayoutParams)getObject().getLayoutParams()).left;
    }
    public void setTop(int top) {
        ((BALayout.LayoutParams)getObject().getLayoutParams()).top = top;
        // The relayout makes the new top value show.
        getObject().getParent().requestLayout();
    }
    public int getTop() {
        return ((BALayout.LayoutParams)getObject().getLayoutParams()).top;
    }
}
