/*
 * Fills the view with black and clears a rounded rectangle across its vertical middle, leaving a
 * transparent horizontal window; the window is recomputed from the canvas size on every draw.
 */
package com.br.ellenia.Utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

public class RetanguloCanhoto extends View {

    private RectF circleRect;
    private int radius;
    public RetanguloCanhoto(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A software layer lets the CLEAR transfer mode in onDraw erase this view's pixels to
        // transparency.
        if (Build.VERSION.SDK_INT >= 11) setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }


    public void setCircle(Canvas canvas) {
        // Height scales with width against 1280: on a 1280-wide canvas the half height is 80,
        // giving a centred 160-pixel window with fixed 50-pixel side margins.
        float relation = canvas.getWidth() / 1280f;
        float rectHeightHalf = relation * 80f;

        int left = 50;
        int top = (canvas.getHeight() / 2) - Math.round(rectHeightHalf);
        int right = (canvas.getWidth() - left);
        int bottom = (canvas.getHeight() / 2) + Math.round(rectHeightHalf);

        circleRect = new RectF(left, top, right, bottom);
        radius = 25;
        postInvalidate();
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        setCircle(canvas);

        if (circleRect == null)
            return;

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(getResources().getColor(android.R.color.black));
        paint.setStyle(Paint.Style.FILL);
        canvas.drawPaint(paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        canvas.drawRoundRect(circleRect, radius, radius, paint);
    }

}
