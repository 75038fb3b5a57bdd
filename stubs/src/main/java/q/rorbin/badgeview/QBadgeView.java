/* Stand-in for QBadgeView (q.rorbin.badgeview BadgeView): draws a red badge with the number (a dot
 * for a negative number, "99+" above 99, nothing for 0) in a corner of the target view, through
 * the target's ViewOverlay. The shadow is not drawn. */
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;

public class QBadgeView implements Badge {
    private final float density;
    private final BadgeDrawable drawable = new BadgeDrawable();
    private View target;
    private int number;
    private boolean showShadow = true;
    private int gravity = Gravity.END | Gravity.TOP;
    private float offset;

    public QBadgeView(Context context) {
        density = context.getResources().getDisplayMetrics().density;
    }

    public Badge bindTarget(View view) {
        if (target != null) target.getOverlay().remove(drawable);
        target = view;
        target.getOverlay().add(drawable);
        update();
        return this;
    }

    @Override
    public Badge setBadgeNumber(int badgeNum) {
        number = badgeNum;
        update();
        return this;
    }

    @Override
    public Badge setShowShadow(boolean showShadow) {
        this.showShadow = showShadow;
        return this;
    }

    @Override
    public Badge setBadgeGravity(int gravity) {
        // Any gravity value is kept here; the library's setBadgeGravity throws
        // IllegalStateException for anything but its supported corner and center combinations.
        this.gravity = gravity;
        update();
        return this;
    }

    @Override
    public Badge setGravityOffset(float offset, boolean isDpValue) {
        this.offset = isDpValue ? offset * density : offset;
        update();
        return this;
    }

    private void update() {
        if (target == null) return;
        drawable.setBounds(0, 0, target.getWidth(), target.getHeight());
        target.invalidate();
    }

    private class BadgeDrawable extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        @Override
        public void draw(Canvas canvas) {
            if (number == 0 || target == null) return;
            String text = number < 0 ? "" : number > 99 ? "99+" : String.valueOf(number);
            paint.setTextSize(11 * density);
            float h = number < 0 ? 8 * density : paint.getTextSize() + 4 * density;
            float w = Math.max(h, paint.measureText(text) + 8 * density);
            int width = target.getWidth(), height = target.getHeight();
            int horizontal = Gravity.getAbsoluteGravity(gravity, target.getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
            float left = horizontal == Gravity.LEFT ? offset : horizontal == Gravity.CENTER_HORIZONTAL ? (width - w) / 2f : width - w - offset;
            int vertical = gravity & Gravity.VERTICAL_GRAVITY_MASK;
            float top = vertical == Gravity.BOTTOM ? height - h - offset : vertical == Gravity.CENTER_VERTICAL ? (height - h) / 2f : offset;
            paint.setColor(Color.RED);
            canvas.drawRoundRect(left, top, left + w, top + h, h / 2f, h / 2f, paint);
            paint.setColor(Color.WHITE);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(text, left + w / 2f, top + h / 2f - (paint.descent() + paint.ascent()) / 2f, paint);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
