// Stand-in for an obfuscated helper class the video-player SDK keeps in package androidx.activity
// (missing from the tree): ads.AdScheduleLoader only extends it.
package androidx.activity;

public class l_2 {
}
