/*
 * Maps integer stroke cap and join codes to android.graphics.Paint enums by testing equality with
 * companion values in turn; a code that matches none falls back to BUTT or MITER.
 */
package textstyle;

import android.graphics.Paint;

import ui.graphics.a4_2;
import ui.graphics.b4_2;

public abstract class PaintMappers {
  public static final Paint.Cap toPaintCap(int i) {
    a4_2.a_2 companion = a4_2.a;
    return a4_2.e(i, companion.a()) ? Paint.Cap.BUTT :
        a4_2.e(i, companion.b()) ? Paint.Cap.ROUND :
            a4_2.e(i, companion.c()) ? Paint.Cap.SQUARE : Paint.Cap.BUTT;
  }

  public static final Paint.Join toPaintJoin(int i) {
    b4_2.a_2 companion = b4_2.a;
    return b4_2.e(i, companion.b()) ? Paint.Join.MITER :
        b4_2.e(i, companion.c()) ? Paint.Join.ROUND :
            b4_2.e(i, companion.a()) ? Paint.Join.BEVEL : Paint.Join.MITER;
  }
}
