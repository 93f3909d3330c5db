/*
 * Draws a ring-shaped progress indicator with a percentage in its center and a caption beneath.
 * The setValue overloads and setProcess store the percent for the text, set colors, caption and
 * font size, and start a 2.5 second animation that moves the drawn arc angle toward the percent
 * times 3.6 degrees. Each animation frame stores the angle and calls invalidate. onDraw then
 * paints a full background ring, the progress arc clockwise from the top, and the text. onMeasure
 * falls back to 400 pixels when the layout does not fix a size.
 */
package cn.com.britevel.cre.wjbi.view;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;

import cn.com.britevel.cre.wjbi.R;
import cn.com.britevel.cre.wjbi.utils.AppUtils;

/**
 * 圆环View
 */
public class DoughnutView extends View {

    private int start;//进度条初始色值
    private int end;//进度条结束色值
    private int backColor;//进度条背景色
    private int textColor;//文本色值
    private int textContentColor;//正文正值
    /**
     * Sweep angle in degrees that is currently drawn; animations start from it, so a new value
     * continues from where the arc is rather than from zero.
     */
    private float currentValue = 0;//当前进度
    private Paint paint = new Paint();
    private String content = "";//底部文字
    private int fontSize = 80;//中间文字大小
    /**
     * Percent shown as text; 3.6 times it is the target sweep, so 75 gives 270 degrees.
     */
    private float valuse;//中间文本
    private int width, height;
    private static final int DEFAULT_MIN_WIDTH = 400;
    /**
     * When above zero the caption is wrapped into lines of this text size; at zero the caption is
     * drawn on one line.
     */
    private int contentSize;//多行文字行间距
    /**
     * Kept so that a new value can cancel the running animation before starting another, leaving
     * only one writer of currentValue.
     */
    private ValueAnimator animator;//当前进度动画


    public DoughnutView(Context context) {
        super(context);
        initAttrs(context, null);
    }


    public DoughnutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
    }

    public DoughnutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
    }

    // 初始化属性
    public void initAttrs(Context context, AttributeSet attrs) {
        // The numbers passed to the getters below are attribute positions in
        // R.styleable.DoughnutView, each with a resource color or size as fallback when the layout
        // does not set that attribute.
        TypedArray ta = context.obtainStyledAttributes(attrs,
                R.styleable.DoughnutView);
        // 第一个参数为颜色默认值
        start = ta.getColor(8,
                getResources().getColor(R.color.start));
        end = ta.getColor(3,
                getResources().getColor(R.color.end));
        backColor = ta.getColor(4,
                getResources().getColor(R.color.white));
        textColor = ta.getColor(6,
                getResources().getColor(R.color.transparent));
        textContentColor = ta.getColor(1,
                getResources().getColor(R.color.transparent));
        fontSize = ta.getDimensionPixelSize(7, 80);
        contentSize = ta.getDimensionPixelSize(2, 0);
        content = TextUtils.isEmpty(ta.getString(0)) ? ""
                : ta.getString(0);
        // A TypedArray must be recycled once it has been read.
        ta.recycle();
    }

    /**
     * Read at draw time so the geometry follows the latest layout size.
     */
    private void resetParams() {
        width = getWidth();
        height = getHeight();
    }

    private void initPaint() {
        // reset clears the shader, color, style and text settings left by the previous drawing
        // step before the next step sets its own.
        paint.reset();
        paint.setAntiAlias(true);

    }

    /**
     * Shows the percent with the start and end gradient colors, the caption "预算达成", 80 px number
     * text and a black caption.
     */
    public void setValue(float valuse) {
        if (String.valueOf(valuse).equals("0.0%")) {
            this.valuse = 0;
        } else {
            this.valuse = valuse;
        }

        this.start = getResources().getColor((R.color.start));
        this.end = getResources().getColor(R.color.end);
        this.textColor = end;
        content = "预算达成";
        fontSize = 80;
        textContentColor = Color.BLACK;
        if (animator != null) animator.cancel();
        // Animates from the current angle to the target; valuse 50 targets 180 degrees.
        animator = ValueAnimator.ofFloat(currentValue, valuse *
                3.6f);
        animator.setDuration(2500);
        animator.setInterpolator(new Interpolator() //  设置为减速插值器
        {
            @Override
            public float getInterpolation(float x) {
                // Cubic ease-out 1 - (1 - x)^3: at half time, x = 0.5 gives 0.875, so most of the
                // sweep happens early.
                return 1 - (x = 1 - x) * x * x;
            }
        });
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                // Each frame stores the angle and requests a redraw, and onDraw reads
                // currentValue.
                currentValue = (float) valueAnimator.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    public float getValue() {
        return valuse;
    }

    /**
     * Takes a color resource id, not a color value, and uses it for both gradient ends and the
     * number text, so the arc is one solid color.
     */
    public void setColor(int color) {
        this.start = getResources().getColor(color);
        this.end = getResources().getColor(color);
        this.textColor = getResources().getColor(color);
        invalidate();
    }

    public void setContent(String content){
        this.content = content;
        invalidate();
    }

    /**
     * Same as setValue(float) but with the given number text size and a white caption.
     */
    public void setValue(float valuse, int fontSize) {
        if (String.valueOf(valuse).equals("0.0%")) {
            this.valuse = 0;
        } else {
            this.valuse = valuse;
        }

        this.start = getResources().getColor((R.color.start));
        this.end = getResources().getColor(R.color.end);
        this.textColor = end;
        content = "预算达成";
        this.fontSize = fontSize;
        textContentColor = Color.WHITE;
        if (animator != null) animator.cancel();
        animator = ValueAnimator.ofFloat(currentValue, valuse *
                3.6f);
        animator.setDuration(2500);
        animator.setInterpolator(new Interpolator() //  设置为减速插值器
        {
            @Override
            public float getInterpolation(float x) {
                return 1 - (x = 1 - x) * x * x;
            }
        });
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                currentValue = (float) valueAnimator.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    /**
     * start and end are color resource ids resolved here; the number text drops to 40 px with a
     * gray caption.
     */
    public void setValue(float valuse, int start, int end, String content) {
        this.content = content;
        this.start = getResources().getColor(start);
        this.end = getResources().getColor(end);
        this.textColor = getResources().getColor(R.color.text_222222);
        if (String.valueOf(valuse).equals("0.0%")) {
            this.valuse = 0;
        } else {
            this.valuse = valuse;
        }
        fontSize = 40;
        textContentColor = getResources().getColor(R.color.txt_888888);
        if (animator != null) animator.cancel();
        animator = ValueAnimator.ofFloat(currentValue, valuse *
                3.6f);
        animator.setDuration(2500);
        animator.setInterpolator(new Interpolator() //  设置为减速插值器
        {
            @Override
            public float getInterpolation(float x) {
                return 1 - (x = 1 - x) * x * x;
            }
        });
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                currentValue = (float) valueAnimator.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    /**
     * Like the four-argument form, with the caption fixed to "占比".
     */
    public void setValue(float valuse, int start, int end) {
        content = "占比";
        this.start = getResources().getColor(start);
        this.end = getResources().getColor(end);
        this.textColor = getResources().getColor(R.color.text_222222);

        if (String.valueOf(valuse).equals("0.0%")) {
            this.valuse = 0;
        } else {
            this.valuse = valuse;
        }

        fontSize = 40;
        textContentColor = getResources().getColor(R.color.txt_888888);
        if (animator != null) animator.cancel();
        animator = ValueAnimator.ofFloat(currentValue, valuse *
                3.6f);
        animator.setDuration(2500);
        animator.setInterpolator(new Interpolator() //  设置为减速插值器
        {
            @Override
            public float getInterpolation(float x) {
                return 1 - (x = 1 - x) * x * x;
            }
        });
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                currentValue = (float) valueAnimator.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    /**
     * 只更新进度，不改变颜色和文字
     *
     * @param valuse
     */
    public void setProcess(float valuse) {
        if (String.valueOf(valuse).equals("0.0%")) {
            this.valuse = 0;
        } else {
            this.valuse = valuse;
        }
        if (animator != null) animator.cancel();
        animator = ValueAnimator.ofFloat(currentValue, valuse *
                3.6f);
        animator.setDuration(2500);
        animator.setInterpolator(new Interpolator() //  设置为减速插值器
        {
            @Override
            public float getInterpolation(float x) {
                return 1 - (x = 1 - x) * x * x;
            }
        });
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                currentValue = (float) valueAnimator.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @SuppressLint("ResourceAsColor")
    @Override
    protected void onDraw(Canvas canvas) {
        // The background ring color is reloaded from a resource on every draw.
        this.backColor =getResources().getColor( R.color.txt_f6f6f6);
        resetParams();
        initPaint();
        // 画圆弧
        float strokeWidth = Math.min(width, height) / 2 * 0.15f;
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(backColor);
        paint.setAntiAlias(true);
        // 设置渐变
        int[] colors = new int[]{start, end};
        float offset = strokeWidth / 2f;
        // Centers a square in the view and insets it by half the stroke so the stroke stays
        // inside; for 400 x 300 with offset 11.25 the square runs from (61.25, 11.25) to (338.75,
        // 288.75).
        RectF oval = new RectF((width > height ? Math.abs(width - height) / 2 : 0) + offset,
                (height > width ? Math.abs(height - width) / 2 : 0) + offset,
                width - (width > height ? Math.abs(width - height) / 2 : 0) - offset,
                height -(height > width ? Math.abs(height - width) / 2 : 0) - offset);
        canvas.drawArc(oval, 0, 360, false, paint); // 小弧形
        initPaint();
        // drawArc's 0 degrees is at three o'clock, so turning the canvas back 90 degrees makes
        // both the arc and the sweep gradient start at twelve o'clock.
        canvas.rotate(-90, width / 2, height / 2); // 旋转画布
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        if (colors.length > 1) {
            // At a full circle a solid end color is used, because the sweep gradient jumps from
            // end back to start where it begins and would show a seam.
            if (valuse * 3.6f >= 360) {
                paint.setColor(colors[1]);
            } else {
                Shader shader = new SweepGradient(width / 2, height / 2, colors,
                        null);
                paint.setShader(shader);
            }
        } else {
            paint.setColor(colors[0]);
        }

        canvas.drawArc(oval, 0, currentValue, false, paint); // 小弧形
        // Undoes the rotation so the text below is drawn upright.
        canvas.rotate(90, width / 2, height / 2); // 恢复画布
        initPaint();
        paint.setTextSize(fontSize);
        paint.setColor(textColor);
        paint.setTextAlign(Paint.Align.CENTER);

        //添加文本自适应换行
        if (contentSize > 0) {
            // Characters per line: two thirds of the width divided by the caption size, so width
            // 300 and size 30 give 200 / 30 = 6.
            int i = width / 3 * 2 / contentSize;
            int length = AppUtils.ceil(content.length(), i);
            // Vertically centers the number, all caption lines and an 8 px gap; height 300, font
            // 40, caption size 30 and 2 lines give (300 - 40 - 60 - 8) / 2 + 40 = 136 in integer
            // math.
            float baseline = (height - fontSize - contentSize * length - 8) / 2 + fontSize;
            // The float prints with a decimal part, so 80 shows as "80.0%".
            canvas.drawText(valuse + "%", width / 2, baseline, paint);
            paint.setColor(textContentColor);
            paint.setTextSize(contentSize);
            // The clamp changes the field after the wrap width, baseline and text size were taken,
            // so in this draw only the line spacing uses the clamped value.
            if (contentSize > width / 3) {
                contentSize = width / 3;
            }
            for (int j = 0; j < length; j++) {
                // Full lines take i characters each, and the last line takes whatever remains.
                if ((j + 1) * i <= content.length()) {
                    canvas.drawText(content.substring(j * i, (j + 1) * i), width / 2, baseline + 8 + contentSize + j * contentSize, paint);
                } else {
                    canvas.drawText(content.substring(j * i), width / 2, baseline + 8 + contentSize + j * contentSize, paint);
                }
            }
        } else {
            // ascent is negative, so this moves the baseline down from the middle by a quarter of
            // the text height.
            float baseline = height / 2 - (paint.getFontMetrics().descent + paint.getFontMetrics().ascent) / 4;
            canvas.drawText(valuse + "%", width / 2, baseline, paint);
            paint.setColor(textContentColor);
            // Captions longer than five characters use the smaller 20 px size; either size is
            // drawn 40 px below the number.
            if (content.length() > 5) {
                paint.setTextSize(20);
            } else {
                paint.setTextSize(30);
            }
            canvas.drawText(content, width / 2, baseline + 40, paint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = measure(widthMeasureSpec);
        int heightSize = measure(heightMeasureSpec);
        setMeasuredDimension(widthSize, heightSize);
    }

    /**
     * 根据xml的设定获取宽高
     */
    private int measure(int measureSpec) {
        // EXACTLY uses the given size, AT_MOST caps 400 by the available space, and UNSPECIFIED
        // uses 400; wrap_content in a 300 px parent yields 300.
        int result = DEFAULT_MIN_WIDTH;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else {
            if (specMode == MeasureSpec.AT_MOST) {
                result = Math.min(result, specSize);
            } else {
                result = DEFAULT_MIN_WIDTH;
            }
        }
        return result;
    }
}
