/*
 * Clips a FrameLayout and its children to a rounded rectangle whose corner radius comes from a
 * styled attribute. onSizeChanged rebuilds the shared path for the new bounds. Both draw and
 * dispatchDraw clip the canvas to that path only while the superclass draws.
 */
package io.peltelin.noscope.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import io.peltelin.noscope.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RoundedFrameLayout extends FrameLayout {
	private float cornerRadius;
	private final RectF rect;
	private final Path path;

	public RoundedFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.rect = new RectF();
		this.path = new Path();
		TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.RoundedFrameLayout, 0, 0);
		try {
			// The radius defaults to 0 when the attribute is absent, which gives square corners.
			this.cornerRadius = obtainStyledAttributes.getDimension(R.styleable.RoundedFrameLayout_cornerRadius, 0.0f);
		} finally {
			// Recycled in finally, so the typed array is released even if reading the dimension
			// throws.
			obtainStyledAttributes.recycle();
		}
	}

	public RoundedFrameLayout(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
		// Mask bit 2 replaces attrs with null and bit 4 replaces defStyleAttr with 0. For example,
		// the two-argument constructor passes 4, which keeps attrs and uses 0.
		this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		Path path = this.path;
		// The count lets restoreToCount undo this clip even if super leaves extra saves on the
		// stack.
		int saveCount = canvas.save();
		canvas.clipPath(path);
		try {
			super.dispatchDraw(canvas);
			canvas.restoreToCount(saveCount);
		} catch (Throwable th) {
			// Restored before rethrowing, so a failed draw does not leave the caller's canvas
			// clipped.
			canvas.restoreToCount(saveCount);
			throw th;
		}
	}

	@Override
	public void draw(Canvas canvas) {
		Path path = this.path;
		int saveCount = canvas.save();
		// Clipping here also rounds this view's own background, while dispatchDraw covers the
		// children.
		canvas.clipPath(path);
		try {
			super.draw(canvas);
			canvas.restoreToCount(saveCount);
		} catch (Throwable th) {
			canvas.restoreToCount(saveCount);
			throw th;
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		this.rect.set(0.0f, 0.0f, w, h);
		// Reset first so the path holds only the current rounded rectangle rather than
		// accumulating one per resize.
		this.path.reset();
		this.path.addRoundRect(this.rect, this.cornerRadius, this.cornerRadius, Path.Direction.CW);
	}

	public RoundedFrameLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0, 4, null);
	}
}
