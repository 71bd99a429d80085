// Stand-in for the video-player SDK's renderer type (missing from the tree), which
// app.render.RendererProvider hands out; nothing renders here.
package rendering;

public interface Renderer {
}
