/*
 * Single-method interface for anything that can supply a Renderer.
 */
package app.render;

import rendering.Renderer;

public interface RendererProvider {
  Renderer getRenderer();
}
