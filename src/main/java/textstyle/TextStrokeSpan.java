/*
 * Applies a fill or stroke style to text paint: when p_2.b matches the style with l_2.a the paint
 * fills, an m_2 style makes it stroke and copies width, miter, join and cap, converting the last
 * two through PaintMappers, and any other style throws w6.l_2.
 */
package textstyle;

import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

import j7.p_2;

import v1.h_2;
import v1.l_2;
import v1.m_2;

public final class TextStrokeSpan extends CharacterStyle implements UpdateAppearance {
  private final h_2 strokeStyle;

  public TextStrokeSpan(h_2 strokeStyle) {
    this.strokeStyle = strokeStyle;
  }

  @Override // android.text.style.CharacterStyle
  public void updateDrawState(TextPaint textPaint) {
    // A null paint is left untouched and raises no exception.
    if (textPaint != null) {
      h_2 drawStyle = this.strokeStyle;
      if (p_2.b(drawStyle, l_2.a)) {
        textPaint.setStyle(Paint.Style.FILL);
      } else if (drawStyle instanceof m_2) {
        textPaint.setStyle(Paint.Style.STROKE);
        textPaint.setStrokeWidth(((m_2) this.strokeStyle).f());
        textPaint.setStrokeMiter(((m_2) this.strokeStyle).d());
        textPaint.setStrokeJoin(PaintMappers.toPaintJoin(((m_2) this.strokeStyle).c()));
        textPaint.setStrokeCap(PaintMappers.toPaintCap(((m_2) this.strokeStyle).b()));
        ((m_2) this.strokeStyle).e();

        // Clears any path effect on the paint each time a stroke style is applied.
        textPaint.setPathEffect(null);
      } else {
        throw new w6.l_2();
      }
    }
  }
}
