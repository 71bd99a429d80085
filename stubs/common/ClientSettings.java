// Stand-in for the Play services client settings bundled with the SDK's Cast code (package common).
package common;

public class ClientSettings {
}
