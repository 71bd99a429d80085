// Stand-in for the video-player SDK's friendly-obstruction holder type (missing from the tree): the
// type the IMA DAI bridge and the OM SDK session keep the player's friendly obstructions under.
package app.obstruction;

public interface ObstructionHolder {
}
