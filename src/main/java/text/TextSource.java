package text;

import s8.j_2;

/**
 * No default methods, so every implementation must supply all three members.
 */
public interface TextSource {
    j_2<String> textStream();

    void clear();

    String text();
}
