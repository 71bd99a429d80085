// Stand-in for the video-player SDK's loader of a WebVTT track (missing from the tree; R8 name
// nc.c_2): b is the address of the file it loads. Only the member the tree's error listener reads.
package nc;

public class c_2 {
    public String b;
}
