// Stand-in for a Play services internal bundled with the SDK's Cast code (package cast): the result
// a tracked request ends with; handed on without being read.
package cast;

public class RequestResult {
}
