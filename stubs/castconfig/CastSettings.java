// Stand-in for the SDK's cast settings (missing from the tree; package castconfig): silent keeps the
// cast player from sending state to the web player after a load, and autoPlayEnabled is the autoplay
// flag of media loads (null leaves the receiver's default).
package castconfig;

public final class CastSettings {
    public boolean silent;
    public Boolean autoPlayEnabled;
}
