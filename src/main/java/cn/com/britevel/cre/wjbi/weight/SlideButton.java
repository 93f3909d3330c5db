/*
 * A custom toggle switch drawn from three bitmaps: an open track background, a closed track
 * background and a knob. A touch down starts sliding, moves make the knob follow the finger, and
 * lifting the finger picks the state. While sliding, onDraw itself sets the state when the knob
 * hits either end of the track. The view's size is fixed to the open background bitmap.
 */
package cn.com.britevel.cre.wjbi.weight;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import cn.com.britevel.cre.wjbi.R;

@SuppressLint("ClickableViewAccessibility")
public class SlideButton extends View {

	private OnToggleStateChangeListener mListener;

	/**
	 * Last touch x in view coordinates. onDraw centres the knob on it while sliding.
	 */
	private int currentX;
	private boolean currentState = false;
	/**
	 * State at touch down, compared with the released state to decide whether the listener fires.
	 */
	private boolean downState = false;
	private boolean isSliding = false;

	private Bitmap slideButtonBG;

	private Bitmap switchOpenBG;

	private Bitmap switchCloseBG;

	private int topDis;

	private int leftDis;

	public SlideButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		initBitmap();
	}

	/**
	 * Redraws at once so the new state shows immediately.
	 */
	public void setCurrentState(boolean currentState) {
		this.currentState = currentState;
		invalidate();
	}

	private void initBitmap() {
		slideButtonBG = BitmapFactory.decodeResource(getResources(),
				R.drawable.slide_button_bg);

		switchOpenBG = BitmapFactory.decodeResource(getResources(),
				R.drawable.switch_open_bg);

		switchCloseBG = BitmapFactory.decodeResource(getResources(),
				R.drawable.switch_close_bg);

		// topDis centres the knob vertically on the track. leftDis centres it within half the
		// track width: a track 100 wide with a knob 40 wide gives (50 - 40) / 2 = 5.
		topDis = (switchOpenBG.getHeight() - slideButtonBG.getHeight()) / 2;

		leftDis = (switchOpenBG.getWidth() / 2 - slideButtonBG.getWidth()) / 2;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			currentX = (int) event.getX();
			downState = currentState;
			isSliding = true;
			break;
		case MotionEvent.ACTION_MOVE:
			currentX = (int) event.getX();
			invalidate();
			break;
		case MotionEvent.ACTION_CANCEL:
			// A parent took the gesture: the knob goes back to the state at touch down.
			isSliding = false;
			currentState = downState;
			invalidate();
			break;
		case MotionEvent.ACTION_UP:
			isSliding = false;
			// On release, the new state comes from the last touch x compared with the track
			// midpoint. The listener fires only when that differs from the state at touch down.
			int center = switchOpenBG.getWidth() / 2;
			boolean state = currentX >= center;

			if (state != downState && mListener != null) {
				mListener.onToggleStateChange(state);
			}

			currentState = state;
			invalidate();
			break;
		default:
			break;
		}
		// Returns true for every event, so this view keeps receiving the rest of the gesture.
		return true;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// The size is the open background's bitmap size, whatever the parent's measure specs
		// allow.
		setMeasuredDimension(switchOpenBG.getWidth(), switchOpenBG.getHeight());
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		if (isSliding) {
			// The knob's left edge is centred under the finger and clamped between leftDis + 2 and
			// track width - knob width - leftDis - 2. With the 100/40 example that range is 7 to
			// 53. Reaching either end sets currentState during drawing.
			int left = currentX - slideButtonBG.getWidth() / 2;

			if (left < leftDis + 2) {
				currentState = false;
				left = leftDis + 2;
				canvas.drawBitmap(switchCloseBG, 0, 0, null);
			} else if (left > switchOpenBG.getWidth() - slideButtonBG.getWidth()
					- leftDis - 2) {
				currentState = true;
				left = switchOpenBG.getWidth() - slideButtonBG.getWidth()
						- leftDis - 2;
				canvas.drawBitmap(switchOpenBG, 0, 0, null);
			} else {
				if (currentState) {
					canvas.drawBitmap(switchOpenBG, 0, 0, null);
				} else {
					canvas.drawBitmap(switchCloseBG, 0, 0, null);
				}
			}

			canvas.drawBitmap(slideButtonBG, left, topDis, null);

		} else {
			if (currentState) {
				canvas.drawBitmap(switchOpenBG, 0, 0, null);
				canvas.drawBitmap(slideButtonBG, switchOpenBG.getWidth()
						- slideButtonBG.getWidth() - leftDis - 2, topDis, null);
			} else {
				canvas.drawBitmap(switchCloseBG, 0, 0, null);
				canvas.drawBitmap(slideButtonBG, leftDis + 2, topDis, null);
			}
		}

	}

	/**
	 * Changes the state without invalidate, so the view shows it only when it is next drawn.
	 */
	public void setToggleState(boolean state) {
		currentState = state;
	}

	public void setOnToggleStateChangeListener(
			OnToggleStateChangeListener listener) {
		mListener = listener;
	}

	public interface OnToggleStateChangeListener {
		void onToggleStateChange(boolean state);
	}

}
