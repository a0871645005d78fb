/*
 * Renders a picker of installed apps from an AppListViewModel. While the status flow holds Loading
 * it shows a label and a progress bar. Once it holds Loaded it shows a LazyColumn with a sticky
 * header switch that reveals system apps, one switch row per app, and a close button. Both
 * view-model flows are collected as lifecycle-aware State: the status value supplies the rows, and
 * the other list decides which switches are on. The show-system flag is a rememberSaveable
 * MutableState that the header writes and the list builder reads. Each composable follows the
 * Compose restart protocol: it records which arguments changed, may skip its body, and registers a
 * lambda that reruns it with the same arguments.
 */
package ui.selector;

import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.ColorScheme;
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
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.FlowExtKt;
import app.control.AppListViewModel;
import com.google.accompanist.drawablepainter.DrawablePainterKt;
import io.peltelin.noscope.R;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import material.Layouts;
import material.Renderer;
import model.AppInfo;
import model.AppListState;

/**
 * Holds only static composables and helpers; the class keeps no state of its own.
 */
public abstract class AppFilterSelectorKt {

    /**
     * Entry composable. changed carries the caller's change bits: the low bits of each argument
     * slot (0x6 for viewModel, 0x30 for onClick) plus bit 0 as a force flag. defaults marks
     * omitted arguments. The method must be balanced by the start and end of the restart group
     * whichever branch runs.
     */
    public static final void AppFilterSelector(AppListViewModel viewModel, Function0 onClick, Composer composer, int changed, int defaults) {
        // dirty starts as the caller's bits and gains the outcome of each changed check below. The
        // later skip test and the content rebuild both read it.
        int dirty = changed;
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Composer restartComposer = composer.startRestartGroup(-1338996510);
        // viewModel is checked only when the caller left its two bits at zero. Then 4
        // records a true result and 2 a false one.
        if ((changed & 6) == 0) {
            dirty = (restartComposer.changedInstance(viewModel) ? 4 : 2) | changed;
        }
        // Bit value 2 of defaults stands for onClick being omitted by the caller.
        int defaultOnClick = defaults & 2;
        Function0 onClickValue;
        // When bit 2 of `defaults` is set, 0x30 is forced into `dirty` and the passed onClick is
        // not checked.
        if (defaultOnClick != 0) {
            dirty |= 0x30;
            onClickValue = onClick;
        } else if ((changed & 0x30) == 0) {
            onClickValue = onClick;
            dirty |= restartComposer.changedInstance(onClick) ? 32 : 16;
        } else {
            onClickValue = onClick;
        }
        // The body runs unless both arguments are known unchanged and no force bit is set. For
        // example, viewModel reported same (2) and onClick same (16) give dirty & 0x13 equal to
        // 18, so the composer may skip to the group end.
        if (restartComposer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            if (defaultOnClick != 0) {
                // The default no-op is built only when the slot is empty. Otherwise the stored
                // instance is reused.
                Object cachedOnClick = restartComposer.rememberedValue();
                if (cachedOnClick == Composer.Companion.getEmpty()) {
                    cachedOnClick = (Function0) () -> ignoreClose();
                    restartComposer.updateRememberedValue(cachedOnClick);
                }
                onClickValue = (Function0) cachedOnClick;
            }
            // Trace start and end are emitted only while a trace is in progress, and each start is
            // paired with traceEventEnd after the branches.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1338996510, dirty, -1,
                        "io.example.noscope.ui.selector.AppFilterSelector (AppFilterSelector.kt:41)");
            }
            // The trailing 7 tells the function to use its defaults for lifecycle owner, minimum
            // state and context in place of the nulls. New emissions update statusState and
            // recompose its readers.
            State statusState = FlowExtKt.collectAsStateWithLifecycle(viewModel.getStatus(), (LifecycleOwner) null, null, null, restartComposer, 0, 7);
            // The value read from selectedState is the list that selectedAppsOf returns; rows
            // check package-name membership in it to set their switches.
            State selectedState = FlowExtKt.collectAsStateWithLifecycle(viewModel.getApps(), (LifecycleOwner) null, null, null, restartComposer, 0, 7);
            // With no inputs, the saved flag is never reset by a key change. It is only created
            // once or restored.
            Object[] inputs = new Object[0];
            // The factory lambda is remembered so that rememberSaveable receives the same instance
            // on every recomposition.
            Object cachedFactory = restartComposer.rememberedValue();
            
            if (cachedFactory == Composer.Companion.getEmpty()) {
                cachedFactory = (Function0) () -> createShowSystemState();
                restartComposer.updateRememberedValue(cachedFactory);
            }
            // showSystem starts false through createShowSystemState and survives recreation
            // through rememberSaveable. The header switch writes it and buildAppList reads it.
            MutableState showSystem = (MutableState) RememberSaveableKt.rememberSaveable(inputs, (Function0) cachedFactory, restartComposer, 48);
            // Loading and Loaded are the handled states. Each branch opens a replace group with
            // its own key, so switching state replaces the content rather than reusing the other
            // branch's slots.
            AppListState state = unwrapState(statusState);
            if (state instanceof AppListState.Loading) {
                restartComposer.startReplaceGroup(1611583159);
                Modifier.Companion modifierCompanion = Modifier.Companion;
                // Full width and inset above the navigation bar, then padded by 32 through the
                // Layouts helper.
                Modifier columnModifier = Layouts.padding(WindowInsetsPadding_androidKt.navigationBarsPadding(SizeKt.fillMaxWidth(modifierCompanion, 1.0F)), 32);
                Alignment.Horizontal horizontalAlignment = Alignment.Companion.getCenterHorizontally();
                MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), horizontalAlignment, restartComposer, 48);
                // The long composite key hash is narrowed to an int before it is stored on the
                // node.
                int compositeKey = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(restartComposer, 0));
                CompositionLocalMap localMap = restartComposer.getCurrentCompositionLocalMap();
                Modifier materializedModifier = ComposedModifierKt.materializeModifier(restartComposer, columnModifier);
                ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
                Function0 nodeFactory = nodeCompanion.getConstructor();
                // Emitting a node needs an applier. If none is present, invalidApplier throws
                // before any node is created.
                if (!Objects.nonNull(restartComposer.getApplier())) {
                    ComposablesKt.invalidApplier();
                }
                // Emit the layout node, then apply measure policy, locals and modifier
                restartComposer.startReusableNode();
                // The node is created on first composition. On recomposition the existing node is
                // reused, and only the setters below update it.
                if (restartComposer.getInserting()) {
                    restartComposer.createNode(nodeFactory);
                } else {
                    restartComposer.useNode();
                }
                Composer updater = restartComposer;
                Layouts.set(updater, measurePolicy, nodeCompanion.getSetMeasurePolicy());
                Layouts.set(updater, localMap, nodeCompanion.getSetResolvedCompositionLocals());
                Function2 setCompositeKey = nodeCompanion.getSetCompositeKeyHash();
                // The key is written only for a new node or when it differs from the remembered
                // value.
                if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), compositeKey)) {
                    updater.updateRememberedValue(compositeKey);
                    updater.apply(compositeKey, setCompositeKey);
                }
                Layouts.set(updater, materializedModifier, nodeCompanion.getSetModifier());
                ColumnScope columnScope = ColumnScopeInstance.INSTANCE;
                Renderer.text(StringResources_androidKt.stringResource(R.string.app_filter_loading, restartComposer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, null, restartComposer, 0, 0, 131070);
                SpacerKt.Spacer(Layouts.height(modifierCompanion, 8), restartComposer, 6);
                Layouts.linearProgress(restartComposer, 0);
                // Closes the node opened by startReusableNode; it must come before endReplaceGroup
                // so the groups nest.
                restartComposer.endNode();
                restartComposer.endReplaceGroup();
            } else {
                // Any other state throws NoWhenBranchMatchedException. The replace group is closed
                // first, as in the other branches.
                if (!(state instanceof AppListState.Loaded)) {
                    restartComposer.startReplaceGroup(1714555088);
                    restartComposer.endReplaceGroup();
                    throw new NoWhenBranchMatchedException();
                }
                // Loaded branch: a scrolling list whose content lambda is remembered across
                // recompositions.
                restartComposer.startReplaceGroup(1612095868);
                Modifier listModifier = WindowInsetsPadding_androidKt.navigationBarsPadding(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F));
                // The content lambda is rebuilt when a different State object or viewModel
                // instance is passed, or when onClick's slot reads 32. That value means either the
                // caller or the check above reported onClick as different.
                boolean invalid = restartComposer.changed(showSystem) | restartComposer.changed(statusState) | restartComposer.changed(selectedState)
                        | restartComposer.changedInstance(viewModel) | (dirty & 0x70) == 32;
                Object content = restartComposer.rememberedValue();
                if (invalid || content == Composer.Companion.getEmpty()) {
                    // Copied to a local so the lambda captures the resolved onClick, including the
                    // remembered no-op when it was omitted.
                    Function0 finalOnClick = onClickValue;
                    Function1 listContent = scope -> buildAppList(showSystem, statusState, selectedState, viewModel, finalOnClick,
                            (LazyListScope) scope);
                    restartComposer.updateRememberedValue(listContent);
                    content = listContent;
                }
                // LazyColumn invokes the remembered content lambda, which calls buildAppList with
                // the captured states to declare the header, rows and footer.
                LazyDslKt.LazyColumn(listModifier, null, null, false, null, null, null, false, null, (Function1) content, restartComposer, 0, 510);
                restartComposer.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Nothing changed and no force bit is set, so the previously emitted content stays as
            // it is.
            restartComposer.skipToGroupEnd();
        }
        // Registers a restart that calls AppFilterSelector with the same defaults, the resolved
        // onClick and `changed | 1` passed through updateChangedFlags.
        ScopeUpdateScope recomposeScope = restartComposer.endRestartGroup();
        // A null scope means nothing in this group can trigger a restart, so no rerun lambda is
        // registered.
        if (recomposeScope != null) {
            Function0 finalOnClick = onClickValue;
            recomposeScope.updateScope((nextComposer, force) -> restartAppFilterSelector(viewModel, finalOnClick, changed, defaults,
                    nextComposer, force));
        }
    }

    /**
     * Default onClick used when the caller omits it; it does nothing.
     */
    private static final Unit ignoreClose() {
        return Unit.INSTANCE;
    }

    /**
     * Casts the status value to AppListState; a value of any other type would throw
     * ClassCastException.
     */
    private static final AppListState unwrapState(State state) {
        return (AppListState) state.getValue();
    }

    /**
     * Returns the selection list held by selectedState as it stands, with no copy.
     */
    private static final List unwrapApps(State state) {
        return (List) state.getValue();
    }

    /**
     * Initial show-system flag is false. Under the structural equality policy, writing an equal
     * value is not treated as a change, so it causes no recomposition.
     */
    private static final MutableState createShowSystemState() {
        return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
    }

    private static final boolean readShowSystem(MutableState showSystem) {
        return (Boolean) showSystem.getValue();
    }

    private static final void writeShowSystem(MutableState showSystem, boolean value) {
        showSystem.setValue(value);
    }

    /**
     * Fills the LazyColumn in order: a sticky header with the system-app switch, one row per shown
     * app, then a close button item. The filter reads showSystem each time this builder runs. For
     * example, with apps [user A, system B] and the flag false, the row list is [A]; with the flag
     * true it is [A, B]. Keys are package names, so shown apps need distinct package names, since
     * lazy list keys must be unique.
     */
    private static final Unit buildAppList(MutableState showSystem, State statusState, State selectedState, AppListViewModel viewModel,
            Function0 onClick, LazyListScope lazyListScope) {
        Intrinsics.checkNotNullParameter(lazyListScope, "$this$LazyColumn");
        // The header has neither a key nor a content type, and stays pinned while the rows scroll
        // beneath it.
        lazyListScope.stickyHeader(null, null,
                (Function4) ComposableLambdaKt.composableLambdaInstance(-337736092, true,
                (Function4) (scope, index, composer, changed) -> SystemAppsHeader(showSystem, (LazyItemScope) scope, (Integer) index,
                (Composer) composer, (Integer) changed)));
        // Rows come from the status value's app list, not from selectedState, which only decides
        // which switches are on.
        Iterable apps = unwrapState(statusState).getApps();
        ArrayList list = new ArrayList<>();
        // Hide system apps unless the toggle is on
        for (Object item : apps) {
            AppInfo info = (AppInfo) item;
            // An app passes when the flag is on; otherwise only apps whose isSystem is false pass.
            if (readShowSystem(showSystem) || !info.isSystem()) {
                list.add(item);
            }
        }
        // Each row is keyed by its package name, so a row keeps its slot state when the filter
        // adds or removes other rows.
        Function1 keyFn = entry -> appKey((AppInfo) entry);
        NoOpCallback contentTypeFn = NoOpCallback.INSTANCE;
        // The key, type and content adapters all read the same filtered list, so index i in each
        // refers to the same AppInfo. The item count is the size of that list.
        lazyListScope.items(list.size(), new KeyLambda(keyFn, list), new ContentTypeLambda(contentTypeFn, list),
                (Function4) ComposableLambdaKt.composableLambdaInstance(802480018, true, new ItemContentLambda(list, selectedState, viewModel)));
        // The close button is a plain item after the rows, so it scrolls with them rather than
        // sticking.
        lazyListScope.item(null, null,
                (Function3) ComposableLambdaKt.composableLambdaInstance(-816626344, true,
                (Function3) (scope, composer, changed) -> CloseButtonItem(onClick, (LazyItemScope) scope, (Composer) composer,
                (Integer) changed)));
        return Unit.INSTANCE;
    }

    /**
     * Header row: a label that takes the free width, and a switch bound to showSystem. The body
     * may be skipped when changed & 0x81 equals 128.
     */
    private static final Unit SystemAppsHeader(MutableState showSystem, LazyItemScope stickyHeader, int index, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(stickyHeader, "$this$stickyHeader");
        if (composer.shouldExecute((changed & 0x81) != 128, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-337736092, changed, -1,
                        "io.example.noscope.ui.selector.AppFilterSelector.<anonymous>.<anonymous>.<anonymous> (AppFilterSelector.kt:69)");
            }
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier fillWidth = SizeKt.fillMaxWidth(modifierCompanion, 1.0F);
            // The background takes the theme colour scheme and elevation 8, and the same 8 is
            // reused as the vertical padding, with 16 horizontally.
            ColorScheme colorScheme = MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable);
            float elevation = 8;
            Modifier background = Layouts.surfaceBackground(fillWidth, colorScheme, elevation);
            float verticalPadding = elevation;
            Modifier rowModifier = Layouts.padding(background, 16, verticalPadding);
            Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
            MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), verticalAlignment, composer, 48);
            int compositeKey = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, rowModifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 nodeFactory = nodeCompanion.getConstructor();
            if (!Objects.nonNull(composer.getApplier())) {
                ComposablesKt.invalidApplier();
            }
            // Emit the layout node, then apply measure policy, locals and modifier
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Composer updater = composer;
            Layouts.set(updater, measurePolicy, nodeCompanion.getSetMeasurePolicy());
            Layouts.set(updater, localMap, nodeCompanion.getSetResolvedCompositionLocals());
            Function2 setCompositeKey = nodeCompanion.getSetCompositeKeyHash();
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), compositeKey)) {
                updater.updateRememberedValue(compositeKey);
                updater.apply(compositeKey, setCompositeKey);
            }
            Layouts.set(updater, materializedModifier, nodeCompanion.getSetModifier());
            // Weight 1 with fill true gives the label all the width the switch leaves, which
            // pushes the switch to the row's end.
            Renderer.text("Show System", RowScopeInstance.INSTANCE.weight(modifierCompanion, 1.0F, true), 0L, 0L, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, null, composer, 6, 0, 131068);
            boolean checked = readShowSystem(showSystem);
            // The change handler is remembered and is rebuilt only when a different MutableState
            // is passed or the slot is empty.
            boolean invalid = composer.changed(showSystem);
            Object onCheckedChange = composer.rememberedValue();
            if (invalid || onCheckedChange == Composer.Companion.getEmpty()) {
                onCheckedChange = (Function1) value -> onShowSystemChange(showSystem, (Boolean) value);
                composer.updateRememberedValue(onCheckedChange);
            }
            SwitchKt.Switch(checked, (Function1) onCheckedChange, null, null, false, null, null, composer, 0, 124);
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
     * Writes the new switch value into showSystem, which recomposes the header and any list
     * content that read the flag.
     */
    private static final Unit onShowSystemChange(MutableState showSystem, boolean value) {
        writeShowSystem(showSystem, value);
        return Unit.INSTANCE;
    }

    /**
     * Lazy list key for a row: its package name. A null app throws through checkNotNullParameter.
     */
    private static final Object appKey(AppInfo it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return it.packageName();
    }

    /**
     * Footer: a full-width elevated button that calls onClick, padded 16 horizontally and 8
     * vertically. Its content lambda comes from AppFilterSelectorSingletons. The body may be
     * skipped when changed & 0x11 equals 16.
     */
    private static final Unit CloseButtonItem(Function0 onClick, LazyItemScope item, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(item, "$this$item");
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-816626344, changed, -1,
                        "io.example.noscope.ui.selector.AppFilterSelector.<anonymous>.<anonymous>.<anonymous> (AppFilterSelector.kt:101)");
            }
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier fillWidth = SizeKt.fillMaxWidth(modifierCompanion, 1.0F);
            float verticalPadding = 8;
            Modifier rowModifier = Layouts.padding(fillWidth, 16, verticalPadding);
            MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getTop(), composer, 0);
            int compositeKey = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, rowModifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 nodeFactory = nodeCompanion.getConstructor();
            if (!Objects.nonNull(composer.getApplier())) {
                ComposablesKt.invalidApplier();
            }
            // Emit the layout node, then apply measure policy, locals and modifier
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Composer updater = composer;
            Layouts.set(updater, measurePolicy, nodeCompanion.getSetMeasurePolicy());
            Layouts.set(updater, localMap, nodeCompanion.getSetResolvedCompositionLocals());
            Function2 setCompositeKey = nodeCompanion.getSetCompositeKeyHash();
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), compositeKey)) {
                updater.updateRememberedValue(compositeKey);
                updater.apply(compositeKey, setCompositeKey);
            }
            Layouts.set(updater, materializedModifier, nodeCompanion.getSetModifier());
            RowScope rowScope = RowScopeInstance.INSTANCE;
            ButtonKt.ElevatedButton(onClick, SizeKt.fillMaxWidth(modifierCompanion, 1.0F), false, null, null, null, null, null, null,
                    AppFilterSelectorSingletons.INSTANCE.getCloseButtonLambda(), composer,
                    805306416, 508);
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
     * Rerun lambda for AppFilterSelector. force is not used; changed | 1 sets the force bit, so
     * the rerun does not skip its body.
     */
    private static final Unit restartAppFilterSelector(AppListViewModel viewModel, Function0 onClick, int changed, int defaults,
            Composer composer, int force) {
        AppFilterSelector(viewModel, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Switch row for one app: a 32-unit icon, a 12-unit spacer, a weighted label and a switch.
     * Change bits sit at 0x6 for modifier, 0x30 for app, 0x180 for checked and 0xc00 for
     * onCheckedChange. Bit value 1 of defaults marks the modifier as omitted.
     */
    public static final void AppRow(Modifier modifier, AppInfo app, boolean checked, Function1 onCheckedChange, Composer composer, int changed,
            int defaults) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(app, "app");
        Intrinsics.checkNotNullParameter(onCheckedChange, "onCheckedChange");
        Composer restartComposer = composer.startRestartGroup(114123315);
        int defaultModifier = defaults & 1;
        Modifier rowModifier;
        // A defaulted modifier forces bits 6 and is replaced by Modifier.Companion only inside the body. The
        // restart therefore captures the resolved modifier and passes the same defaults again.
        if (defaultModifier != 0) {
            dirty = changed | 6;
            rowModifier = modifier;
        } else if ((changed & 6) == 0) {
            rowModifier = modifier;
            dirty = (restartComposer.changed(modifier) ? 4 : 2) | changed;
        } else {
            rowModifier = modifier;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.changedInstance(app) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= restartComposer.changed(checked) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= restartComposer.changedInstance(onCheckedChange) ? 2048 : 1024;
        }
        // The body is skipped only when all four slots report unchanged and bit 0 is clear: 2 + 16
        // + 128 + 1024 = 1170.
        if (restartComposer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            if (defaultModifier != 0) {
                rowModifier = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(114123315, dirty, -1, "io.example.noscope.ui.selector.AppRow (AppFilterSelector.kt:125)");
            }
            Modifier fillWidth = SizeKt.fillMaxWidth(rowModifier, 1.0F);
            float verticalPadding = 8;
            Modifier paddedModifier = Layouts.padding(fillWidth, 4, verticalPadding);
            Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
            MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), verticalAlignment, restartComposer, 48);
            int compositeKey = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(restartComposer, 0));
            CompositionLocalMap localMap = restartComposer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(restartComposer, paddedModifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 nodeFactory = nodeCompanion.getConstructor();
            if (!Objects.nonNull(restartComposer.getApplier())) {
                ComposablesKt.invalidApplier();
            }
            // Emit the layout node, then apply measure policy, locals and modifier
            restartComposer.startReusableNode();
            if (restartComposer.getInserting()) {
                restartComposer.createNode(nodeFactory);
            } else {
                restartComposer.useNode();
            }
            Composer updater = restartComposer;
            Layouts.set(updater, measurePolicy, nodeCompanion.getSetMeasurePolicy());
            Layouts.set(updater, localMap, nodeCompanion.getSetResolvedCompositionLocals());
            Function2 setCompositeKey = nodeCompanion.getSetCompositeKeyHash();
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), compositeKey)) {
                updater.updateRememberedValue(compositeKey);
                updater.apply(compositeKey, setCompositeKey);
            }
            Layouts.set(updater, materializedModifier, nodeCompanion.getSetModifier());
            RowScope rowScope = RowScopeInstance.INSTANCE;
            // Wraps the app's icon drawable as a Painter for Image.
            Painter icon = DrawablePainterKt.rememberDrawablePainter(app.icon(), restartComposer, 0);
            String label = app.label();
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // The label doubles as the image's content description.
            ImageKt.Image(icon, label, Layouts.size(modifierCompanion, 32), null, null, 0.0F, null, restartComposer, 384, 120);
            SpacerKt.Spacer(Layouts.width(modifierCompanion, 12), restartComposer, 6);
            Renderer.text(app.label(), rowScope.weight(modifierCompanion, 1.0F, true), 0L, 0L, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, null, restartComposer, 0, 0, 131068);
            // dirty >> 6 & 0x7e moves checked's bits (0x180) to 0x6 and onCheckedChange's bits
            // (0xc00) to 0x30, which are Switch's first two slots, so Switch can skip unchanged
            // arguments. For example, dirty 0x492 becomes 0x12.
            SwitchKt.Switch(checked, onCheckedChange, null, null, false, null, null, restartComposer,
                    dirty >> 6 & 0x7e, 124);
            restartComposer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restartComposer.skipToGroupEnd();
        }
        ScopeUpdateScope recomposeScope = restartComposer.endRestartGroup();
        if (recomposeScope != null) {
            Modifier finalModifier = rowModifier;
            recomposeScope.updateScope((nextComposer, force) -> restartAppRow(finalModifier, app, checked, onCheckedChange, changed, defaults,
                    nextComposer, force));
        }
    }

    /**
     * Rerun lambda for AppRow. force is not used; changed | 1 forces the body to run again with
     * the captured arguments.
     */
    private static final Unit restartAppRow(Modifier modifier, AppInfo app, boolean checked, Function1 onCheckedChange, int changed,
            int defaults, Composer composer, int force) {
        AppRow(modifier, app, checked, onCheckedChange, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Lets CheckedChangeListener and ItemContentLambda read the current selection list from the
     * State.
     */
    public static final List selectedAppsOf(State selectedState) {
        return unwrapApps(selectedState);
    }
}
