/*
 * Static helpers for text styling: a composition-scoped memo for selection colors, a per-scheme
 * cached set of default metrics, and resolution of explicit colors against those defaults. Slot
 * reads with N() and writes with m0 happen in a fixed order, so the two remembered values occupy
 * consecutive slots.
 */
package unnamed;

import java.util.WeakHashMap;

public abstract class TextStyleDefaults {
   public static final EdgeInsets ZeroPadding = new EdgeInsets(0.0F, 0.0F, 0.0F, 0.0F);
   public static final float sizeSmall = 64.0F;
   public static final float sizeMedium = 64.0F;
   public static final float sizeLarge = 120.0F;
   public static final float sizeXLarge = 152.0F;

   public static SelectionColors2 rememberTextSelectionColors(Composer composer) {
      ComposerKey key = ComposeLookup.f(composer);
      // N() returns the next stored slot value, or p01.a when nothing has been stored yet. The
      // ValueSupplier is therefore created once and reused on later passes.
      Object remembered = ((ComposerImpl)composer).N();
      EmptyMarker empty = p01.a;
      if (remembered == empty) {
         remembered = new ValueSupplier((byte)6);
         ((ComposerImpl)composer).m0(remembered);
      }

      BackCallback callback = (BackCallback)remembered;
      StateHolder2 shapeState = AppHelpers.selectCornerShape(3, composer);
      ProviderHolder provider = ProviderLookup.a(composer);
      // Using plain | instead of || makes every g call run, so each of the four inputs is checked
      // on every pass.
      boolean changed = false | ((ComposerImpl)composer).g(key) | ((ComposerImpl)composer).g(callback) | ((ComposerImpl)composer).g(shapeState) | ((ComposerImpl)composer).g(provider);
      remembered = ((ComposerImpl)composer).N();
      // The value is rebuilt when any input changed or on the first pass; otherwise the stored
      // SelectionColors2 is returned as it is.
      if (changed || remembered == empty) {
         remembered = new SelectionColors2(key, shapeState, provider, callback);
         ((ComposerImpl)composer).m0(remembered);
      }

      return (SelectionColors2)remembered;
   }

   public static TextStyleMetrics getDefaultMetrics(ColorScheme scheme) {
      TextStyleMetrics metrics = scheme.c0;
      // The metrics are built once per scheme from six ThemeAccess.d lookups and stored in
      // scheme.c0, so later calls return the same object.
      if (metrics == null) {
         metrics = new TextStyleMetrics(ThemeAccess.d(scheme, 34), ThemeAccess.d(scheme, 36), ThemeAccess.d(scheme, 17), ThemeAccess.d(scheme, 17), ThemeAccess.d(scheme, 18), ThemeAccess.d(scheme, 18));
         scheme.c0 = metrics;
      }

      return metrics;
   }

   public static ColorStyleHolder createCacheHolder(Composer composer) {
      WeakHashMap cache = ThemeCache.w;
      ColorValue first = BundleUtils.v(composer).g;
      ColorValue second = BundleUtils.v(composer).b;
      return new ColorStyleHolder(new DrawingPair(first, second), MathUtils.a | 16);
   }

   public static TextStyleMetrics resolveTextStyle(long primary, long secondary, Composer composer, int defaultsMask) {
      // Bit 2 of defaultsMask replaces the passed secondary with ColorConstants.g.
      if ((defaultsMask & 2) != 0) {
         secondary = ColorConstants.g;
      }

      long unspecified = ColorConstants.g;
      ModuleRegistry styleKey = TextStyleKey.b;
      TextStyleMetrics defaults = getDefaultMetrics(((TextStyleBundle)((ComposerImpl)composer).k(styleKey)).a);
      // 16L marks a value that was not specified
      long resolvedA = primary != 16L ? primary : defaults.a;
      // A secondary of 16 falls back to defaults.b, just as a primary of 16 falls back to
      // defaults.a; any other value is kept.
      long resolvedB = secondary == 16L ? defaults.b : secondary;
      // The last four slots ignore the arguments. Each is ColorConstants.g unless that value
      // equals 16, in which case the scheme default is used.
      long resolvedC = unspecified != 16L ? unspecified : defaults.c;
      long resolvedD = unspecified != 16L ? unspecified : defaults.d;
      long resolvedE = unspecified != 16L ? unspecified : defaults.e;
      long resolvedF = unspecified == 16L ? defaults.f : unspecified;
      return new TextStyleMetrics(resolvedA, resolvedB, resolvedC, resolvedD, resolvedE, resolvedF);
   }
}
