/*
 * Shows a Compose settings card for an app filter: an upper-cased title, a description beside a
 * switch, and a button that opens a dialog hosting the app filter selector. AppFilterSection owns
 * the state: it collects the view model's overlay-enabled flow and remembers two Boolean states,
 * one for the selector dialog and one for a usage-access prompt. It then hands plain values and
 * callbacks to the stateless AppFilterDisplay, which draws the card through AppFilterCardContent.
 * Switching the filter on only reaches the view model when usage-stats access is already granted;
 * otherwise the prompt appears, and the user can dismiss it or open the system settings screen.
 * The dialog content is sized by a custom layout lambda that reads the current Configuration. Each
 * composable registers a restart lambda so Compose can re-run it alone with the same arguments.
 */
package ui.section;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.SwitchKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutModifierKt;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.window.AndroidDialog_androidKt;
import androidx.compose.ui.window.DialogProperties;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.FlowExtKt;

import app.consent.ui.HomeScreenKt;
import app.control.AppListViewModel;
import dpad.DpadContainer;
import dpad.DpadKt;
import ui.selector.AppFilterSelectorKt;
import app.overlay.OverlayPermissions;

import io.peltelin.noscope.R;

import java.util.Locale;
import java.util.Objects;

import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

import kotlinx.coroutines.flow.StateFlow;

import material.Layouts;
import material.Renderer;

/**
 * Holds only static members; AppFilterSection and AppFilterDisplay are the two public entry
 * points, and every other method backs a lambda or a state accessor used by them.
 */
public abstract class AppFilterSectionKt {
    /**
     * Given to AppFilterSelector as its close callback; clearing dialogState makes the next
     * recomposition of AppFilterSection take the branch that emits no Dialog.
     */
    private static final Unit closeDialogFromSelector(MutableState dialogState) {
        setDialogVisible(dialogState, false);
        return Unit.INSTANCE;
    }

    /**
     * Switching off always goes straight to the view model, while switching on does so only with
     * usage-stats access. For example, enabled = true without access sets the prompt state to true
     * and never calls setOverlayEnabled, so the switch, which mirrors the collected flow, stays
     * off.
     */
    private static final Unit onPermissionToggled(Context context, AppListViewModel appListViewModel, MutableState promptState, boolean enabled) {
        if (!enabled || OverlayPermissions.hasUsageStatsAccess(context)) {
            appListViewModel.setOverlayEnabled(enabled);
        } else {
            setPromptVisible(promptState, true);
        }
        return Unit.INSTANCE;
    }

    /**
     * Backs the card's button; setting the state to true makes AppFilterSection emit the Dialog on
     * its next recomposition.
     */
    private static final Unit showDialog(MutableState dialogState) {
        setDialogVisible(dialogState, true);
        return Unit.INSTANCE;
    }

    /**
     * Restart entry registered with endRestartGroup. Setting bit 0 of changed makes the re-run
     * execute its body instead of skipping, and the original defaults mask is kept so defaulted
     * arguments resolve the same way.
     */
    private static final Unit renderAppFilterSection(Modifier modifier, AppListViewModel appListViewModel, int changed, int defaults, Composer composer, int force) {
        AppFilterSection(modifier, appListViewModel, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * The cast holds because both remembered states are created with Boolean.FALSE in
     * AppFilterSection, and only Booleans are written to them afterwards.
     */
    private static final boolean isDialogShown(MutableState dialogState) {
        return (Boolean) dialogState.getValue();
    }

    private static final void setDialogVisible(MutableState dialogState, boolean visible) {
        dialogState.setValue(visible);
    }

    private static final boolean isAccessPromptShown(MutableState promptState) {
        return (Boolean) promptState.getValue();
    }

    private static final void setPromptVisible(MutableState promptState, boolean visible) {
        promptState.setValue(visible);
    }

    /**
     * Dismiss callback for UsageAccessDialog; it only hides the prompt, so the overlay setting is
     * left as it was.
     */
    private static final Unit dismissPrompt(MutableState promptState) {
        setPromptVisible(promptState, false);
        return Unit.INSTANCE;
    }

    /**
     * The prompt is hidden after startActivity, also on a device with no usage-access screen.
     */
    private static final Unit openUsageAccessSettings(Context context, MutableState promptState) {
        try {
            context.startActivity(new Intent("android.settings.USAGE_ACCESS_SETTINGS"));
        } catch (ActivityNotFoundException e) {
            // No screen grants usage access here; the filter stays off.
        }
        setPromptVisible(promptState, false);
        return Unit.INSTANCE;
    }

    /**
     * Called by Dialog as its dismiss request, which the DialogProperties allow from back presses
     * and taps outside the window.
     */
    private static final Unit dismissDialog(MutableState dialogState) {
        setDialogVisible(dialogState, false);
        return Unit.INSTANCE;
    }

    /**
     * Stateless card: the checked state and both callbacks come from the caller. Bits 1, 2, 4 and
     * 8 of defaults ask for a default modifier, a no-op filter callback, a no-op open callback and
     * enabled = false. The dirty mask built below lets the composer skip the body when nothing
     * changed.
     */
    public static final void AppFilterDisplay(Modifier modifier, Function1 onFilterChanged, Function0 onOpenDialog, boolean enabled, Composer composer, int changed, int defaults) {
        int dirty = changed;
        Composer groupComposer = composer.startRestartGroup(1223699038);
        int modifierDefault = defaults & 1;
        Modifier actualModifier;
        // A defaulted parameter is never compared; its bits are forced on. When the caller passes
        // no change bits, the composer compares against the stored value, giving 4 for changed and
        // 2 for unchanged.
        if (modifierDefault != 0) {
            dirty = changed | 6;
            actualModifier = modifier;
        } else if ((changed & 6) == 0) {
            actualModifier = modifier;
            dirty = (groupComposer.changed(modifier) ? 4 : 2) | changed;
        } else {
            actualModifier = modifier;
        }
        int filterDefault = defaults & 2;
        Function1 actualOnFilterChanged;
        if (filterDefault != 0) {
            dirty |= 0x30;
            actualOnFilterChanged = onFilterChanged;
        } else if ((changed & 0x30) == 0) {
            actualOnFilterChanged = onFilterChanged;
            dirty |= groupComposer.changedInstance(onFilterChanged) ? 32 : 16;
        } else {
            actualOnFilterChanged = onFilterChanged;
        }
        int openDefault = defaults & 4;
        Function0 actualOnOpenDialog;
        if (openDefault != 0) {
            dirty |= 0x180;
            actualOnOpenDialog = onOpenDialog;
        } else if ((changed & 0x180) == 0) {
            actualOnOpenDialog = onOpenDialog;
            dirty |= groupComposer.changedInstance(onOpenDialog) ? 256 : 128;
        } else {
            actualOnOpenDialog = onOpenDialog;
        }
        int enabledDefault = defaults & 8;
        if (enabledDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            // The Boolean is compared by value, so only a real flip of enabled marks the parameter
            // dirty.
            dirty |= groupComposer.changed(enabled) ? 2048 : 1024;
        }
        // The first argument is false only when every parameter's bits read 2, 16, 128 and 1024
        // (summing to 1170) and bit 0 is clear. In that case skipToGroupEnd() runs
        // instead.
        if (groupComposer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            if (modifierDefault != 0) {
                actualModifier = Modifier.Companion;
            }
            if (filterDefault != 0) {
                // A default lambda kept in the remember slot is the same instance on every pass.
                // The first composition sees Empty and stores it; later passes read it back, so
                // the Switch never receives a new callback for the same default.
                Object rememberedFilterChange = groupComposer.rememberedValue();
                if (rememberedFilterChange == Composer.Companion.getEmpty()) {
                    rememberedFilterChange = (Function1) value -> ignoreFilterChange((Boolean) value);
                    groupComposer.updateRememberedValue(rememberedFilterChange);
                }
                actualOnFilterChanged = (Function1) rememberedFilterChange;
            }
            if (openDefault != 0) {
                Object rememberedOpenDialog = groupComposer.rememberedValue();
                if (rememberedOpenDialog == Composer.Companion.getEmpty()) {
                    rememberedOpenDialog = (Function0) () -> ignoreOpenDialog();
                    groupComposer.updateRememberedValue(rememberedOpenDialog);
                }
                actualOnOpenDialog = (Function0) rememberedOpenDialog;
            }
            if (enabledDefault != 0) {
                // With no argument supplied, the card shows the switch in its off position.
                enabled = false;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1223699038, dirty, -1, "io.example.noscope.ui.section.AppFilterDisplay (AppFilterSection.kt:113)");
            }
            // Copied into locals that are never reassigned, because Java lambdas may only capture
            // effectively final variables and the actual* variables above are reassigned.
            Function0 cardOnOpenDialog = actualOnOpenDialog;
            boolean cardEnabled = enabled;
            Function1 cardOnFilterChanged = actualOnFilterChanged;
            // AppCard gets a remembered composable lambda, so the card content keeps one instance
            // across passes. Only the modifier's bits from dirty are forwarded, since AppCard
            // takes no other argument from this call.
            DpadContainer.AppCard(actualModifier, (Function3) ComposableLambdaKt.rememberComposableLambda(84209161, true,
                    (Function3) (cardScope, cardComposer, cardChanged) -> AppFilterCardContent(cardOnOpenDialog, cardEnabled, cardOnFilterChanged,
                    (ColumnScope) cardScope, (Composer) cardComposer, (Integer) cardChanged), groupComposer, 54), groupComposer, dirty & 0xe | 0x30, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            groupComposer.skipToGroupEnd();
        }
        // enabled may have been reassigned for the default, so a final copy is needed for the
        // restart lambda below.
        boolean enabledFinal = enabled;
        // endRestartGroup gives a scope only when Compose can restart this group. The lambda
        // re-invokes AppFilterDisplay with the resolved arguments and the original change and
        // defaults masks.
        ScopeUpdateScope scopeUpdater = groupComposer.endRestartGroup();
        if (scopeUpdater != null) {
            Modifier restartModifier = actualModifier;
            Function1 restartOnFilterChanged = actualOnFilterChanged;
            Function0 restartOnOpenDialog = actualOnOpenDialog;
            scopeUpdater.updateScope((updatedComposer, force) -> renderAppFilterDisplay(restartModifier, restartOnFilterChanged, restartOnOpenDialog, enabledFinal, changed, defaults, updatedComposer, force));
        }
    }

    /**
     * Default filter callback; ignoring the value leaves the switch at whatever enabled the caller
     * passes.
     */
    private static final Unit ignoreFilterChange(boolean enabled) {
        return Unit.INSTANCE;
    }

    private static final Unit ignoreOpenDialog() {
        return Unit.INSTANCE;
    }

    /**
     * Body of the card. It emits a full-width Column padded by 16 that holds the title, a Row with
     * the description and switch, an 8-high spacer and an end-aligned button. Each layout node is
     * emitted inline: start or reuse the node, set its measure policy, composition locals, key
     * hash and modifier, then end it.
     */
    private static final Unit AppFilterCardContent(Function0 onOpenDialog, boolean enabled, Function1 onFilterChanged, ColumnScope AppCard, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(AppCard, "$this$AppCard");
        // The body is skipped only when the composer reports the lambda's inputs unchanged and no
        // run is forced.
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(84209161, changed, -1, "io.example.noscope.ui.section.AppFilterDisplay.<anonymous> (AppFilterSection.kt:115)");
            }
            Modifier.Companion companion = Modifier.Companion;
            Modifier padded = Layouts.padding(SizeKt.fillMaxWidth(companion, 1.0F), 16);
            Arrangement arrangement = Arrangement.INSTANCE;
            Arrangement.Vertical verticalArrangement = arrangement.getTop();
            Alignment.Companion alignment = Alignment.Companion;
            MeasurePolicy layoutPolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, alignment.getStart(), composer, 0);
            // The 64-bit composite key hash is folded to an int; it is written to the node only on
            // insertion or when it differs from the remembered copy, which saves a node update on
            // each recomposition.
            int hashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap layoutInfo = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, padded);
            ComposeUiNode.Companion valueHolder = ComposeUiNode.Companion;
            Function0 constructor = valueHolder.getConstructor();
            if (!Objects.nonNull(composer.getApplier())) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // On first composition a new ComposeUiNode is built from the constructor; on later
            // passes the existing node at this position is reused and only updated by the setters
            // below.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer columnUpdater = composer;
            Layouts.set(columnUpdater, layoutPolicy, valueHolder.getSetMeasurePolicy());
            Layouts.set(columnUpdater, layoutInfo, valueHolder.getSetResolvedCompositionLocals());
            Function2 binaryFunction = valueHolder.getSetCompositeKeyHash();
            if (columnUpdater.getInserting() || !Intrinsics.areEqual(columnUpdater.rememberedValue(), hashCode)) {
                columnUpdater.updateRememberedValue(hashCode);
                columnUpdater.apply(hashCode, binaryFunction);
            }
            Layouts.set(columnUpdater, materialized, valueHolder.getSetModifier());
            ColumnScope columnScope = ColumnScopeInstance.INSTANCE;
            // Locale.ROOT makes the upper-casing independent of the device language, so a locale
            // such as Turkish cannot turn an i into a dotted capital.
            String upperCase = StringResources_androidKt.stringResource(R.string.app_filter_title, composer, 0).toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
            TextStyle textStyle = MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getLabelSmall();
            Renderer.text(upperCase, SizeKt.fillMaxWidth(companion, 1.0F), 0L, 0L, null, null, null, 0L, null, (TextAlign) Renderer.alignCenter(), 0L, 0, false, 0, 0,
                    null, textStyle, composer, 48, 0, 65020);
            Modifier fullWidth = SizeKt.fillMaxWidth(companion, 1.0F);
            // The same 8 is used as the Row's top padding and as the spacer height below it, which
            // keeps the gaps around the switch row even.
            float spacing = 8;
            // The whole Row is made D-pad focusable rather than only the switch, so remote or
            // keyboard navigation lands on the full line.
            Modifier focusable = DpadKt.dpadFocusable(Layouts.padding(fullWidth, 0.0F, spacing, 0.0F, 0.0F), false, false, false, null, composer, 6, 15);
            Alignment.Vertical verticalAlignment = alignment.getCenterVertically();
            MeasurePolicy rowLayoutPolicy = RowKt.rowMeasurePolicy(arrangement.getStart(), verticalAlignment, composer, 48);
            int rowHashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap rowLayoutInfo = composer.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, focusable);
            Function0 rowConstructor = valueHolder.getConstructor();
            if (!Objects.nonNull(composer.getApplier())) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(rowConstructor);
            } else {
                composer.useNode();
            }
            Composer rowUpdater = composer;
            Layouts.set(rowUpdater, rowLayoutPolicy, valueHolder.getSetMeasurePolicy());
            Layouts.set(rowUpdater, rowLayoutInfo, valueHolder.getSetResolvedCompositionLocals());
            Function2 rowBinaryFunction = valueHolder.getSetCompositeKeyHash();
            if (rowUpdater.getInserting() || !Intrinsics.areEqual(rowUpdater.rememberedValue(), rowHashCode)) {
                rowUpdater.updateRememberedValue(rowHashCode);
                rowUpdater.apply(rowHashCode, rowBinaryFunction);
            }
            Layouts.set(rowUpdater, rowMaterialized, valueHolder.getSetModifier());
            RowScope rowScopeInstance = RowScopeInstance.INSTANCE;
            // Weight 1 with fill makes the description take all width the switch does not use,
            // keeping the switch at the row's end.
            Renderer.text(StringResources_androidKt.stringResource(R.string.app_filter_desc, composer, 0), rowScopeInstance.weight(companion, 1.0F, true), 0L, 0L, null, null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131068);
            // The Switch holds no state of its own: it is checked exactly when enabled is true,
            // and a tap only reports the wanted value through onFilterChanged.
            SwitchKt.Switch(enabled, onFilterChanged, null, null, false, null, null, composer, 0, 124);
            // Closes the Row node; it must come before the spacer and button so those land in the
            // Column, and the endNode after the button closes the Column.
            composer.endNode();
            SpacerKt.Spacer(Layouts.height(companion, spacing), composer, 6);
            // The button, aligned to the Column's end, calls onOpenDialog; its content lambda is
            // taken from a shared singleton rather than built on each pass.
            ButtonKt.ElevatedButton(onOpenDialog, DpadKt.dpadFocusable(columnScope.align(companion, alignment.getEnd()), false, false, false, null, composer, 0, 15), false, null, null, null,
                    null, null, null, AppFilterSectionSingletons.instance.getResetButtonContent(), composer, 805306368, 508);
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Restart entry for AppFilterDisplay, with bit 0 of changed set so the restarted call runs its
     * body.
     */
    private static final Unit renderAppFilterDisplay(Modifier modifier, Function1 onFilterChanged, Function0 onOpenDialog, boolean enabled, int changed, int defaults, Composer composer, int force) {
        AppFilterDisplay(modifier, onFilterChanged, onOpenDialog, enabled, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Stateful wrapper. It requires a non-null view model, reads the Context and Configuration
     * from composition locals, and renders the prompt and the dialog when their states are set. It
     * always draws AppFilterDisplay with callbacks bound to the view model.
     */
    public static final void AppFilterSection(Modifier modifier, AppListViewModel viewModel, Composer composer, int changed, int defaults) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Composer groupComposer = composer.startRestartGroup(-1054700343);
        int modifierDefault = defaults & 1;
        Modifier actualModifier;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            actualModifier = modifier;
        } else if ((changed & 6) == 0) {
            actualModifier = modifier;
            dirty = (groupComposer.changed(modifier) ? 4 : 2) | changed;
        } else {
            actualModifier = modifier;
        }
        // The view model is compared by instance; a new instance gives 32, the same one 16.
        int allDirty = (changed & 0x30) == 0 ? dirty | (groupComposer.changedInstance(viewModel) ? 32 : 16) : dirty;
        // The body is skipped only when the modifier's bits read 2, the view model's read 16 and
        // no run is forced.
        if (groupComposer.shouldExecute((allDirty & 0x13) != 18, allDirty & 1)) {
            actualModifier = modifierDefault != 0 ? Modifier.Companion : actualModifier;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1054700343, allDirty, -1, "io.example.noscope.ui.section.AppFilterSection (AppFilterSection.kt:55)");
            }
            Context context = groupComposer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            Configuration configuration = groupComposer.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration());
            StateFlow overlayEnabledFlow = viewModel.getOverlayEnabled();
            // Collection follows the composition's lifecycle, so the flow is not collected while
            // the screen is stopped, and the last value is kept in State.
            State overlayEnabledState = FlowExtKt.collectAsStateWithLifecycle(overlayEnabledFlow, (LifecycleOwner) null, null, null, groupComposer, 0, 7);
            // Remember slots are read by position, so these two blocks must keep their order;
            // swapping them would give each state the other's stored value on the next pass.
            Object rememberedDialogState = groupComposer.rememberedValue();
            if (rememberedDialogState == Composer.Companion.getEmpty()) {
                rememberedDialogState = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                groupComposer.updateRememberedValue(rememberedDialogState);
            }
            MutableState dialogState = (MutableState) rememberedDialogState;
            Object rememberedPromptState = groupComposer.rememberedValue();
            if (rememberedPromptState == Composer.Companion.getEmpty()) {
                rememberedPromptState = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                groupComposer.updateRememberedValue(rememberedPromptState);
            }
            MutableState promptState = (MutableState) rememberedPromptState;
            // Every branch starts a replace group with a key and one end follows both, so each pair
            // stays balanced whichever way it goes.
            if (isAccessPromptShown(promptState)) {
                groupComposer.startReplaceGroup(1403216118);
                Object rememberedDismissPrompt = groupComposer.rememberedValue();
                if (rememberedDismissPrompt == Composer.Companion.getEmpty()) {
                    // Depends only on promptState, which is itself remembered, so one instance
                    // lasts for the life of this composition.
                    rememberedDismissPrompt = (Function0) () -> dismissPrompt(promptState);
                    groupComposer.updateRememberedValue(rememberedDismissPrompt);
                }
                Function0 onDismissPrompt = (Function0) rememberedDismissPrompt;
                // changedInstance uses a slot of its own, so it must run before rememberedValue on
                // every pass. A new Context instance rebuilds the lambda, which stops settings
                // from being opened through an outdated Context.
                boolean contextChanged = groupComposer.changedInstance(context);
                Object rememberedOpenSettings = groupComposer.rememberedValue();
                if (contextChanged || rememberedOpenSettings == Composer.Companion.getEmpty()) {
                    rememberedOpenSettings = (Function0) () -> openUsageAccessSettings(context, promptState);
                    groupComposer.updateRememberedValue(rememberedOpenSettings);
                }
                // The dialog receives the hide callback first and the settings launcher second.
                HomeScreenKt.UsageAccessDialog(onDismissPrompt, (Function0) rememberedOpenSettings, groupComposer, 6, 0);
            } else {
                groupComposer.startReplaceGroup(1400524729);
            }
            groupComposer.endReplaceGroup();
            if (isDialogShown(dialogState)) {
                groupComposer.startReplaceGroup(1403483555);
                Object rememberedDismissDialog = groupComposer.rememberedValue();
                if (rememberedDismissDialog == Composer.Companion.getEmpty()) {
                    rememberedDismissDialog = (Function0) () -> dismissDialog(dialogState);
                    groupComposer.updateRememberedValue(rememberedDismissDialog);
                }
                Function0 onDismissDialog = (Function0) rememberedDismissDialog;
                // Back and outside taps dismiss it. Without the platform's default width, its size is
                // bounded by measureDialogContent.
                DialogProperties dialogProperties = new DialogProperties(true, true, false);
                // The content lambda captures configuration, viewModel and dialogState;
                // remembering it keeps one instance while its captured values are refreshed.
                ComposableLambda dialogContent = ComposableLambdaKt.rememberComposableLambda(774495666, true,
                        (Function2) (dialogComposer, dialogChanged) -> AppFilterDialogContent(configuration, viewModel, dialogState, (Composer) dialogComposer,
                        (Integer) dialogChanged), groupComposer, 54);
                AndroidDialog_androidKt.Dialog(onDismissDialog, dialogProperties, (Function2) dialogContent, groupComposer, 438, 0);
            } else {
                groupComposer.startReplaceGroup(1400524729);
            }
            groupComposer.endReplaceGroup();
            // Reading the collected State here makes a new flow value recompose this function and
            // pass the fresh enabled to the card.
            boolean overlayEnabled = isOverlayEnabled(overlayEnabledState);
            // The non-short-circuit | makes both changedInstance calls run on every pass; with ||,
            // a true first result would skip the second call and shift the slots that follow.
            boolean inputsChanged = groupComposer.changedInstance(context) | groupComposer.changedInstance(viewModel);
            Object rememberedFilterChange = groupComposer.rememberedValue();
            if (inputsChanged || rememberedFilterChange == Composer.Companion.getEmpty()) {
                // Rebuilt when the Context or the view model instance changes, so the toggle
                // always checks access and writes to the current ones.
                rememberedFilterChange = (Function1) value -> onPermissionToggled(context, viewModel, promptState, (Boolean) value);
                groupComposer.updateRememberedValue(rememberedFilterChange);
            }
            Function1 onFilterChanged = (Function1) rememberedFilterChange;
            Object rememberedShowDialog = groupComposer.rememberedValue();
            if (rememberedShowDialog == Composer.Companion.getEmpty()) {
                rememberedShowDialog = (Function0) () -> showDialog(dialogState);
                groupComposer.updateRememberedValue(rememberedShowDialog);
            }
            // Only the modifier's bits are passed through, and 0x180 marks onOpenDialog as already
            // known, since that lambda is remembered for good. The filter callback and enabled are
            // left for AppFilterDisplay to compare itself, and defaults = 0 means all four
            // arguments are used as given.
            AppFilterDisplay(actualModifier, onFilterChanged, (Function0) rememberedShowDialog, overlayEnabled, groupComposer, allDirty & 0xe | 0x180, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            groupComposer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdater = groupComposer.endRestartGroup();
        if (scopeUpdater != null) {
            Modifier restartModifier = actualModifier;
            // The restart lambda keeps the view model and the modifier resolved on this pass,
            // along with the original masks.
            scopeUpdater.updateScope((updatedComposer, force) -> renderAppFilterSection(restartModifier, viewModel, changed, defaults, updatedComposer, force));
        }
    }

    /**
     * Reading the State's value inside composition registers the dependency that triggers
     * recomposition when the flow emits.
     */
    private static final boolean isOverlayEnabled(State overlayEnabledState) {
        return (Boolean) overlayEnabledState.getValue();
    }

    /**
     * Dialog window content: a surface whose layout modifier sizes it from the current
     * Configuration, containing AppFilterSectionBody.
     */
    private static final Unit AppFilterDialogContent(Configuration configuration, AppListViewModel appListViewModel, MutableState dialogState, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(774495666, changed, -1, "io.example.noscope.ui.section.AppFilterSection.<anonymous> (AppFilterSection.kt:73)");
            }
            Modifier.Companion companion = Modifier.Companion;
            boolean configurationChanged = composer.changedInstance(configuration);
            Object rememberedMeasure = composer.rememberedValue();
            // The measure lambda captures configuration, so it is rebuilt when the Configuration
            // instance changes; an orientation change then applies the right height fraction.
            if (configurationChanged || rememberedMeasure == Composer.Companion.getEmpty()) {
                rememberedMeasure = (Function3) (layout, measurable, constraints) -> measureDialogContent(configuration,
                        (MeasureScope) layout, (Measurable) measurable, constraints);
                composer.updateRememberedValue(rememberedMeasure);
            }
            // The body lambda is remembered so the surface receives the same content instance on
            // each pass.
            Layouts.surface(LayoutModifierKt.layout(companion, (Function3) rememberedMeasure),
                    (Function2) ComposableLambdaKt.rememberComposableLambda(-1802258227, true,
                    (Function2) (bodyComposer, bodyChanged) -> AppFilterSectionBody(appListViewModel, dialogState, (Composer) bodyComposer, (Integer) bodyChanged), composer, 54), composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    // Limits the dialog to 80% of the max width, and to 80% of the max height unless in landscape.
    private static final MeasureResult measureDialogContent(Configuration configuration, MeasureScope layout,
            Measurable measurable, Object constraints) {
        Intrinsics.checkNotNullParameter(layout, "$this$layout");
        Intrinsics.checkNotNullParameter(measurable, "measurable");
        // In portrait with max constraints 1000 by 2000, the values passed are 800 and 1600; in
        // landscape the height fraction is 1, giving 800 and 2000. roundToInt rounds half up, so a
        // width of 1001 gives 801.
        float heightFraction = configuration.orientation == Configuration.ORIENTATION_LANDSCAPE ? 1.0F : 0.8F;
        Placeable placeable = Layouts.measure(measurable, constraints, MathKt.roundToInt(Layouts.maxWidth(constraints) * 0.8F), MathKt.roundToInt(Layouts.maxHeight(constraints) * heightFraction));
        // The layout reports the measured content's size rather than the maximum, so the dialog
        // wraps its content; the empty map means no alignment lines are provided.
        return layout.layout(placeable.getWidth(), placeable.getHeight(), MapsKt.emptyMap(), scope -> placeDialogLayout(placeable, scope));
    }

    private static final Unit placeDialogLayout(Placeable placeable, Placeable.PlacementScope layout) {
        Intrinsics.checkNotNullParameter(layout, "$this$layout");
        // The content is placed at the layout's origin with zIndex 0, since the layout is exactly
        // the placeable's size.
        layout.place(placeable, 0, 0, 0.0F);
        return Unit.INSTANCE;
    }

    /**
     * Hosts AppFilterSelector inside the dialog; its close callback is remembered once because it
     * depends only on the remembered dialogState.
     */
    private static final Unit AppFilterSectionBody(AppListViewModel appListViewModel, MutableState dialogState, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1802258227, changed, -1,
                        "io.example.noscope.ui.section.AppFilterSection.<anonymous>.<anonymous> (AppFilterSection.kt:85)");
            }
            Object rememberedClose = composer.rememberedValue();
            if (rememberedClose == Composer.Companion.getEmpty()) {
                rememberedClose = (Function0) () -> closeDialogFromSelector(dialogState);
                composer.updateRememberedValue(rememberedClose);
            }
            // The selector receives the view model and the close callback, so it can close the
            // dialog on its own by clearing dialogState.
            AppFilterSelectorKt.AppFilterSelector(appListViewModel, (Function0) rememberedClose, composer, 48, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
