/*
 * Draws a rounded bar in up to three layers: a filled background, an outline inset by the stroke
 * width, and a filled progress rectangle on top. onSizeChanged stores the size, builds the
 * background and outline rectangles and invalidates, so onDraw repaints. progressRect is a public
 * field, and onDraw draws it only when something has set it. Every layer uses a corner radius of
 * half the view height, which gives rounded ends.
 */
package com.taltanor.vpn.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.taltanor.v.sec.R;

import kotlin.jvm.internal.Intrinsics;

public final class TaskProgressView extends View {
    public final int backgroundColor = Color.parseColor("#262A2B");
    public final int progressColor = Color.parseColor("#0070AF");
    public float width;
    public float height;
    public RectF backgroundRect;
    public RectF strokeRect;
    public RectF progressRect;
    public float strokeWidth;
    public final int strokeColor = Color.parseColor("#66FFFFFF");
    /**
     * One Paint is shared by all layers, so onDraw resets its colour and style before each.
     */
    public Paint paint = new Paint();

    public TaskProgressView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        this.paint.setAntiAlias(true);
        this.paint.setColor(this.backgroundColor);
        this.paint.setStyle(Paint.Style.FILL);
        // getDimension returns the size in pixels, the same unit as the sizes given to
        // onSizeChanged.
        this.strokeWidth = context.getResources().getDimension(R.dimen.splash_stroke_with);
    }

    public float getViewWidth() {
        return width;
    }

    public float getViewHeight() {
        return height;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        RectF rect = this.backgroundRect;
        if (rect != null) {
            float radius = this.height / 2f;
            this.paint.setColor(this.backgroundColor);
            this.paint.setStyle(Paint.Style.FILL);
            if (canvas != null) {
                canvas.drawRoundRect(rect, radius, radius, this.paint);
            }
        }

        rect = this.strokeRect;
        if (rect != null) {
            float radius = this.height / 2f;
            this.paint.setColor(this.strokeColor);
            this.paint.setStrokeWidth(this.strokeWidth);
            this.paint.setStyle(Paint.Style.STROKE);
            if (canvas != null) {
                canvas.drawRoundRect(rect, radius, radius, this.paint);
            }
        }

        // This layer is drawn last, so the progress fill covers the background and outline where
        // they overlap.
        rect = this.progressRect;
        if (rect != null) {
            float radius = this.height / 2f;
            this.paint.setColor(this.progressColor);
            this.paint.setStyle(Paint.Style.FILL);
            if (canvas != null) {
                canvas.drawRoundRect(rect, radius, radius, this.paint);
            }
        }

    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.width = w;
        this.height = h;
        this.backgroundRect = new RectF(0.0F, this.height, this.width, 0.0F);
        // Example: w 200, h 40, strokeWidth 2 gives left 2, right 198 and vertical edges at 38 and
        // 2, each 2 pixels in from the view's edges.
        this.strokeRect = new RectF(this.strokeWidth, this.height - this.strokeWidth, this.width - this.strokeWidth, this.strokeWidth);
        // Invalidating makes the next onDraw use the new rectangles.
        this.invalidate();
    }
}
