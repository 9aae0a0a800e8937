// Stand-in for B4A's runtime: CSBuilder, a rich-text builder over SpannableStringBuilder.
package anywheresoftware.b4a.objects;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.MetricAffectingSpan;
import android.text.style.TypefaceSpan;

import java.util.ArrayList;

public class CSBuilder {
    private SpannableStringBuilder sb;
    private final ArrayList<Object[]> open = new ArrayList<>(); // {span, start}

    public CSBuilder Initialize() {
        sb = new SpannableStringBuilder();
        open.clear();
        return this;
    }

    private CSBuilder push(Object span) {
        open.add(new Object[]{span, sb.length()});
        return this;
    }

    public CSBuilder Color(int color) { return push(new ForegroundColorSpan(color)); }
    public CSBuilder Size(int dip) { return push(new AbsoluteSizeSpan(dip, true)); }
    public CSBuilder Typeface(Typeface tf) { return push(new TypefaceSpan(tf)); }

    /** Shifts the text baseline by the given pixels; positive moves it down. */
    public CSBuilder VerticalAlign(final int shift) {
        return push(new MetricAffectingSpan() {
            @Override public void updateMeasureState(TextPaint tp) { tp.baselineShift += shift; }
            @Override public void updateDrawState(TextPaint tp) { tp.baselineShift += shift; }
        });
    }

    public CSBuilder Append(CharSequence text) {
        sb.append(text);
        return this;
    }

    /** Closes every open style at the current end. */
    public CSBuilder PopAll() {
        // Styles can only be closed all together here; B4A's CSBuilder also has Pop, which closes
        // just the most recently opened style.
        for (Object[] o : open) {
            int start = (Integer) o[1];
            if (start < sb.length()) sb.setSpan(o[0], start, sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        open.clear();
        return this;
    }

    public CharSequence getObject() { return sb; }
}
