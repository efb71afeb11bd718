// Stand-in for com.kyanogen.signatureview.SignatureView, which no registry serves: a View that
// records the strokes drawn on it and gives them back as a bitmap. Only the members the app calls.
package com.kyanogen.signatureview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class SignatureView extends View {
    private final Path path = new Path();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap background;
    private boolean enabled = true;

    public SignatureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The stroke here is always black, 4 pixels wide, on white; the library's SignatureView
        // takes pen colour, pen size and background colour from the layout's attributes, which
        // this stub ignores.
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4f);
        setMinimumHeight(200);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enabled) return false;
        if (event.getAction() == MotionEvent.ACTION_DOWN) path.moveTo(event.getX(), event.getY());
        else path.lineTo(event.getX(), event.getY());
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.WHITE);
        if (background != null) canvas.drawBitmap(background, 0, 0, null);
        canvas.drawPath(path, paint);
    }

    public void clearCanvas() {
        path.reset();
        background = null;
        invalidate();
    }

    public void setBitmap(Bitmap bitmap) {
        background = bitmap;
        invalidate();
    }

    public void setEnableSignature(boolean enableSignature) {
        enabled = enableSignature;
    }

    public Bitmap getSignatureBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        return bitmap;
    }
}
