// Stand-in for B4A's runtime: DateTime keywords (default time and date formats).
package anywheresoftware.b4a.keywords;

import java.text.SimpleDateFormat;
import java.util.Date;

import anywheresoftware.b4a.BA;

public class DateTime {
    /**
     * These formats are fixed here; B4A takes them from its settable DateTime.TimeFormat and
     * DateFormat.
     */
    public static String Time(long ticks) { return new SimpleDateFormat("HH:mm:ss", BA.cul).format(new Date(ticks)); }
    public static String Date(long ticks) { return new SimpleDateFormat("MM/dd/yyyy", BA.cul).format(new Date(ticks)); }
}
