// Stand-in for the video-player SDK's audio-track switcher (an R8-renamed class the tree names
// androidx.appcompat.widget.m_2, missing from the tree): what runs the player's scripts (a) and the
// player's state (b).
package androidx.appcompat.widget;

public class m_2 {
    public final Object a;
    public final Object b;

    public m_2(Object a, Object b) {
        this.a = a;
        this.b = b;
    }
}
