/*
 * Keeps one shared angle, rotation, that drawing, hit-testing and the snap animation all read.
 * onTouchEvent turns rotation by the change in touch angle, then on release picks a target item,
 * and turnTo animates rotation until that item's offset from the front is zero. Only a snap that
 * ends without being cancelled updates curPosition, swaps the icon set and calls the listener. A
 * new touch cancels a running snap.
 */
package cn.com.britevel.cre.wjbi.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Turntable menu: the items (icon over text) sit on a wheel whose front is at the top. Dragging
 * turns the wheel; on release it turns on to the item nearest the front, or to a tapped item.
 * The item that comes to the front becomes the current one (1-based), takes the icon set of
 * DataConstant that marks it, and is reported to the OnMenuItemClickListener.
 */
public class ETurntableMenuView extends View {

    public interface OnMenuItemClickListener {
        void itemClick(View view, int position);
    }

    private int[] iconResIds = new int[0];
    private String[] texts = new String[0];
    private Drawable[] icons = new Drawable[0];
    private OnMenuItemClickListener onMenuItemClickListener;
    private int curPosition = 1;
    /** Turn of the wheel in degrees; item i sits at -90 + rotation + i * step. */
    private float rotation;
    /** Touch angle at the last event, and how far the current drag has turned the wheel. */
    private float lastAngle, turned;
    private ValueAnimator animator;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ETurntableMenuView(Context context) {
        this(context, null);
    }

    public ETurntableMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setMenuItemIconsAndTexts(int[] iconResIds, String[] texts) {
        this.texts = texts;
        rotation = 0;
        curPosition = 1;
        setIcons(iconResIds);
    }

    private void setIcons(int[] iconResIds) {
        this.iconResIds = iconResIds;
        icons = new Drawable[iconResIds.length];
        for (int i = 0; i < iconResIds.length; i++) {
            icons[i] = getResources().getDrawable(iconResIds[i]);
        }
        invalidate();
    }

    public int getCurPosition() {
        return curPosition;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener onMenuItemClickListener) {
        this.onMenuItemClickListener = onMenuItemClickListener;
    }

    private float step() {
        return 360f / Math.max(1, iconResIds.length);
    }

    private float itemSize() {
        return Math.min(getWidth(), getHeight()) * 0.26f;
    }

    private float wheelRadius() {
        // With a 400 by 400 view, itemSize is 104 and the radius is 200 - 78 = 122, so a full-size
        // item at the front reaches 174 px from the centre and stays inside the view.
        return Math.min(getWidth(), getHeight()) / 2f - itemSize() * 0.75f;
    }

    /** Angle in (-180, 180]. */
    private static float normalize(float angle) {
        // The remainder lies in (-360, 360) and one fold brings it into range: 350 gives -10, -190
        // gives 170, and -180 gives 180.
        angle %= 360f;
        if (angle > 180f) {
            angle -= 360f;
        } else if (angle <= -180f) {
            angle += 360f;
        }
        return angle;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, radius = wheelRadius(), size = itemSize();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2);
        paint.setColor(Color.parseColor("#55FFFFFF"));
        canvas.drawCircle(cx, cy, radius, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        for (int i = 0; i < icons.length; i++) {
            float offset = normalize(rotation + i * step());
            // -90 puts offset 0 at the top, since screen y grows downward and sin(-90°) is -1.
            double angle = Math.toRadians(-90 + offset);
            float x = cx + (float) (radius * Math.cos(angle)), y = cy + (float) (radius * Math.sin(angle));
            // The nearer the front, the larger the item.
            float s = size * (0.7f + 0.3f * (float) (1 + Math.cos(Math.toRadians(offset))) / 2f);
            icons[i].setBounds((int) (x - s / 2), (int) (y - s / 2), (int) (x + s / 2), (int) (y + s / 2));
            icons[i].draw(canvas);
            if (i < texts.length && texts[i] != null) {
                // Offset 0 gives the full size and offset 180 gives 0.7 of it; the label under the
                // icon uses a quarter of that size for its text.
                paint.setTextSize(s / 4f);
                canvas.drawText(texts[i], x, y + s / 2 + s / 4f, paint);
            }
        }
    }

    private float touchAngle(MotionEvent event) {
        return (float) Math.toDegrees(Math.atan2(event.getY() - getHeight() / 2f, event.getX() - getWidth() / 2f));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (icons.length == 0) {
            return false;
        }
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            // Cancelling a snap leaves rotation where it stopped, and the cancelled flag in turnTo
            // skips that snap's selection.
            if (animator != null) {
                animator.cancel();
            }
            lastAngle = touchAngle(event);
            turned = 0;
            // Keeps a parent scroll view from taking the drag once it has started on the wheel.
            getParent().requestDisallowInterceptTouchEvent(true);
            return true;
        case MotionEvent.ACTION_MOVE:
            // Normalising the delta keeps a step across atan2's ±180 seam small: from 179 to -179
            // the raw change is -358, but the delta is 2.
            float angle = touchAngle(event), delta = normalize(angle - lastAngle);
            lastAngle = angle;
            rotation += delta;
            turned += Math.abs(delta);
            invalidate();
            return true;
        case MotionEvent.ACTION_UP:
            // Less than 5 degrees turned in total counts as a tap; a tap that misses every item,
            // and any drag, snaps to the nearest item instead.
            int target = turned < 5 ? tappedItem(event) : -1;
            if (target < 0) {
                target = nearestItem();
            }
            turnTo(target);
            return true;
        case MotionEvent.ACTION_CANCEL:
            turnTo(nearestItem());
            return true;
        }
        return false;
    }

    private int tappedItem(MotionEvent event) {
        // The hit box is a square of the full itemSize around each item's centre, whatever size
        // the item is drawn at; the first index that contains the point wins.
        float cx = getWidth() / 2f, cy = getHeight() / 2f, radius = wheelRadius(), half = itemSize() / 2f;
        for (int i = 0; i < icons.length; i++) {
            double angle = Math.toRadians(-90 + rotation + i * step());
            if (Math.abs(event.getX() - (cx + radius * Math.cos(angle))) < half
                    && Math.abs(event.getY() - (cy + radius * Math.sin(angle))) < half) {
                return i;
            }
        }
        return -1;
    }

    private int nearestItem() {
        int nearest = 0;
        for (int i = 1; i < icons.length; i++) {
            // Compares each item's distance from the front in degrees; on a tie the lower index
            // stays.
            if (Math.abs(normalize(rotation + i * step())) < Math.abs(normalize(rotation + nearest * step()))) {
                nearest = i;
            }
        }
        return nearest;
    }

    private void turnTo(final int index) {
        // Subtracting the item's normalised offset makes the wheel take the shorter way: with 4
        // items, rotation 30 and index 1, the offset is 120 and the target is -90, where item 1
        // sits at -90 + 90 = 0.
        float target = rotation - normalize(rotation + index * step());
        animator = ValueAnimator.ofFloat(rotation, target);
        animator.setDuration(300);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                rotation = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            // Android calls onAnimationEnd after onAnimationCancel too, so this flag, one per
            // animation, tells a finished snap from an interrupted one.
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (cancelled) {
                    return;
                }
                curPosition = index + 1;
                // Replaces the ids with the set DataConstant.getImages returns for the new
                // position and the current count, which also reloads the drawables.
                setIcons(DataConstant.getImages(curPosition, iconResIds.length));
                if (onMenuItemClickListener != null) {
                    onMenuItemClickListener.itemClick(ETurntableMenuView.this, curPosition);
                }
            }
        });
        animator.start();
    }
}
