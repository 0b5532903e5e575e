/*
 * Draws a horizontal row of dots, one per view of the bound ViewFlow (three when none is bound),
 * and a slightly larger highlight dot whose x position follows the flow's scroll offset. The XML
 * constructor reads colours, styles, radius, spacing, highlight padding and auto-flow time, and
 * setupPaints turns these into the plain-dot and highlight paints. setViewFlow must run before
 * onScrolled, because onScrolled reads the flow's width and view count to wrap the offset into
 * currentOffset before repainting. When autoFlowTime is above zero, each bind or scroll starts or
 * restarts an IndicatorTask, and onAnimationEnd hides the view.
 */
package com.cynovia.reader.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;

import com.cynovia.reader.R;

/**
 * 
 * 显示ViewFlow当前位置的圆点指示器
 * 
 */
public class CircleFlowIndicator extends View implements
		Animation.AnimationListener, ViewFlowContainer {
	private float radius = 4;
	/**
	 * The default distance between dot centres is three radii, so with radius 4 the centres sit 12
	 * px apart and 4 px of gap is left between circles.
	 */
	private float spacing = 2 * radius + radius;
	private boolean hideWhenDone = false;
	/**
	 * Added to the radius when the highlight dot is drawn, so it covers the plain dot under it.
	 */
	private float highlightPadding = 0.5f;
	/**
	 * startAutoFlow does nothing unless this is above zero; only the XML constructor sets it, and
	 * the plain constructor leaves it at 0.
	 */
	int autoFlowTime = 0;

	private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private ViewFlow viewFlow;
	/**
	 * Scroll offset wrapped into one pass over all views; onDraw divides it by viewWidth to place
	 * the highlight.
	 */
	private int currentOffset = 0;
	private int viewWidth = 0;
	Animation animation;
	public Animation.AnimationListener animationListener = this;

	private IndicatorTask task;

	public CircleFlowIndicator(Context context) {
		super(context);
		setupPaints(Color.WHITE, Color.WHITE, 1, 0);
	}

	/**
	 * 
	 * 从XML属性读取圆点的颜色、样式和尺寸
	 */
	public CircleFlowIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray typedArray = context.obtainStyledAttributes(attrs,
				R.styleable.CircleFlowIndicator);

		// This value is passed to setupPaints as the highlight style, not as a colour: 0 outlines
		// the highlight dot and any other value fills it.
		int fillColor = typedArray.getInt(6, 1);
		int fillColor2 = typedArray.getColor(0, Color.WHITE);

		int strokeStyle = typedArray.getInt(5, 0);
		int strokeColor = typedArray.getColor(1, 0x44FFFFFF);
		// The spacing fallback uses the radius read here, so radius must be read first.
		radius = typedArray.getDimension(2, 4);
		spacing = typedArray.getDimension(7, radius * 2
						+ radius);
		highlightPadding = typedArray.getDimension(8, 0.5f);
		autoFlowTime = typedArray.getInt(4, 0);
		hideWhenDone = typedArray.getBoolean(3, false);
		typedArray.recycle();
		setupPaints(fillColor2, strokeColor, fillColor, strokeStyle);

	}

	/**
	 * 设置画笔
	 */
	private void setupPaints(int fillPaintColor, int strokePaintColor,
			int fillPaintStyle, int strokePaintStyle) {
		// 设置普通圆点的画笔
		switch (strokePaintStyle) {
		case 1:
			// Style 1 fills the plain dots; any other value draws them as outlines.
			strokePaint.setStyle(Paint.Style.FILL);
			break;
		default:
			strokePaint.setStyle(Paint.Style.STROKE);
			break;
		}
		strokePaint.setColor(strokePaintColor);
		// 设置当前位置圆点的画笔
		switch (fillPaintStyle) {
		case 0:
			fillPaint.setStyle(Paint.Style.STROKE);
			break;
		default:
			fillPaint.setStyle(Paint.Style.FILL);
			break;
		}
		fillPaint.setColor(fillPaintColor);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// 有多少个view就画多少个圆点
		int count = 3;
		// With no ViewFlow bound yet, three placeholder dots are drawn.
		if (viewFlow != null) {
			count = viewFlow.getViewsCount();
		}
		final float paddingLeft = (float) getPaddingLeft();
		final float lengthBetweenCentres = spacing;

		// 一个循环能画一个圆点构成的指示点
		for (int iLoop = 0; iLoop < count; iLoop++) {
			// Dot i is centred at paddingLeft + radius + i * spacing, so with no padding, radius 4
			// and spacing 12 the centres are at 4, 16 and 28.
			final float dX = (float) (paddingLeft + radius
					+ (iLoop * lengthBetweenCentres) + 0);
			final float dY = (float) (getPaddingTop() + radius);
			canvas.drawCircle(dX, dY, radius, strokePaint);
		}

		// 根据滚动偏移计算当前位置圆点的位置
		float lineWidth;
		if (viewWidth != 0) {
			// The offset in page widths is scaled to dot spacing. With spacing 12 and width 480,
			// an offset of 960 gives 24, which puts the highlight on the third dot. A width of 0
			// keeps it on the first dot.
			lineWidth = (lengthBetweenCentres * currentOffset) / viewWidth;
		} else {
			lineWidth = 0;
		}
		// 画出当前位置的圆点
		final float dX = (float) (0 + (paddingLeft + radius) + lineWidth);
		final float dY = (float) (getPaddingTop() + radius);
		canvas.drawCircle(dX, dY, radius + highlightPadding, fillPaint);
	}

	@Override
	public void onAnimationStart(Animation animation) {

	}

	@Override
	public void onAnimationEnd(Animation arg0) {
		setVisibility(GONE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onSwitched(View view, int position) {
	}

	/**
	 * 绑定ViewFlow
	 */
	@Override
	public void setViewFlow(ViewFlow viewFlow) {
		// The auto-flow timer is started or reset before the flow is stored.
		startAutoFlow();
		this.viewFlow = viewFlow;
		// getWidth is 0 if the flow has not been laid out yet; onScrolled reads the width again.
		viewWidth = this.viewFlow.getWidth();
		invalidate();// 重画
	}
	
	@Override
	public void onScrolled(int offset, int limit, int width, int height) {
		// A scroll shows the indicator again after onAnimationEnd has hidden it, and it restarts
		// the auto-flow timer.
		setVisibility(VISIBLE);
		startAutoFlow();
		viewWidth = viewFlow.getWidth();
		// Wraps the offset to one pass over all pages: 3 views of width 480 give 1440, so an
		// offset of 1500 becomes 60. The else branch avoids a modulo by zero when there are no
		// views or no width.
		if ((viewFlow.getViewsCount() * viewWidth) != 0) {
			currentOffset = offset % (viewFlow.getViewsCount() * viewWidth);
		} else {
			currentOffset = offset;
		}
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(measureWidth(widthMeasureSpec),
				measureHeight(heightMeasureSpec));

	}

	/**
	 * 决定此view的宽度
	 */
	private int measureWidth(int measureSpec) {
		int result = 0;
		int specMode = MeasureSpec.getMode(measureSpec);
		int specSize = MeasureSpec.getSize(measureSpec);

		if (specMode == MeasureSpec.EXACTLY) {
			result = specSize;
		} else {
			int count = 3;
			if (viewFlow != null) {
				count = viewFlow.getViewsCount();
			}
			float extraSpace = spacing - 2 * radius;
			float right = 2 * radius * count;
			float left = getPaddingLeft() + getPaddingRight();
			// The width is both paddings, plus one diameter per dot, plus the gap between
			// neighbours count - 1 times, plus one spare pixel. With radius 4, spacing 12 and 3
			// dots this is 24 + 8 + 1 = 33 without padding, and under AT_MOST it is capped at the
			// parent's size.
			result = (int) (left + right + (extraSpace * (count - 1)) + 1);

			if (specMode == MeasureSpec.AT_MOST) {
				result = Math.min(result, specSize);
			}
		}

		return result;
	}

	private int measureHeight(int measureSpec) {
		int result = 0;
		int specMode = MeasureSpec.getMode(measureSpec);
		int specSize = MeasureSpec.getSize(measureSpec);

		if (specMode == MeasureSpec.EXACTLY) {
			result = specSize;
		} else {
			float top = 2 * radius;
			float left = getPaddingTop() + getPaddingBottom();
			// The height is both paddings plus one diameter plus a spare pixel, which is 9 for
			// radius 4.
			result = (int) (left + top + 1);

			if (specMode == MeasureSpec.AT_MOST) {
				result = Math.min(result, specSize);
			}
		}
		return result;
	}

	public void setFillColor(int color) {
		fillPaint.setColor(color);
		invalidate();
	}

	public void setStrokeColor(int color) {
		strokePaint.setColor(color);
		invalidate();
	}

	/**
	 * 自动刷新
	 */
	private void startAutoFlow() {
		// 如果设置了自动刷新，并且时间>0
		if (autoFlowTime > 0) {
			// 任务仍在运行时重置计时，否则启动新任务
			if (task != null && task.running) {
				task.resetTimer();
			} else {
				task = new IndicatorTask(this);
				task.execute();
			}
		}
	}
	
}
