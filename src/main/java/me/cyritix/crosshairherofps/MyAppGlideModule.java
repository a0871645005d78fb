/*
 * Sets Glide's default request options for the whole app: one option built from s.a plus a
 * signature key taken from the clock when Glide applies these options.
 */
package me.cyritix.crosshairherofps;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.b.s;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;

public final class MyAppGlideModule extends AppGlideModule {
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // After the superclass defaults, the signature key keeps only the low 16 bits of the
        // millisecond clock, so its value cycles every 65,536 ms.
        super.applyOptions(context, builder);
        // The options built here become the default for every request.
        builder.setDefaultRequestOptions((RequestOptions) ((RequestOptions) new RequestOptions().a(s.a)).signature(new ObjectKey(
                Short.valueOf((short) System.currentTimeMillis()))));
    }
}
