// Stand-in for the video-player SDK's bridge from the native controls to the web player (missing
// from the tree): it holds what runs the player's scripts.
package web;

public class WebBridge {
    public final Object javascriptRunner;

    public WebBridge(Object javascriptRunner) {
        this.javascriptRunner = javascriptRunner;
    }
}
