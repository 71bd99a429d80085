/*
 * Exposes text both as a Task and directly, and can clear it.
 */
package text;

import tasks.Task;

public interface TextSource {
    Task<String> textStream();

    void clear();

    String text();
}
