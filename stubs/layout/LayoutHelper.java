// Stand-in for a helper of the video-player SDK's default fullscreen handler (missing from the
// tree); the handler's builder only keeps it.
package layout;

public final class LayoutHelper {
}
