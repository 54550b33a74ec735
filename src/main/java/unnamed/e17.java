/*
 * VolumeProvider that passes host.f's Handler and an sz3 task aimed at host.g to xv6.J for each
 * request. Adjust requests carry the direction with kind 1, and set requests carry the absolute
 * volume with kind 0.
 */
package unnamed;

import android.media.VolumeProvider;
import android.os.Handler;

public final class e17 extends VolumeProvider {
   public final tz3 host;

   public e17(tz3 host, int volumeControl, int maxVolume, int currentVolume) {
      super(volumeControl, maxVolume, currentVolume);
      this.host = host;
   }

   @Override
   public final void onAdjustVolume(int direction) {
      tz3 host = this.host;
      Handler handler = host.f;
      dw4 target = host.g;
      xv6.J(handler, new sz3(target, direction, (byte)1));
   }

   @Override
   public final void onSetVolumeTo(int volume) {
      tz3 host = this.host;
      Handler handler = host.f;
      dw4 target = host.g;
      xv6.J(handler, new sz3(target, volume, (byte)0));
   }
}
