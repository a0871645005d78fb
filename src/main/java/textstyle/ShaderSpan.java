/*
 * Text span that paints with a shader brush: the size lives in a state object, and the shader is
 * read from a derived state whose value comes from createShader on the current size.
 * updateDrawState applies the alpha through j_2.a, then installs that shader, which is null for
 * the sentinel size or when l_2.k reports true, leaving the paint with no shader.
 */
package textstyle;

import android.graphics.Shader;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

import c3.j_2;

import s1.l_2;

import ui.graphics.u3_2;

import z0.b5_2;
import z0.h2_2;
import z0.o5_2;

public final class ShaderSpan extends CharacterStyle implements UpdateAppearance {
  private final u3_2 brush;
  private final float alpha;
  private final h2_2 sizeState;
  private final o5_2 shaderState;

  public ShaderSpan(u3_2 shaderBrush, float alpha) {
    this.brush = shaderBrush;
    this.alpha = alpha;
    this.sizeState = b5_2.f(l_2.c(l_2.b.a()), null, 2, null);
    shaderState = b5_2.b(() -> createShader(this));
  }

  private static final Shader createShader(ShaderSpan spanStyle) {
    // 0x7FC000007FC00000: both packed dimensions are NaN
    if (spanStyle.getSize() == 9205357640488583168L || l_2.k(spanStyle.getSize()))
      return null;

    return spanStyle.brush.b(spanStyle.getSize());
  }

  public final long getSize() {
    return ((l_2) sizeState.getValue_2()).m();
  }

  /**
   * Writes the value that getSize, and so createShader, reads.
   */
  public final void setSize(long j) {
    sizeState.setValue(l_2.c(j));
  }

  @Override // android.text.style.CharacterStyle
  public void updateDrawState(TextPaint textPaint) {
    j_2.a(textPaint, alpha);
    textPaint.setShader((Shader) shaderState.getValue_2());
  }
}
