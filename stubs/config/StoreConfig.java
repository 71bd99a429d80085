// Stand-in for the event store config of Google's data transport runtime, copied into the SDK under
// this name (no registry serves the copy).
package config;

public final class StoreConfig {
}
