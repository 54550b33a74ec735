/*
 * Body of a composable lambda with three inputs: a packed color, the composer and the change
 * flags. Opcodes 0 and 1 paint the stored Drawable with IconPainters.DEFAULT; any other opcode
 * renders a ColorSwatch from the stored ColorItem's content using the color. Each branch calls
 * skipToGroupEnd when the composer says the body need not run.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public final class DrawableContentPainter implements SuspendFunction3
{
    public final byte opcode;
    public final Object context;
    
    public DrawableContentPainter(final Object context, final byte opcode) {
        this.opcode = opcode;
        this.context = context;
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2, final Object o3) {
        switch (this.opcode) {
            case 0: {
                final long value = ((ColorConstants)o).value;
                final Composer composer = (Composer)o2;
                final int flags = ((Number)o3).intValue();
                // changed is false only when bits 0x11 read exactly 0x10. Example: flags 0x10 give
                // false, while 0x11 or 0 give true.
                final boolean changed = (flags & 0x11) != 0x10;
                final ComposerImpl composerImpl = (ComposerImpl)composer;
                if (composerImpl.S(flags & 0x1, changed)) {
                    IconPainters.DEFAULT.paint((Drawable)this.context, composerImpl, 48);
                }
                else {
                    // skipToGroupEnd keeps the composition group balanced when the body is
                    // skipped.
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                final long value2 = ((ColorConstants)o).value;
                final Composer composer2 = (Composer)o2;
                final int flags2 = ((Number)o3).intValue();
                final boolean changed2 = (flags2 & 0x11) != 0x10;
                final ComposerImpl composerImpl2 = (ComposerImpl)composer2;
                if (composerImpl2.S(flags2 & 0x1, changed2)) {
                    IconPainters.DEFAULT.paint((Drawable)this.context, composerImpl2, 48);
                }
                else {
                    composerImpl2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                final long value = ((ColorConstants)o).value;
                final Composer composer = (Composer)o2;
                final int intValue3 = ((Number)o3).intValue();
                int n3;
                // When bits 0x6 are clear, the color's change state is worked out here: 4 if the
                // composer reports the color changed, otherwise 2, merged into the incoming flags.
                if ((intValue3 & 0x6) == 0x0) {
                    if (((ComposerImpl)composer).changed(value)) {
                        n3 = 4;
                    }
                    else {
                        n3 = 2;
                    }
                    n3 |= intValue3;
                }
                else {
                    n3 = intValue3;
                }
                // Example: flags 0x10 with an unchanged color give n3 0x12, so changed3 is false;
                // a changed color gives 0x14, so changed3 is true.
                final boolean changed3 = (n3 & 0x13) != 0x12;
                final ComposerImpl composerImpl3 = (ComposerImpl)composer;
                if (composerImpl3.S(n3 & 0x1, changed3)) {
                    // Shifting left by 3 and masking 0x70 moves bits 1 to 3 of n3 into bits 4 to
                    // 6. Example: n3 0x14 gives 0x20.
                    ColorSwatch.render(((ColorItem)this.context).content, n3 << 3 & 0x70, value, composerImpl3);
                }
                else {
                    composerImpl3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
