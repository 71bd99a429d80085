// Stand-in for the video-player SDK's cast-device handle the casting view model is built with
// (missing from the tree). The view model only holds it.
package session;

public class CastStore {
}
