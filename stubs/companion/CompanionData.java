// Stand-in for the video-player SDK's companion ad entry (missing from the tree): one configured
// companion slot; the IMA ads controller creates one SDK companion slot per entry.
package companion;

public final class CompanionData {
}
