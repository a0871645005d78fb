/*
 * Shows the scale options screen and binds its layout to a ScaleViewModel held in the hosting
 * activity's scope. The constructor only wires the three producers into a lazy delegate. The view
 * model is fetched on the first getViewModel call, which happens in onViewCreated after the view
 * exists and the fragment is attached.
 */
package me.cyritix.crosshairherofps.ui.fragments.options;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentViewModelLazyKt;

import databinding.FragmentOptionScaleBinding;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import me.cyritix.crosshairherofps.ui.viewmodel.ScaleViewModel;

public final class OptionScaleFragment extends BaseFragment {

    /**
     * Lazy delegate that resolves and caches the ScaleViewModel on first access.
     */
    private final Lazy viewModel;

    public OptionScaleFragment() {
        // layout resource id
        super(2131427387);
        // The producers are passed in store, extras, factory order. All three point at the
        // activity, which keeps store and factory consistent.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ScaleViewModel.class),
                new OptionScaleFragment$ViewModelStoreProducer(this),
                new OptionScaleFragment$CreationExtrasProducer((Function0) null, this),
                new OptionScaleFragment$FactoryProducer(this));
    }

    private final ScaleViewModel getViewModel() {
        return (ScaleViewModel) this.viewModel.getValue();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        FragmentOptionScaleBinding binding = (FragmentOptionScaleBinding) androidx.databinding.f_2.a(view);
        // When no binding comes back for the view, the setup is skipped and the layout is left
        // unbound.
        if (binding != null) {
            // Lets LiveData used in the layout expressions update with this fragment's lifecycle.
            binding.setLifecycleOwner(this);
            binding.setViewModel(this.getViewModel());
        }
    }

}
