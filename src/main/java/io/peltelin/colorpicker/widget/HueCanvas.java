/*
 * Draws a color field that fills the view: a vertical gradient multiplied by a horizontal gradient
 * that ends in the current hsv color. setHue replaces the hue and invalidates. Each onDraw then
 * builds a new shader from the cached vertical gradient and a fresh horizontal one.
 */
package io.peltelin.colorpicker.widget;

import color.HsvColor;

import kotlin.Lazy;
import kotlin.LazyKt;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ComposeShader;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

public final class HueCanvas extends View {
	/**
	 * One Paint is created on first use and reused by every draw, which only swaps its shader.
	 */
	private final Lazy paint$delegate = LazyKt.lazy(() -> paint_delegate$lambda$0());
	private final Lazy baseGradient$delegate;
	private HsvColor hsv;

	public HueCanvas(Context ctx, AttributeSet attrs) {
		super(ctx, attrs);
		// Lazy, so the vertical gradient is built on first access (in practice the first onDraw)
		// using the height measured at that moment, and then kept.
		this.baseGradient$delegate = LazyKt.lazy(() -> baseGradient_delegate$lambda$1(this));
		this.hsv = new HsvColor(1.0f, 1.0f, 1.0f);
	}

	private final LinearGradient getBaseGradient() {
		return (LinearGradient) this.baseGradient$delegate.getValue();
	}

	private final Paint getPaint() {
		return (Paint) this.paint$delegate.getValue();
	}

	private final ComposeShader createComposeShader() {
		// Rebuilt on every draw so the right-hand end always matches the current hsv, spanning the
		// full measured width.
		LinearGradient linearGradient = new LinearGradient(0.0f, 0.0f, (float) getMeasuredWidth(), 0.0f, -1, this.hsv.toColor(), Shader.TileMode.CLAMP);
		// MULTIPLY combines each pixel of the two gradients, so the vertical gradient scales the
		// horizontal one.
		return new ComposeShader(getBaseGradient(), linearGradient, PorterDuff.Mode.MULTIPLY);
	}

	private static final Paint paint_delegate$lambda$0() {
		return new Paint();
	}

	private static final LinearGradient baseGradient_delegate$lambda$1(HueCanvas this$0) {
		return new LinearGradient(0.0f, 0.0f, 0.0f, (float) this$0.getMeasuredHeight(), -1, -16777216, Shader.TileMode.CLAMP);
	}

	public final void setHue(float hue) {
		// Keeps saturation and value, replaces only the hue
		this.hsv = HsvColor.copy$default(this.hsv, hue, 0.0f, 0.0f, 6, null);
		// Schedules onDraw, which rebuilds the shader with the new hue.
		invalidate();
	}

	@Override // android.view.View
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		getPaint().setShader(createComposeShader());
		canvas.drawRect(0.0f, 0.0f, (float) getMeasuredWidth(), (float) getMeasuredHeight(), getPaint());
	}
}
