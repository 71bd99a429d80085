// Stand-in for a Play services internal bundled with the SDK's Cast code (package cast): the token a
// parcel carries, null when it carries none.
package cast;

public final class TokenResult {
    public final String token;

    public TokenResult(String token) {
        this.token = token;
    }
}
