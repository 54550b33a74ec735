/*
 * Two player states; CoroutineAction cases 6 and 7 test for Playing.
 */
package unnamed;

public enum PlaybackState
{
    Playing, 
    Paused;
}
