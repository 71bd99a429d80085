// Stand-in for the SDK's caption settings a playback controller is built with (missing from the
// tree), written from its callers: PlayerFactory builds one for each PlayerController, which keeps
// it.
package settings;

public final class PlayerSettings {
}
