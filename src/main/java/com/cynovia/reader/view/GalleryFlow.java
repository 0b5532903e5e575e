/*
 * A Gallery that tilts each child about its vertical axis in proportion to the child's distance
 * from the centre, and draws the selected child on top. Static transformations are enabled, so
 * getChildStaticTransformation runs for each child. It compares the child's centre with centerX,
 * which onSizeChanged recomputes, and applyTransform builds the matrix with one shared Camera.
 * maxRotationAngle stays 0, meaning no tilt, until setMaxRotationAngle is called.
 */
package com.cynovia.reader.view;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Transformation;
import android.widget.Gallery;

/**
 * 子view带3D旋转效果的画廊
 * 
 */
public class GalleryFlow extends Gallery {

	private Camera camera = new Camera();

	/** 最大的旋转角度 */
	private int maxRotationAngle;
	/** 最大的放大效果 */
	private int maxZoom = -120;
	/** coverflow中间X位置 */
	private int centerX = 0;

	/**
	 * Constructs a new instance with the given context and the specified
	 * attributes.
	 * 
	 */
	public GalleryFlow(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// Without these two flags the framework calls neither getChildStaticTransformation nor
		// getChildDrawingOrder.
		setStaticTransformationsEnabled(true);
		setChildrenDrawingOrderEnabled(true);
	}

	public GalleryFlow(Context context) {
		this(context, null);
	}

	public GalleryFlow(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * 获取最大旋转角度
	 */
	public int getMaxRotationAngle() {
		return maxRotationAngle;
	}

	/**
	 * 设置最大旋转角度
	 */
	public void setMaxRotationAngle(int maxRotationAngle) {
		this.maxRotationAngle = maxRotationAngle;
	}

	/**
	 * 获取最大放大值
	 */
	public int getMaxZoom() {
		return maxZoom;
	}

	/**
	 * 设置放大
	 */
	public void setMaxZoom(int maxZoom) {
		this.maxZoom = maxZoom;
	}

	@Override
	protected int getChildDrawingOrder(int childCount, int i) {
		// Children before the selected one keep their order and the rest are drawn in reverse, so
		// the selected child is drawn last. With 5 children and selectPos 2 the order is 0, 1, 4,
		// 3, 2. A negative selectPos keeps the default order.
		int selectPos = getSelectedItemPosition() - getFirstVisiblePosition();
		if (selectPos < 0) {
			return i;
		}
		if (i >= selectPos) {
			return childCount - 1 - i + selectPos;
		}
		return i;
	}

	/**
	 * 尺寸变化时重新计算中心位置
	 */
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		// 调用此view获取coverflow中间X位置
		centerX = getCenterOfCoverflow();
		super.onSizeChanged(w, h, oldw, oldh);
	}

	/**
	 * 获取当前view的中心X坐标
	 */
	private int getViewCenter(View view) {
		// 获取当前view左侧到大图层左侧的 值加上当前view一半的位置
		return view.getLeft() + view.getWidth() / 2;
	}

	/**
	 * 刷新所有子view, 返回的偏移量始终为0
	 */
	private int invalidateChildren() {
		// offsetLeftAndRight(0) moves nothing and the method always returns 0. On SDK 16 and up it
		// invalidates every child, and it runs once for each child's transformation.
		for (int i = getChildCount() - 1; i >= 0; i--) {
			getChildAt(i).offsetLeftAndRight(0);
			// API 16 及以上需要刷新view
			if (Build.VERSION.SDK_INT >= 16) {
				getChildAt(i).invalidate();
			}
		}
		return 0;
	}

	/**
	 * 按子view与中心的距离计算它的旋转变换
	 */
	@Override
	protected boolean getChildStaticTransformation(View child, Transformation t) {
		super.getChildStaticTransformation(child, t);
		final int offsetX = invalidateChildren();
		final int childCenter = getViewCenter(child) + offsetX;
		int childWidth = child.getWidth();
		int rotationAngle = 0;

		t.clear();
		t.setTransformationType(Transformation.TYPE_MATRIX);

		// 如果子view正处于中间
		if (childCenter == centerX) {
			applyTransform(child, t, 0);
		} else {
			// The angle grows with distance measured in child widths and is clamped to plus or
			// minus maxRotationAngle. Centre 400, child centre 500, width 200 and a maximum of 60
			// give -30, and a child a full width or more away gets 60 or -60.
			rotationAngle = (int) ((float) (centerX - childCenter)
					/ childWidth * maxRotationAngle);
			if (Math.abs(rotationAngle) > maxRotationAngle) {
				rotationAngle = (rotationAngle < 0) ? -maxRotationAngle
						: maxRotationAngle;
			}
			applyTransform(child, t, rotationAngle);
		}
		// Returning true makes the Gallery apply the matrix stored in t.
		return true;
	}

	/**
	 * 获取coverflow的中间的点
	 */
	private int getCenterOfCoverflow() {
		// This is the middle of the area inside the padding: width 480 with 20 px of padding on
		// each side gives 240.
		return (getWidth() - getPaddingLeft() - getPaddingRight()) / 2
				+ getPaddingLeft();
	}

	/**
	 * 按旋转角度计算子view的平移和旋转
	 */
	private void applyTransform(View child, Transformation t, int rotationAngle) {
		// Saving and restoring the shared Camera keeps one child's translations and rotation from
		// carrying over to the next child.
		camera.save();
		final Matrix imageMatrix = t.getMatrix();
		final int imageHeight = child.getHeight();
		final int imageWidth = child.getWidth();
		// 旋转角度的绝对值
		final int rotation = Math.abs(rotationAngle);

		// 先按最大放大值平移
		camera.translate(0.0f, 0.0f, maxZoom);

		// Below the maximum angle, a second depth shift of maxZoom plus 1.5 per degree is added.
		// With maxZoom -120, a centred child ends at -240 and a child at 30 degrees at -195, while
		// a child at the maximum stays at -120.
		if (rotation < maxRotationAngle) {
			float zoomAmount = (float) (maxZoom + (rotation * 1.5));
			camera.translate(0.0f, 0.0f, zoomAmount);
		}

		// The rotation pivots around the child's centre because the matrix below is pre- and
		// post-translated by half the child's size.
		camera.rotateY(rotationAngle);

		// 将camera的变换写入matrix
		camera.getMatrix(imageMatrix);
		// translate object to the original point
		imageMatrix.preTranslate(-(imageWidth / 2), -(imageHeight / 2));
		// translate back, set to original position
		imageMatrix.postTranslate((imageWidth / 2), (imageHeight / 2));
		camera.restore();
	}

}
