/*
 * Widget composables for a player: a shape image, a themed action bar, clickable book tiles, a
 * header, a grid of shapes sized to the widget and a chapter list. Each function casts the
 * composer to ComposerImpl, calls e0 with its own fixed key and folds a changed-or-unchanged bit
 * choice for each argument, plus the caller's changed bits, into a dirty mask. The result of S
 * then picks between building the content and calling V. Last, when u returns a RecomposeScope,
 * its d field is set to a lambda that carries the same arguments and changed.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import java.util.List;

import voice.core.playback.receiver.WidgetButtonReceiver;

public abstract class PlayerComposables {

    public static final List SHAPES = CollectionHelpers.listOf(new ShapeType[]{ShapeType.Cookie9, ShapeType.Clover, ShapeType.Arch, ShapeType.Sunny, ShapeType.Pentagon});

    public static final void ShapeImage(ShapeType shape, float size, BookmarkCall bookmarkCall, CodecWrapper contextProvider, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.e0(-1272317006);

        // Each argument fills its own three-bit slot: shape sets 4 or 2, size 32 or 16,
        // bookmarkCall 256 or 128 and contextProvider 2048 or 1024. The higher value is set when
        // the check returns true.
        int dirty = (composerImpl.e(shape.ordinal()) ? 4 : 2)
                | changed
                | (composerImpl.d(size) ? 32 : 16)
                | (composerImpl.i(bookmarkCall) ? 256 : 128)
                | (composerImpl.i(contextProvider) ? 2048 : 1024);

        // Mask 1171 keeps bit 0 and the lower bit of each slot. It equals 1170 only when bit 0 is
        // clear and the lower bit of every slot is set. For example, all four checks false with
        // changed 0 gives 2|16|128|1024 = 1170, so S receives false as its second argument.
        if (composerImpl.S(dirty & 1, (dirty & 1171) != 1170)) {
            Bitmap shapeBitmap = bookmarkCall.createShapeBitmap(shape, size);
            BitmapImageProvider painter = new BitmapImageProvider(shapeBitmap);

            // The content description is read from a string resource through the local Context.
            String stringResId = ((Context) composerImpl.k(LocalContextProvider.context)).getString(2131755565);

            // The image gets a square modifier of side size, combined with the result of
            // contextProvider.createMainIntent.
            WidgetModifier modifier = ModifierUtils.then(
                    CoroutineSingletons2.height(CoroutineSingletons2.width(WidgetModifiers.EMPTY, size), size),
                    contextProvider.createMainIntent());

            // The tint of the local ColorSchemeHolder reaches the image wrapped in an AudioHost
            // inside a PainterSource.
            StorageSizeProbe tint = ((ColorSchemeHolder) composerImpl.k(LocalContextProvider.colors)).tint;

            ClockRoute.image(painter, stringResId, modifier, 0, new PainterSource(new AudioHost(tint, (byte) 4)), composerImpl, 32768, 8);
        } else {
            composerImpl.V();
        }

        // This step runs whether or not the body was skipped, so the scope gets a rerun lambda
        // whenever u returns one.
        RecomposeScope scope = composerImpl.u();
        if (scope != null) {
            scope.d = new ShapeLambda(shape, size, bookmarkCall, contextProvider, changed);
        }

    }

    public static final void ActionBar(WidgetModel model, BookmarkCall bookmarkCall, CodecWrapper contextProvider, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.e0(552912158);

        // Three slots: model sets 4 or 2, bookmarkCall 32 or 16 and contextProvider 256 or 128.
        // Mask 147 matches 146 only when each slot holds its lower value and bit 0 is clear.
        int dirty = (composerImpl.i(model) ? 4 : 2)
                | changed
                | (composerImpl.i(bookmarkCall) ? 32 : 16)
                | (composerImpl.i(contextProvider) ? 256 : 128);

        if (composerImpl.S(dirty & 1, (dirty & 147) != 146)) {
            // The content lambda is remembered under a fixed key and rendered inside a dynamic
            // color scheme built from model.theme.
            ComposableContent content = Utils.rememberLambda(743437121, new ActionBarLambda(model, contextProvider, bookmarkCall), composerImpl);

            ThemeSupport.provideDynamicColorScheme(model.theme, false, content, composerImpl, 384, 2);

        } else {
            composerImpl.V();
        }

        RecomposeScope localValue = composerImpl.u();
        if (localValue != null) {
            localValue.d = new ActionBarLambda(model, bookmarkCall, contextProvider, changed);
        }
    }

    public static final void BookItem(BookEntry entry, ShapeType shape, float size, BookmarkCall shapeBitmapLocal, CodecWrapper serviceStopHelper, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.e0(-1190292381);

        // Five slots; serviceStopHelper sets 16384 or 8192. Mask 9363 is 1171 plus bit 13, and
        // 9362 is the value when every slot reports unchanged.
        int dirty = (composerImpl.i(entry) ? 4 : 2)
                | changed
                | (composerImpl.e(shape.ordinal()) ? 32 : 16)
                | (composerImpl.d(size) ? 256 : 128)
                | (composerImpl.i(shapeBitmapLocal) ? 2048 : 1024)
                | (composerImpl.i(serviceStopHelper) ? 16384 : 8192);

        if (composerImpl.S(dirty & 1, (dirty & 9363) != 9362)) {
            // The tile description embeds the book's name.
            String description = ((Context) composerImpl.k(LocalContextProvider.context)).getString(2131755573, entry.book.name);
            description.getClass();
            WidgetModifier sizedModifier = CoroutineSingletons2.height(CoroutineSingletons2.width(WidgetModifiers.EMPTY, size), size);
            BookId bookId = entry.book.id;
            int initMarker = WidgetButtonReceiver.INIT_MARKER;
            // primaryContext must be a non-null Context; otherwise the cast or getClass fails.
            Context context = (Context) serviceStopHelper.primaryContext;
            context.getClass();
            // The intent carries the book id's value under the "bookId" extra, and
            // LaunchIntentResult attaches it to the sized tile.
            Intent intent = IntentFactory.create(context, LaunchRequest.PlayBook).putExtra("bookId", bookId.value);
            intent.getClass();
            WidgetModifier clickableModifier = ModifierUtils.then(sizedModifier, new LaunchIntentResult(intent));

            boolean descriptionChanged = composerImpl.g(description);
            Object remembered = composerImpl.N();

            // A new DescriptionLambda is created and stored through m0 only when
            // descriptionChanged is true or N returned ComposerEmpty.VALUE; otherwise the stored
            // instance is reused.
            if (descriptionChanged || remembered == ComposerEmpty.VALUE) {
                remembered = new DescriptionLambda(description, (byte) 24);
                composerImpl.m0(remembered);
            }

            WidgetModifier semanticsModifier = ModifierExtensions.semantics(clickableModifier, (SemanticsBlock) remembered);

            // The inner content is remembered under a fixed key and placed in AppTopBar with
            // default alignment.
            ComposableContent content = Utils.rememberLambda(-336076607, new ShapeLambda(entry, shape, size, shapeBitmapLocal), composerImpl);
            WidgetSupport.AppTopBar(semanticsModifier, Alignments.DEFAULT, content, composerImpl, 384, 0);

        } else {
            composerImpl.V();
        }

        RecomposeScope localValue = composerImpl.u();
        if (localValue != null) {
            localValue.d = new BookItemLambda(entry, shape, size, shapeBitmapLocal, serviceStopHelper, changed);
        }
    }

    public static final void Header(CodecWrapper serviceListener, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.e0(3474783);
        int category = (composerImpl.i(serviceListener) ? 4 : 2) | changed;
        // Only one slot: serviceListener sets 4 or 2. (category & 3) != 2 is false only when bit 1
        // is set and bit 0 is clear.
        if (composerImpl.S(category & 1, (category & 3) != 2)) {
            Context context = (Context) composerImpl.k(LocalContextProvider.context);
            // The header fills the widget, is combined with the result of createMainIntent and is
            // padded by 14.
            WidgetModifier filled = ModifierUtils.then(CoroutineSingletons2.fillMaxSize(WidgetModifiers.EMPTY), serviceListener.createMainIntent());
            WidgetModifier padded = ModifierExtensions.padding(filled, 14.0F);
            ComposableContent content = Utils.rememberLambda(67357269, new ComposeLambdaDispatcher2(context, serviceListener, (byte) 26), composerImpl);
            StringUtils.container(padded, 1, 1, content, composerImpl, 3072, 0);
        } else {
            composerImpl.V();
        }

        RecomposeScope localValue = composerImpl.u();
        if (localValue != null) {
            localValue.d = new ComposeLambdaDispatcher(serviceListener, changed, (byte) 19);
        }

    }

    public static final void ShapeGrid(List shapeCounts, BookmarkCall collectionCount, CodecWrapper scanConfig, Composer localValue, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) localValue;
        composerImpl.e0(-1738245104);
        int dirty = changed
                | (composerImpl.i(shapeCounts) ? 4 : 2)
                | (composerImpl.i(collectionCount) ? 32 : 16)
                | (composerImpl.i(scanConfig) ? 256 : 128);

        if (composerImpl.S(dirty & 1, (dirty & 147) != 146)) {
            long packedSize = ((SizeHolder) composerImpl.k(LocalContextProvider.size)).packed;
            // A single shape uses one column and up to two shapes use one row. An empty list gives
            // 2 columns and 1 row.
            int columns = shapeCounts.size() == 1 ? 1 : 2;
            int rows = shapeCounts.size() <= 2 ? 1 : 2;
            // The cell side is the smaller of the per-column and per-row space after 20, minus 6
            // for each extra column or row. For example, 3 shapes on 200 by 150 give min((200 - 20
            // - 6) / 2, (150 - 20 - 6) / 2) = min(87, 62) = 62.
            float cellSize = Math.min(
                    (SizeHolder.width(packedSize) - 20.0F - (columns - 1) * 6.0F) / columns,
                    (SizeHolder.height(packedSize) - 20.0F - 6.0F * (rows - 1)) / rows
            );
            WidgetModifier modifier = ModifierExtensions.padding(
                    CoroutineSingletons2.fillMaxSize(WidgetModifiers.EMPTY),
                    10.0F
            );
            ComposableContent content = Utils.rememberLambda(2141553114, new ShapeGridContent(rows, columns, shapeCounts, cellSize, collectionCount, scanConfig), composerImpl);
            StringUtils.container(modifier, 1, 1, content, composerImpl, 3072, 0);
        } else {
            composerImpl.V();
        }

        RecomposeScope y = composerImpl.u();
        if (y != null) {
            y.d = new ComposeContentLambda((byte) 26, changed, shapeCounts, collectionCount, scanConfig);
        }

    }

    public static final void ChapterList(List shapeList, int shapeIndex, BookmarkCall bookmarkCall, CodecWrapper bluetoothHelper, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.e0(-524844265);
        int dirty = changed
                | (composerImpl.i(shapeList) ? 4 : 2)
                | (composerImpl.e(shapeIndex) ? 32 : 16)
                | (composerImpl.i(bookmarkCall) ? 256 : 128)
                | (composerImpl.i(bluetoothHelper) ? 2048 : 1024);

        if (composerImpl.S(dirty & 1, (dirty & 1171) != 1170)) {
            Context context = (Context) composerImpl.k(LocalContextProvider.context);
            long container = ((SizeHolder) composerImpl.k(LocalContextProvider.size)).packed;
            // Despite its name, numColumns holds the width of each of the shapeIndex columns after
            // 24 of edge space and 10 per gap. For example, width 300 with 2 columns gives (300 -
            // 24 - 10) / 2 = 133.
            float numColumns = (SizeHolder.width(container) - 24.0F - 10.0F * (shapeIndex - 1)) / shapeIndex;
            // The layout counts as tall when the height is at least 150.
            boolean tall = DpBounds.compare(SizeHolder.height(container), 150.0F) >= 0;
            // Tall layouts reserve extra room for the toolbar
            float toolbarHeight = tall ? 34.0F : 0.0F;
            // For example, height 200 in a tall layout leaves 200 - 24 - 28 - 8 - 34 = 106, so the
            // size is min(133, 106) = 106.
            float minSizePx = Math.min(
                    numColumns,
                    SizeHolder.height(container) - 24.0F - 28.0F - 8.0F - toolbarHeight
            );
            // Values above 120 are clamped to 120, so 106 passes through unchanged.
            float minSize = minSizePx > 120.0F ? 120.0F : minSizePx;
            WidgetModifier contentPadding = ModifierExtensions.padding(CoroutineSingletons2.fillMaxSize(WidgetModifiers.EMPTY), 12.0F);
            ComposableContent content = Utils.rememberLambda(678965517, new ChapterListContent(bluetoothHelper, context, shapeIndex, shapeList, numColumns, minSize, bookmarkCall, tall), composerImpl);
            StringUtils.container(contentPadding, 0, 0, content, composerImpl, 3072, 6);
        } else {
            composerImpl.V();
        }

        RecomposeScope y = composerImpl.u();
        if (y != null) {
            y.d = new ChapterListLambda(shapeList, shapeIndex, bookmarkCall, bluetoothHelper, changed);
        }

    }
}
