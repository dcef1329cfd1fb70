/*
 * A custom View that shows text as a grid of dots. setText renders the string once into a small
 * bitmap at a fixed font size and keeps one boolean per pixel; drawing then scales that grid so
 * its height in dp equals the LED text size. The colour and dot-shape setters only redraw the
 * stored grid, while new text or a new size also requests layout, because the measured width and
 * height derive from the grid and the cell size.
 */
package com.privania.yonglivehelper.MarqueeView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws its text as a board of LED dots: the text is rendered a few pixels high, and each lit
 * pixel becomes one dot. The text size is the board's height in dp.
 */
public class LEDTextView extends View {
    /**
     * Font size of the raster the dots come from; the number of rows is the font metrics' bottom
     * minus top, not this value itself.
     */
    private static final int FONT_SIZE = 16;
    private final Paint mDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Indexed [row][column]; empty until setText runs, so the view measures 0 by 0 until then.
     */
    private boolean[][] mDots = new boolean[0][0];
    /**
     * Board height in dp, separate from the font size used for rasterising.
     */
    private int mLedTextSize = 100;
    private String mLedType = "1";

    public LEDTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDotPaint.setColor(Color.RED);
    }

    public void setText(String text) {
        Paint paint = new Paint();
        paint.setTextSize(FONT_SIZE);
        Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
        // At least one column, so createBitmap gets a positive width even for empty text.
        int columns = Math.max(1, (int) Math.ceil(paint.measureText(text)));
        int rows = metrics.bottom - metrics.top;
        Bitmap bitmap = Bitmap.createBitmap(columns, rows, Bitmap.Config.ARGB_8888);
        // Placing the baseline at -top puts the tallest glyph part on row 0.
        new Canvas(bitmap).drawText(text, 0, -metrics.top, paint);
        mDots = new boolean[rows][columns];
        for (int y = 0; y < rows; y++) {
            for (int x = 0; x < columns; x++) {
                // A pixel counts as lit when its alpha is above 127, more than half opaque, so
                // faint anti-aliased edges stay dark.
                mDots[y][x] = Color.alpha(bitmap.getPixel(x, y)) > 127;
            }
        }
        // The bitmap is only needed to read its pixels, so it is freed at once.
        bitmap.recycle();
        requestLayout();
        invalidate();
    }

    public void setLedColor(int color) {
        mDotPaint.setColor(color);
        invalidate();
    }

    public void setLedTextSize(int size) {
        mLedTextSize = size;
        requestLayout();
        invalidate();
    }

    /**
     * "1" draws round dots, any other type square ones.
     */
    public void setLedType(String type) {
        mLedType = type;
        invalidate();
    }

    private float cellSize() {
        // Example: a size of 100 dp at density 2 over 20 rows gives 10 px per cell.
        return mDots.length == 0 ? 0 : mLedTextSize * getResources().getDisplayMetrics().density / mDots.length;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int columns = mDots.length == 0 ? 0 : mDots[0].length;
        // Example: 20 rows and 64 columns at 10 px per cell measure 640 by 200 px; the parent's
        // measure specs are not consulted.
        setMeasuredDimension((int) Math.ceil(columns * cellSize()), (int) Math.ceil(mDots.length * cellSize()));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = cellSize();
        // A radius of 0.4 cell leaves a gap of 0.2 cell between neighbouring dots.
        float radius = cell * 0.4f;
        for (int y = 0; y < mDots.length; y++) {
            for (int x = 0; x < mDots[y].length; x++) {
                if (!mDots[y][x]) {
                    continue;
                }
                // Each dot is centred in the middle of its cell.
                float cx = (x + 0.5f) * cell;
                float cy = (y + 0.5f) * cell;
                if ("1".equals(mLedType)) {
                    canvas.drawCircle(cx, cy, radius, mDotPaint);
                } else {
                    canvas.drawRect(cx - radius, cy - radius, cx + radius, cy + radius, mDotPaint);
                }
            }
        }
    }
}
