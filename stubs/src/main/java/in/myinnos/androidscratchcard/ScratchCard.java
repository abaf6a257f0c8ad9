// Stand-in for AndroidScratchCard 1.x (in.myinnos:androidscratchcard), which no served registry
// holds: a view covered with a silver layer that the finger scratches away, telling its listener
// after each stroke how much of it is gone (0..1).
package in.myinnos.androidscratchcard;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ScratchCard extends View {

    public interface OnScratchListener {
        void onScratch(ScratchCard scratchCard, float visiblePercent);
    }

    /** The layer is judged in GRID x GRID cells: a cell the brush has crossed is scratched. */
    private static final int GRID = 20;

    private final Paint erasePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final boolean[] scratched = new boolean[GRID * GRID];
    private int scratchedCount;
    private Bitmap layer;
    private Canvas layerCanvas;
    private float lastX, lastY;
    private OnScratchListener listener;

    public ScratchCard(Context context) {
        this(context, null);
    }

    public ScratchCard(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScratchCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        erasePaint.setStyle(Paint.Style.STROKE);
        erasePaint.setStrokeCap(Paint.Cap.ROUND);
        erasePaint.setStrokeJoin(Paint.Join.ROUND);
        erasePaint.setStrokeWidth(30 * getResources().getDisplayMetrics().density);
    }

    public void setOnScratchListener(OnScratchListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0) {
            layer = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            layerCanvas = new Canvas(layer);
            layerCanvas.drawColor(Color.parseColor("#C0C0C0"));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (layer != null) {
            canvas.drawBitmap(layer, 0, 0, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getVisibility() != VISIBLE || getWidth() == 0 || getHeight() == 0) {
            return false;
        }
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                path.reset();
                path.moveTo(x, y);
                mark(x, y, x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                path.lineTo(x, y);
                mark(lastX, lastY, x, y);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                break;
            default:
                return true;
        }
        lastX = x;
        lastY = y;
        if (layerCanvas != null) {
            layerCanvas.drawPath(path, erasePaint);
        }
        invalidate();
        if (listener != null && event.getActionMasked() != MotionEvent.ACTION_DOWN) {
            listener.onScratch(this, (float) scratchedCount / scratched.length);
        }
        return true;
    }

    /** Marks the cells whose centres lie within the brush along the stroke from (x0,y0) to (x1,y1). */
    private void mark(float x0, float y0, float x1, float y1) {
        float cellW = (float) getWidth() / GRID, cellH = (float) getHeight() / GRID;
        float r = erasePaint.getStrokeWidth() / 2;
        int steps = (int) Math.max(1, Math.hypot(x1 - x0, y1 - y0) / (r / 2));
        for (int s = 0; s <= steps; s++) {
            float px = x0 + (x1 - x0) * s / steps, py = y0 + (y1 - y0) * s / steps;
            for (int row = 0; row < GRID; row++) {
                for (int col = 0; col < GRID; col++) {
                    float cx = (col + 0.5f) * cellW, cy = (row + 0.5f) * cellH;
                    int i = row * GRID + col;
                    if (!scratched[i] && Math.hypot(cx - px, cy - py) <= r + Math.max(cellW, cellH) / 2) {
                        scratched[i] = true;
                        scratchedCount++;
                    }
                }
            }
        }
    }
}
