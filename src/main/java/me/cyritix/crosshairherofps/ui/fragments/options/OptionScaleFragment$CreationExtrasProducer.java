/*
 * Supplies the CreationExtras used when the ScaleViewModel is created. A caller-given producer
 * wins when it exists and returns non-null extras; otherwise the hosting activity's default extras
 * are used.
 */
package me.cyritix.crosshairherofps.ui.fragments.options;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OptionScaleFragment$CreationExtrasProducer extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    final /* synthetic */ Function0 $extrasProducer;
    final /* synthetic */ Fragment $this_viewModels;

    public OptionScaleFragment$CreationExtrasProducer(Function0 producer, Fragment fragment) {
        super(0);
        this.$extrasProducer = producer;
        this.$this_viewModels = fragment;
    }

    @Override
    public final CreationExtras invoke() {
        CreationExtras defaultViewModelCreationExtras;
        Function0 producer = this.$extrasProducer;
        // Falls through to the activity defaults both when no producer was given and when the
        // producer returns null. OptionScaleFragment passes null, so there the activity path is
        // the one taken.
        if (!(producer == null || (defaultViewModelCreationExtras = (CreationExtras) producer.invoke()) == null)) {
            return defaultViewModelCreationExtras;
        }
        // requireActivity throws if the fragment is not attached, so this runs safely only after
        // attachment.
        CreationExtras defaultViewModelCreationExtras2 = this.$this_viewModels.requireActivity().getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras2, "requireActivity().defaultViewModelCreationExtras");
        return defaultViewModelCreationExtras2;
    }
}
