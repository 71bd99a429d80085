// Stand-in for the Firebase encoders copy (package config): a configuration that encoders are
// registered with.
package config;

public interface EncoderConfig<T> {
}
