/*
 * Returns the hosting activity's ViewModelStore, so the ScaleViewModel lives in the activity
 * scope. Fragments of that activity asking for the same class get the same instance.
 */
package me.cyritix.crosshairherofps.ui.fragments.options;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OptionScaleFragment$ViewModelStoreProducer extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    final /* synthetic */ Fragment $this_viewModels;

    public OptionScaleFragment$ViewModelStoreProducer(Fragment fragment) {
        super(0);
        this.$this_viewModels = fragment;
    }

    @Override
    public final ViewModelStore invoke() {
        ViewModelStore viewModelStore = this.$this_viewModels.requireActivity().getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
        return viewModelStore;
    }
}
