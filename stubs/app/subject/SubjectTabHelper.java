// Stand-in for the SDK's debug logger of its DAI stream player (missing from the tree): the DAI
// controller and the stream player are given one, and of the stream player's calls on it in its seek
// and ad-break callbacks only null checks are left. The decompiled code gives it the name of the
// app's subject-tab helper (helpers.SubjectTabHelper), which it is not. Nothing in the tree makes one.
package app.subject;

public interface SubjectTabHelper {
}
