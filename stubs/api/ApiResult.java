// Stand-in for the Play services API result bundled with the SDK's Cast code (package api): what a
// pending result ends with.
package api;

public interface ApiResult {
}
