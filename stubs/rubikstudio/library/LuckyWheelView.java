// Stand-in for LuckyWheel (rubikstudio): a pie-segment wheel that spins to a chosen item under a top pointer.
package rubikstudio.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import java.util.ArrayList;
import java.util.List;
import rubikstudio.library.model.LuckyItem;

public class LuckyWheelView extends View {
    public interface LuckyRoundItemSelectedListener {
        void LuckyRoundItemSelected(int index);
    }

    private final Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final Path pointer = new Path();
    private List<LuckyItem> items = new ArrayList<>();
    private int rounds;
    private LuckyRoundItemSelectedListener l;

    public LuckyWheelView(Context c) { super(c); }

    public LuckyWheelView(Context c, AttributeSet s) { super(c, s); }

    public void setData(List<LuckyItem> d) {
        items = d;
        invalidate();
    }

    public void setRound(int n) { rounds = n; }

    public void setLuckyRoundItemSelectedListener(LuckyRoundItemSelectedListener x) { l = x; }

    public void startLuckyWheelWithTargetIndex(int target) {
        float seg = 360f / items.size();
        setRotation(getRotation() % 360);
        animate().rotation(360f * rounds + (360 - (target - 1) * seg) % 360)
                .setDuration(4000)
                .setInterpolator(new DecelerateInterpolator())
                .setUpdateListener(v -> invalidate())
                .withEndAction(() -> l.LuckyRoundItemSelected(target));
    }

    @Override
    protected void onDraw(Canvas c) {
        // Only each item's topText and colour are drawn here, while the library also draws each
        // item's icon.
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy) * 0.95f, seg = 360f / items.size();
        oval.set(cx - r, cy - r, cx + r, cy + r);
        p.setTextAlign(Paint.Align.CENTER);
        p.setTextSize(r / 8);
        for (int i = 0; i < items.size(); i++) {
            LuckyItem it = items.get(i);
            p.setColor(it.color);
            c.drawArc(oval, i * seg - 90 - seg / 2, seg, true, p);
            p.setColor(Color.luminance(it.color) > 0.5f ? Color.BLACK : Color.WHITE);
            c.save();
            c.rotate(i * seg, cx, cy);
            c.drawText(it.topText, cx, cy - r * 0.65f, p);
            c.restore();
        }
        c.rotate(-getRotation(), cx, cy);
        float s = r / 12;
        pointer.rewind();
        pointer.moveTo(cx - s, cy - r);
        pointer.lineTo(cx + s, cy - r);
        pointer.lineTo(cx, cy - r + 2 * s);
        pointer.close();
        p.setColor(Color.DKGRAY);
        c.drawPath(pointer, p);
    }
}
