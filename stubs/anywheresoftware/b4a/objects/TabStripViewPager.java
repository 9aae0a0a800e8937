// Stand-in for B4A's TabStripViewPager designer view: a ViewPager whose pages hold loaded layouts.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.objects.collections.Map;

public class TabStripViewPager extends ViewWrapper<ViewPager> implements Common.DesignerCustomView {
    private final ArrayList<View> pages = new ArrayList<>();
    private final ArrayList<CharSequence> titles = new ArrayList<>();
    private final PagerAdapter adapter = new PagerAdapter() {
        @Override public int getCount() { return pages.size(); }
        @Override public boolean isViewFromObject(View view, Object o) { return view == o; }
        @Override public Object instantiateItem(ViewGroup container, int position) {
            View page = pages.get(position);
            container.addView(page);
            return page;
        }
        @Override public void destroyItem(ViewGroup container, int position, Object o) { container.removeView((View) o); }
        @Override public CharSequence getPageTitle(int position) { return titles.get(position); }
    };

    @Override
    public void _initialize(final BA ba, Object parent, String eventName) {
        final String ev = eventName.toLowerCase(BA.cul);
        ViewPager vp = new ViewPager(ba.context);
        vp.setOffscreenPageLimit(4);
        vp.setAdapter(adapter);
        vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override public void onPageSelected(int position) {
                ba.raiseEventFromUI(TabStripViewPager.this, ev + "_pageselected", position);
            }
        });
        setObject(vp);
        innerInitialize(ba, ev, true);
    }

    @Override
    public void DesignerCreateView(PanelWrapper base, LabelWrapper lw, Map props) {
        // Only the ViewPager takes the base's place and no tab strip is drawn, so page titles
        // reach nothing but getPageTitle, unlike B4A's TabStripViewPager, which shows a row of
        // titled tabs above the pages.
        CustomViewWrapper.replaceBaseWithView2(base, getObject());
    }

    /** Adds a page holding the layout, sized as the pager. */
    public void LoadLayout(String layout, CharSequence title) throws Exception {
        BALayout page = new BALayout(ba.context);
        page.setLayoutParams(new BALayout.LayoutParams(0, 0, getWidth(), getHeight()));
        LayoutBuilder.loadLayout(layout, ba, page, false);
        pages.add(page);
        titles.add(title);
        adapter.notifyDataSetChanged();
    }

    public void ScrollTo(int index, boolean smooth) {
        getObject().setCurrentItem(index, smooth);
    }
}
