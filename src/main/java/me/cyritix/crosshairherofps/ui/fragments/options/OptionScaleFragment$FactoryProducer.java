/*
 * Returns the hosting activity's default ViewModelProvider.Factory, so the ScaleViewModel is built
 * with the activity's factory rather than the fragment's.
 */
package me.cyritix.crosshairherofps.ui.fragments.options;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OptionScaleFragment$FactoryProducer extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    final /* synthetic */ Fragment $this_viewModels;

    public OptionScaleFragment$FactoryProducer(Fragment fragment) {
        super(0);
        this.$this_viewModels = fragment;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        // Invoked when the lazy view model is first resolved. requireActivity throws if the
        // fragment is detached at that moment.
        ViewModelProvider.Factory factory = this.$this_viewModels.requireActivity().getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(factory, "requireActivity().defaultViewModelProviderFactory");
        return factory;
    }
}
