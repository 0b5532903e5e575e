/*
 * Paints a filled hexagon behind centred, single-line white text. The corners are computed from
 * the view's size at every draw.
 */
package com.cynovia.reader.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

/**
 * A word on a hexagon of a colour.
 */
public class HexagonView extends TextView {
	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private Path path = new Path();

	public HexagonView(Context context) {
		super(context);
		setGravity(Gravity.CENTER);
		setTextColor(Color.WHITE);
		setMaxLines(1);
		setEllipsize(TextUtils.TruncateAt.END);
		paint.setColor(Color.LTGRAY);
	}

	public void setBackColor(int backColor) {
		paint.setColor(backColor);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float w = getWidth(), h = getHeight();
		path.reset();
		// Corners sit at quarter widths. For a 100 by 40 view they are (25,0), (75,0), (100,20),
		// (75,40), (25,40) and (0,20).
		path.moveTo(w / 4, 0);
		path.lineTo(w * 3 / 4, 0);
		path.lineTo(w, h / 2);
		path.lineTo(w * 3 / 4, h);
		path.lineTo(w / 4, h);
		path.lineTo(0, h / 2);
		path.close();
		canvas.drawPath(path, paint);
		// The hexagon is drawn before super.onDraw, so the text lands on top of it.
		super.onDraw(canvas);
	}
}
