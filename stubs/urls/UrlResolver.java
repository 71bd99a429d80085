// Stand-in for the SDK's URL resolver (missing from the tree), written from its callers: the
// controllers pass every media and caption address through it before loading it. A
// protocol-relative address ("//host/path") is given https; any other address is kept as it is.
package urls;

public final class UrlResolver {
    public String resolve(String url) {
        if (url != null && url.startsWith("//")) {
            return "https:" + url;
        }
        return url;
    }
}
