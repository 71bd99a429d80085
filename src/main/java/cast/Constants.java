/*
 * Holds two stored client keys and, on class load, creates more keys, reads UTF-8 and loads
 * MediaPatterns.
 */
package cast;

import api.Api;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.regex.Pattern;

public final class Constants
{
	public static final Api.ClientKey pool = new Api.ClientKey<>();
	public static final Api.ClientKey altPool = new Api.ClientKey<>();

	static
	{
		// Further keys are created here without being stored.
		new Api.ClientKey<>();
		new Api.ClientKey<>();
		new Api.ClientKey<>();
		new Api.ClientKey<>();
		Charset charset = StandardCharsets.UTF_8;
		// Reading this non-constant static field makes MediaPatterns initialize whenever Constants
		// initializes.
		Pattern pattern = MediaPatterns.pattern;
	}
}
