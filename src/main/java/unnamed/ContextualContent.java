/*
 * A composable content lambda that draws a shape from the stored style height, animated flag,
 * radius and loader. When hasContent is set, it then adds a 2.0f padded spacer and a box whose
 * width is limited by the radius, with content built from the style and Context. The composer and
 * the packed change bits arrive as the second and third invoke arguments.
 */
package unnamed;

import android.content.Context;

public final class ContextualContent implements Function3 {
    public final Context context;
    public final ContentStyle style;
    public final float radius;
    public final CoverBitmapLoader shape;
    public final boolean hasContent;

    public ContextualContent(ContentStyle contentStyle, float f, CoverBitmapLoader coverBitmapLoader, boolean z, Context context) {
        this.style = contentStyle;
        this.radius = f;
        this.shape = coverBitmapLoader;
        this.hasContent = z;
        this.context = context;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        ContentScope contentScope = (ContentScope) arg1;
        Composer composer = (Composer) arg2;
        int intValue = (Integer) arg3;
        // For example, a third argument of 16 gives 16 & 17 = 16, so paramsChanged is false and
        // skipFlag is 0, while 17 gives true and 1.
        boolean paramsChanged = (intValue & 17) != 16;
        int skipFlag = intValue & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(skipFlag, paramsChanged)) {
            ContentStyle contentStyle = this.style;
            float f = contentStyle.height;
            boolean z = contentStyle.animated;
            float f2 = this.radius;
            ClockSource.drawShape(f, z, f2, this.shape, null, null, null, composerImpl, 4096, 112);
            // Each branch opens a group with its own key, so slots stored by one branch are not
            // matched against the other when hasContent flips.
            if (this.hasContent) {
                composerImpl.startReplaceableGroup(1744933959);
                Modifier modifier = Modifier.INSTANCE;
                LayoutSpacers.spacer(CoroutineSingletons2.padding(modifier, 2.0f), composerImpl, 0);
                IntentFactory.createBox(CoroutineSingletons2.widthIn(modifier, f2), 0, 0, Utils.rememberContentLambda(1664651320, new ComposeLambdaDispatcher2(contentStyle, this.context, (byte) 22), composerImpl), composerImpl, 3072, 6);
                composerImpl.endGroup(false);
            } else {
                composerImpl.startReplaceableGroup(1745458665);
                composerImpl.endGroup(false);
            }
        } else {
            // When shouldExecute declines, the composer keeps the previously composed output for
            // this group.
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
