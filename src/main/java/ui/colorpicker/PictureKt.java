/*
 * Bridges packed size longs and image assets. createPicture allocates an image with the packed
 * width and height in the default config, runs the caller's drawing on a canvas over it, and
 * returns the image once drawing finishes. pictureSize packs an image's width and height back into
 * one long.
 */
package ui.colorpicker;

import app.functions.UnaryFunction;

import internal.Checks;

import ui.graphics.Canvases;
import ui.graphics.ImageAsset;
import ui.graphics.ImageAssets;
import ui.graphics.ImageConfig;

import unit.Constraints;
import unit.ConstraintsKt;

public abstract class PictureKt {
    public static final ImageAsset createPicture(ImageAsset.Companion imageCompanion, long size, UnaryFunction onDraw) {
        Checks.checkNotNullParameter(imageCompanion, "$this$fromDrawing");
        Checks.checkNotNullParameter(onDraw, "draw");
        ImageAsset imageAsset = ImageAssets.create$default(Constraints.getWidth(size), Constraints.getHeight(size), ImageConfig.Companion.defaultConfig(), false, null, 24, null);
        onDraw.invoke(Canvases.create(imageAsset));
        return imageAsset;
    }

    public static final long pictureSize(ImageAsset imageAsset) {
        Checks.checkNotNullParameter(imageAsset, "<this>");
        return ConstraintsKt.of(imageAsset.getWidth(), imageAsset.getHeight());
    }
}
