/*
 * Circular color picker for composition. It keeps three remembered states: the measured size as
 * packed Constraints, and a radius and a center derived from that size. It hands
 * ColorPickerBase.ColorPicker three callbacks built over those states. The size callback rewrites
 * all three states on each measurement. The controller callback places the selector at the initial
 * color, or at the center, and maps any offset to a hue/saturation color plus a position clamped
 * to the circle, while the draw callback paints the controller's content.
 */
package ui.colorpicker;

import androidx.compose.foundation.layout.a0_2;

import base.Pair;
import base.Tuples;
import base.Unit;
import base.ValuePair;

import app.functions.BinaryFunction;
import app.functions.UnaryFunction;

import geometry.Offset;
import geometry.Size;

import internal.Checks;

import modifier.Modifier;

import runtime.ChangedFlags;
import runtime.Composer;
import runtime.MutableBoolState;
import runtime.RootNode;
import runtime.SnapshotState;

import ui.graphics.Canvas;
import ui.graphics.Color2;
import ui.graphics.ImageAsset;

import unit.Constraints;

public abstract class ColorPickerKt {
    /**
     * i carries per-parameter change flags and i2 marks omitted optional arguments: 4 bitmap, 8
     * onColorChanged, 16 interactionEnabled, 32 onColorChangeFinished, 64 initialColor. Bits 1 and
     * 2 of i2 belong to modifier and controller.
     */
    public static final void colorPicker(Modifier modifier, ColorPickerController controller, ImageAsset bitmap, UnaryFunction onColorChanged, boolean interactionEnabled, UnaryFunction onColorChangeFinished, Color2 initialColor, Composer composer, int i, int i2) {
        int iC = i;
        Checks.checkNotNullParameter(modifier, "modifier");
        Checks.checkNotNullParameter(controller, "controller");
        Composer activeComposer = composer.startRestartGroup(-108190900);
        // Each parameter owns a three-bit slot in iC: modifier 14, controller 112, onColorChanged
        // 7168, interactionEnabled 57344, onColorChangeFinished 458752, initialColor 3670016. A
        // slot the caller left empty is filled by comparing the argument with the last
        // composition.
        if ((i2 & 1) != 0) {
            iC |= 6;
        } else if ((i & 14) == 0) {
            iC |= activeComposer.changed(modifier) ? 4 : 2;
        }
        if ((i2 & 2) != 0) {
            iC |= 48;
        } else if ((i & 112) == 0) {
            iC |= activeComposer.changed(controller) ? 32 : 16;
        }
        // bitmap is never compared with the previous value, so its slot is marked only when the
        // argument was omitted.
        int i11 = i2 & 4;
        if (i11 != 0) {
            iC |= 128;
        }
        int i10 = i2 & 8;
        if (i10 != 0) {
            iC |= 3072;
        } else if ((i & 7168) == 0) {
            iC |= activeComposer.changedInstance(onColorChanged) ? 2048 : 1024;
        }
        if ((i & 57344) == 0) {
            iC |= (i2 & 16) == 0 && activeComposer.changedBoolean(interactionEnabled) ? 16384 : 8192;
        }
        if ((i2 & 32) != 0) {
            iC |= 196608;
        } else if ((458752 & i) == 0) {
            iC |= activeComposer.changedInstance(onColorChangeFinished) ? 131072 : 65536;
        }
        if ((i2 & 64) != 0) {
            iC |= 1572864;
        } else if ((i & 3670016) == 0) {
            iC |= activeComposer.changed(initialColor) ? 1048576 : 524288;
        }
        // Skipping is allowed only when bitmap was omitted, because a supplied bitmap was never
        // checked for change.
        if (i11 == 4 && (2995931 & iC) == 599186 && activeComposer.getSkipping()) {
            activeComposer.skipToGroupEnd();
        } else {
            activeComposer.startDefaults();
            // colorPickerScoped sets bit 1 of i, so defaults are resolved on a first call or when
            // the composer reports them invalid, and not on an ordinary restart.
            if ((i & 1) == 0 || activeComposer.getDefaultsInvalid()) {
                if (i11 != 0) {
                    bitmap = null;
                }
                if (i10 != 0) {
                    onColorChanged = null;
                }
                if ((i2 & 16) != 0) {
                    // Example: bitmap and onColorChanged both omitted gives true, and supplying
                    // either gives false. The slot is then cleared because this value was computed
                    // here, not compared.
                    interactionEnabled = bitmap == null && onColorChanged == null;
                    iC &= -57345;
                }
                if ((i2 & 32) != 0) {
                    onColorChangeFinished = selection -> emptyCallback((ColorSelection) selection);
                }
                if ((i2 & 64) != 0) {
                    initialColor = null;
                }
            } else {
                // On a restart with valid defaults the defaults group is skipped; the restart
                // lambda already passes the values resolved earlier.
                activeComposer.skipToGroupEnd();
                if ((i2 & 16) != 0) {
                    iC &= -57345;
                }
            }
            activeComposer.endDefaults();
            activeComposer.startReplaceableGroup(1187531648);
            Object sizeValue = activeComposer.rememberedValue();
            Composer.Companion composerCompanion = Composer.Companion;
            if (sizeValue == composerCompanion.getEmpty()) {
                // The size state is created once per composition slot and starts as zero
                // constraints until the first measurement arrives.
                sizeValue = SnapshotState.mutableStateOf$default(Constraints.box(Constraints.Companion.zero()), null, 2, null);
                activeComposer.updateRememberedValue(sizeValue);
            }
            MutableBoolState mutableBoolState = (MutableBoolState) sizeValue;
            activeComposer.endReplaceableGroup();
            activeComposer.startReplaceableGroup(1187533503);
            Object radiusValue = activeComposer.rememberedValue();
            if (radiusValue == composerCompanion.getEmpty()) {
                // The radius and center start from that zero size and are refreshed by
                // syncPickerState on every measurement.
                radiusValue = SnapshotState.mutableStateOf$default(PolarMath.radius(readColorState(mutableBoolState)), null, 2, null);
                activeComposer.updateRememberedValue(radiusValue);
            }
            MutableBoolState mutableBoolState2 = (MutableBoolState) radiusValue;
            activeComposer.endReplaceableGroup();
            activeComposer.startReplaceableGroup(1187535327);
            Object centerValue = activeComposer.rememberedValue();
            if (centerValue == composerCompanion.getEmpty()) {
                centerValue = SnapshotState.mutableStateOf$default(Offset.box(PolarMath.center(readColorState(mutableBoolState))), null, 2, null);
                activeComposer.updateRememberedValue(centerValue);
            }
            MutableBoolState mutableBoolState3 = (MutableBoolState) centerValue;
            activeComposer.endReplaceableGroup();
            Modifier filledModifier = a0_2.f(modifier, 0.0f, 1, null);
            activeComposer.startReplaceableGroup(1187545700);
            Object onSizeValue = activeComposer.rememberedValue();
            if (onSizeValue == composerCompanion.getEmpty()) {
                // This callback has no keys because it only writes the three remembered states,
                // which never change identity.
                onSizeValue = (UnaryFunction) size -> syncPickerState(mutableBoolState, mutableBoolState2, mutableBoolState3, (Constraints) size);
                activeComposer.updateRememberedValue(onSizeValue);
            }
            UnaryFunction unaryFunction4 = (UnaryFunction) onSizeValue;
            activeComposer.endReplaceableGroup();
            activeComposer.startReplaceableGroup(1187549276);
            int i9 = iC & 112;
            boolean controllerChanged = i9 == 32;
            // The callback is rebuilt when the controller slot reports a change (32) or the
            // initialColor slot does (1048576), so it never captures stale values.
            boolean inputsChanged = controllerChanged | ((3670016 & iC) == 1048576);
            Object updateValue = activeComposer.rememberedValue();
            if (inputsChanged || updateValue == composerCompanion.getEmpty()) {
                // Copied into a local so the lambda captures the value after defaults were
                // applied.
                Color2 selectedColor = initialColor;
                updateValue = (UnaryFunction) picker -> updateController(selectedColor, controller, mutableBoolState3, mutableBoolState2, (ColorPickerController) picker);
                activeComposer.updateRememberedValue(updateValue);
            }
            UnaryFunction unaryFunction5 = (UnaryFunction) updateValue;
            activeComposer.endReplaceableGroup();
            activeComposer.startReplaceableGroup(1187572710);
            boolean z4 = i9 == 32;
            Object drawValue = activeComposer.rememberedValue();
            // The draw callback depends only on the controller, so only a controller change
            // rebuilds it.
            if (z4 || drawValue == composerCompanion.getEmpty()) {
                drawValue = (BinaryFunction) (canvas, size) -> drawSelector(controller, (Canvas) canvas, (Size) size);
                activeComposer.updateRememberedValue(drawValue);
            }
            BinaryFunction binaryFunction = (BinaryFunction) drawValue;
            activeComposer.endReplaceableGroup();
            // The controller, onColorChanged, interactionEnabled and onColorChangeFinished slots
            // are forwarded from iC alongside fixed flags for the remaining arguments.
            ColorPickerBase.ColorPicker(filledModifier, controller, bitmap, onColorChanged, interactionEnabled, onColorChangeFinished, unaryFunction4, unaryFunction5, binaryFunction, activeComposer, 1573376 | i9 | (iC & 7168) | (iC & 57344) | (458752 & iC), 0);
        }
        // A non-null scope means this call can be restarted. The lambda captures the post-default
        // arguments and the original i and i2 so a restart reproduces the same call.
        RootNode rootNode = activeComposer.endRestartGroup();
        if (rootNode != null) {
            ImageAsset finalBitmap = bitmap;
            UnaryFunction finalOnColorChanged = onColorChanged;
            boolean finalInteractionEnabled = interactionEnabled;
            UnaryFunction finalOnColorChangeFinished = onColorChangeFinished;
            Color2 finalInitialColor = initialColor;
            rootNode.updateScope((nextComposer, changed) -> colorPickerScoped(modifier, controller, finalBitmap, finalOnColorChanged, finalInteractionEnabled, finalOnColorChangeFinished, finalInitialColor, i, i2, (Composer) nextComposer, (Integer) changed));
        }
    }

    /**
     * Restart entry: it re-enters colorPicker with bit 1 of the flags set through
     * ChangedFlags.update, keeping i2. Arguments are passed by position, so onCommit lands in
     * onColorChanged and onColorChanged in onColorChangeFinished.
     */
    private static final Unit colorPickerScoped(Modifier modifier, ColorPickerController controller, ImageAsset bitmap, UnaryFunction onCommit, boolean interactionEnabled, UnaryFunction onColorChanged, Color2 initialColor, int i, int i2, Composer composer, int i3) {
        Checks.checkNotNullParameter(modifier, "$modifier");
        Checks.checkNotNullParameter(controller, "$controller");
        colorPicker(modifier, controller, bitmap, onCommit, interactionEnabled, onColorChanged, initialColor, composer, ChangedFlags.update(i | 1), i2);
        return Unit.INSTANCE;
    }

    /**
     * The state objects hold boxed values (Constraints, Float, Offset); these accessors unbox and
     * box the packed longs, and a value of the wrong type fails the cast.
     */
    private static final long readColorState(MutableBoolState mutableBoolState) {
        return ((Constraints) mutableBoolState.getValue()).unbox();
    }

    private static final void writeColor(MutableBoolState mutableBoolState, long j) {
        mutableBoolState.setValue(Constraints.box(j));
    }

    private static final float readRadius(MutableBoolState mutableBoolState) {
        return ((Number) mutableBoolState.getValue()).floatValue();
    }

    private static final void writeRadius(MutableBoolState mutableBoolState, float f) {
        mutableBoolState.setValue(Float.valueOf(f));
    }

    private static final long readCenter(MutableBoolState mutableBoolState) {
        return ((Offset) mutableBoolState.getValue()).unbox();
    }

    private static final void writeCenter(MutableBoolState mutableBoolState, long j) {
        mutableBoolState.setValue(Offset.box(j));
    }

    /**
     * Default onColorChangeFinished: it accepts the selection and does nothing with it.
     */
    private static final Unit emptyCallback(ColorSelection it) {
        Checks.checkNotNullParameter(it, "it");
        return Unit.INSTANCE;
    }

    /**
     * The size is written first because radius and center are read back from the size state just
     * written.
     */
    private static final Unit syncPickerState(MutableBoolState sizeState, MutableBoolState radiusState, MutableBoolState centerState, Constraints constraints) {
        Checks.checkNotNullParameter(sizeState, "$size$delegate");
        Checks.checkNotNullParameter(radiusState, "$radius$delegate");
        Checks.checkNotNullParameter(centerState, "$center$delegate");
        long sizeValue = constraints.unbox();
        writeColor(sizeState, sizeValue);
        writeRadius(radiusState, PolarMath.radius(readColorState(sizeState)));
        writeCenter(centerState, PolarMath.center(readColorState(sizeState)));
        return Unit.INSTANCE;
    }

    /**
     * A non-null initialColor is turned into hue and saturation and placed around the current
     * center; with null the selector starts at the center. The colorPicker argument is only
     * null-checked.
     */
    private static final Unit updateController(Color2 initialColor, ColorPickerController controller, MutableBoolState centerState, MutableBoolState radiusState, ColorPickerController colorPicker) {
        Checks.checkNotNullParameter(controller, "$controller");
        Checks.checkNotNullParameter(centerState, "$center$delegate");
        Checks.checkNotNullParameter(radiusState, "$radius$delegate");
        Checks.checkNotNullParameter(colorPicker, "$this$ColorPicker");
        long position;
        if (initialColor != null) {
            ValuePair hueSaturation = ColorMath.hueSaturationOf(initialColor.unbox());
            position = ColorMath.positionOf(((Number) hueSaturation.component1()).floatValue(), ((Number) hueSaturation.component2()).floatValue(), readCenter(centerState));
        } else {
            position = readCenter(centerState);
        }
        controller.selectByPosition(position, offset -> selectorColor(centerState, radiusState, (Offset) offset));
        return Unit.INSTANCE;
    }

    /**
     * Example: with radius 100, an offset 150 to the right of center gives saturation min(1.5, 1)
     * = 1 and a selected position 100 to the right. An offset 50 to the right gives 0.5 and keeps
     * its position. Value is fixed at 1.
     */
    private static final Pair selectorColor(MutableBoolState centerState, MutableBoolState radiusState, Offset it) {
        Checks.checkNotNullParameter(centerState, "$center$delegate");
        Checks.checkNotNullParameter(radiusState, "$radius$delegate");
        long fromCenter = Offset.minus(it.unbox(), readCenter(centerState));
        float angle = PolarMath.angle(fromCenter);
        float hue = ColorMath.hueOf(angle);
        float saturation = Math.min(PolarMath.distance(fromCenter) / readRadius(radiusState), 1.0f);
        long selectedPosition = Offset.plus(PolarMath.fromPolar(Offset.Companion, angle, readRadius(radiusState) * saturation), readCenter(centerState));
        try {
            return Tuples.to(Color2.box(Color2.Companion.hsv$default(Color2.Companion, hue, saturation, 1.0f, 0.0f, null, 24, null)), Offset.box(selectedPosition));
        } catch (IllegalArgumentException e) {
            return Tuples.to(Color2.box(Color2.Companion.hsv$default(Color2.Companion, 0.0f, 0.0f, 0.0f, 0.0f, null, 24, null)), Offset.box(selectedPosition));
        }
    }

    /**
     * The size argument is unused; only the controller's content is drawn onto the canvas.
     */
    private static final Unit drawSelector(ColorPickerController controller, Canvas picker, Size onSelectorPositionChanged) {
        Checks.checkNotNullParameter(controller, "$controller");
        Checks.checkNotNullParameter(picker, "$this$ColorPicker");
        PickerCanvas.drawContent(picker, controller.getContent());
        return Unit.INSTANCE;
    }
}
