// Stand-in for the video-player SDK's player interface (missing from the tree): the player an
// event comes from. The payload classes in package ads only carry it.
package core;

public interface AdContext {
}
