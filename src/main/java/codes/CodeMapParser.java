package codes;

import com.google.common.annotations.GwtCompatible;
import com.google.common.base.Joiner;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Queues;

import java.util.ArrayDeque;

/**
 * The information for all codes is stored in a single string, which is parsed here.
 */
@GwtCompatible
public final class CodeMapParser {
  /**
   * An empty separator concatenates path pieces directly, so the stored key is only the characters
   * of its segments.
   */
  public static final Joiner joiner = Joiner.on("");

  /**
   * Recursively generates data from a code string and assigns flags to each value.
   *
   * @param path Current path from root node
   * @param str Path string of segments separated by code characters
   * @param pos Position to start parsing
   * @param builder The {@link ImmutableMap.Builder} of the method's parsed codes
   * @return The number of characters consumed by the current branch segment
   */
  public static int parseSegment(
      final ArrayDeque<CharSequence> path,
      final String str,
      final int pos,
      final ImmutableMap.Builder<String, CodeFlag> builder) {
    final int length = str.length();
    char sc = '\0';
    int i;
    // Scans up to the next code character; if none is found, the segment runs to the end of the
    // string.
    for (i = pos; i < length; ++i) {
      sc = str.charAt(i);
      if (sc == '&' || sc == '?' || sc == '!' || sc == ':' || sc == ',') {
        break;
      }
    }
    final CharSequence seq = str.subSequence(pos, i);
    // Append segment to current path in reverse order so joining is more efficient
    path.push(new StringBuilder(seq).reverse());
    if (sc == '!' || sc == '?' || sc == ':' || sc == ',') {
      // We've reached the end of a branch, add it to map
      final String key = joiner.join(path);
      // An empty path, such as a code character with nothing before it, adds no entry.
      if (key.length() > 0) {
        boolean found = false;
        for (CodeFlag flag : CodeFlag.values()) {
          // The first CodeFlag whose primary or secondary code matches wins.
          if (flag.primaryCode == sc || flag.secondaryCode == sc) {
            builder.put(key, flag);
            found = true;
            break;
          }
        }
        if (!found) {
          // There should always be a matching CodeFlag
          throw new IllegalArgumentException("No enum corresponding to given code: " + sc);
        }
      }
    }
    ++i;
    if (sc != '?' && sc != ',') {
      // Paths continue after these codes
      while (i < length) {
        i += parseSegment(path, str, i, builder);
        // A '?' or ',' right after a child closes this parent too, and is consumed here.
        if (str.charAt(i) == '?' || str.charAt(i) == ',') {
          ++i;
          break;
        }
      }
    }
    // Popping restores the parent path for the next sibling.
    path.pop();
    return i - pos;
  }

  /**
   * Generate the codemap from the given code strings
   *
   * @param codes String(s) of unique characters consisting of codemap tree data
   * @return An {@link ImmutableMap} holding every valid full key path string and its assigned flag
   */
  public static ImmutableMap<String, CodeFlag> parseCodeMap(final CharSequence... codes) {
    // Joining lets one tree span several code strings.
    final String str = joiner.join(codes);
    final ImmutableMap.Builder<String, CodeFlag> builder = ImmutableMap.builder();
    int i = 0;
    final int length = str.length();
    while (i < length) {
      // Each top-level call starts from an empty path.
      i += parseSegment(Queues.newArrayDeque(), str, i, builder);
    }
    // Duplicate keys make this throw IllegalArgumentException.
    return builder.buildOrThrow();
  }
}
