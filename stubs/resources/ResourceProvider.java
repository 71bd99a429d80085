// Stand-in for the video-player SDK's resource cache the ads view model is built with (missing from
// the tree). The view model only holds it.
package resources;

public class ResourceProvider {
}
