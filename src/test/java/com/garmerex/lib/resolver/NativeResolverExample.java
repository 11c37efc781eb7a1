package com.garmerex.lib.resolver;

import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.InputStream;

/**
 * Example: does the content library's part, which isn't here. For each URI of the comma-separated
 * system property "uris" it prints what NativeResolver resolves it to and the size of its file.
 */
@RunWith(RobolectricTestRunner.class)
public class NativeResolverExample
{
	@Test
	public void resolve() throws IOException
	{
		NativeResolver resolver = new NativeResolver(RuntimeEnvironment.getApplication());
		// Unset gives an empty string, which splits to one empty entry; doubled commas also leave
		// empty entries, skipped below.
		for (String given : System.getProperty("uris", "").split(",")) {
			if (given.isEmpty()) {
				continue;
			}
			Uri uri = Uri.parse(given);
			String file = "no file";
			// A null resource is allowed; close is then skipped and the label stays "no file".
			try (InputStream stream = resolver.resolveFile(uri)) {
				if (stream != null) {
					file = stream.readAllBytes().length + " bytes";
				}
			}
			System.out.println(uri + " -> " + resolver.resolveUri(uri) + " (" + file + ")");
		}
	}
}
