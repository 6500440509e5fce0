package app.ad;

/**
 * The listener a screen hands to an interstitial; the screen keeps it to remove it again in
 * onDestroy.
 */
public interface AdListener {
}
