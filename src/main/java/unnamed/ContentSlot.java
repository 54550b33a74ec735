/*
 * Wraps composable content in a two-argument function: given a composer and an Integer of change
 * flags, it renders the content through ContentRenderer.RenderOverlay when the composer reports
 * that rendering is needed, and otherwise skips to the end of the current group.
 */
package unnamed;

public final class ContentSlot implements SuspendFunction2 {
  public final byte variant;
  public final SuspendMachine content;

  public ContentSlot(SuspendMachine content, byte variant) {
    this.variant = variant;
    this.content = content;
  }

  @Override
  public final Object invoke(Object composer, Object changed) {
    byte variant = this.variant;
    // Every variant renders the same content.
    return switch (variant) {
      default -> {
        Composer composer2 = (Composer) composer;
        int changedInt = ((Integer) changed).intValue();
        ComposerImpl composerImpl = (ComposerImpl) composer2;
        if (composerImpl.shouldRender(changedInt & 1, (changedInt & 0x3) != 0x2)) {
          ContentRenderer.RenderOverlay(this.content, null, null, composerImpl, 0, 0x6);
        } else {
          composerImpl.skipToGroupEnd();
        }
        yield Unit.INSTANCE;
      }
    };
  }
}
