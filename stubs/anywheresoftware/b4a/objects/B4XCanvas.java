// Stand-in for B4A's runtime: B4XCanvas drawing text into a bitmap the size of its target view.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;

public class B4XCanvas {
    private Bitmap bitmap;
    private Canvas canvas;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Drawing goes only into this private bitmap, so the view never shows it, unlike B4A, where
     * the canvas draws on the passed view; CreateBitmap is the only way to get the result.
     */
    public void Initialize(B4XViewWrapper view) {
        ViewGroup.LayoutParams lp = view.getObject().getLayoutParams();
        int w = lp != null ? lp.width : view.getObject().getWidth();
        int h = lp != null ? lp.height : view.getObject().getHeight();
        bitmap = Bitmap.createBitmap(Math.max(1, w), Math.max(1, h), Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);
    }

    private void setFont(B4XViewWrapper.B4XFont font) {
        paint.setTypeface(font.typeface);
        paint.setTextSize(font.size * BA.applicationContext.getResources().getDisplayMetrics().density);
    }

    public B4XRect MeasureText(String text, B4XViewWrapper.B4XFont font) {
        setFont(font);
        Rect r = new Rect();
        paint.getTextBounds(text, 0, text.length(), r);
        return new B4XRect(r.left, r.top, r.right, r.bottom);
    }

    public B4XRect getTargetRect() {
        return new B4XRect(0, 0, bitmap.getWidth(), bitmap.getHeight());
    }

    public void DrawText(BA ba, String text, float x, float y, B4XViewWrapper.B4XFont font, int color, Paint.Align align) {
        setFont(font);
        paint.setColor(color);
        paint.setTextAlign(align);
        canvas.drawText(text, x, y, paint);
    }

    public B4XViewWrapper.B4XBitmapWrapper CreateBitmap() {
        B4XViewWrapper.B4XBitmapWrapper b = new B4XViewWrapper.B4XBitmapWrapper();
        b.setObject(bitmap.copy(Bitmap.Config.ARGB_8888, false));
        return b;
    }

    public void Release() {
        canvas = null;
    }

    public static class B4XRect {
        private final float left, top, right, bottom;
        B4XRect(float left, float top, float right, float bottom) {
            this.left = left; this.top = top; this.right = right; this.bottom = bottom;
        }
        public float getTop() { return top; }
        public float getHeight() { return bottom - top; }
        public float getCenterX() { return (left + right) / 2; }
        public float getCenterY() { return (top + bottom) / 2; }
    }
}
