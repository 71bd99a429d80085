/*
 * Contract for objects that supply a JavaScript snippet as a string.
 */
package app.events;

public interface ScriptProvider {
    String buildScript();
}
