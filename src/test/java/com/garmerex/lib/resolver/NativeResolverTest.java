package com.garmerex.lib.resolver;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.net.Uri;

import com.garmerex.gdpc.fa.R;
import com.garmerex.storm.util.lib.resolver.Resolver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class NativeResolverTest
{
	/**
	 * NAMES and DRAWABLES are parallel arrays: index i pairs a path name with its expected icon,
	 * e.g. "prepare" with ic_prep.
	 */
	private static final String[] NAMES = {"learn", "prepare", "emergency", "test"};
	private static final int[] DRAWABLES = {R.drawable.ic_learn, R.drawable.ic_prep, R.drawable.ic_emergency, R.drawable.ic_tests};

	private final Context context = RuntimeEnvironment.getApplication();
	private final Resolver resolver = new NativeResolver(context);

	/**
	 * Closes the stream once it is read; a null stream throws NullPointerException and fails the
	 * test.
	 */
	private static byte[] readAll(InputStream stream) throws IOException
	{
		try (InputStream in = stream) {
			return in.readAllBytes();
		}
	}

	@Test
	public void resolveUriGivesTheIconsDrawableUri()
	{
		assertEquals(Uri.parse("drawable://" + R.drawable.ic_learn), resolver.resolveUri(Uri.parse("app://native/learn")));
	}

	@Test
	public void resolveFileOpensTheIconsPng() throws IOException
	{
		byte[] bytes = readAll(resolver.resolveFile(Uri.parse("app://native/learn")));
		// Only the first four bytes are compared, the start of the PNG signature.
		assertArrayEquals(new byte[] {(byte) 0x89, 'P', 'N', 'G'}, Arrays.copyOf(bytes, 4));
	}

	@Test
	public void eachNameMapsToItsOwnDrawable()
	{
		for (int i = 0; i < NAMES.length; i++) {
			assertEquals(Uri.parse("drawable://" + DRAWABLES[i]), resolver.resolveUri(Uri.parse("app://native/" + NAMES[i])));
			// Also asserts that the four drawable ids all differ, so a single shared id cannot
			// pass.
			for (int j = 0; j < i; j++) {
				assertNotEquals(DRAWABLES[j], DRAWABLES[i]);
			}
		}
	}

	@Test
	public void matchingIgnoresCase() throws IOException
	{
		// Besides mixed case, the path has an extra icons segment, yet it still resolves to
		// ic_emergency.
		Uri uri = Uri.parse("APP://Native/icons/EMERGENCY");
		assertEquals(Uri.parse("drawable://" + R.drawable.ic_emergency), resolver.resolveUri(uri));
		assertArrayEquals(readAll(context.getResources().openRawResource(R.drawable.ic_emergency)), readAll(resolver.resolveFile(uri)));
	}

	@Test
	public void otherUrisPassThroughWithNoFile()
	{
		for (String other : new String[] {"http://native/learn", "app://web/learn", "app://native/learning", "app://native"}) {
			Uri uri = Uri.parse(other);
			assertEquals(uri, resolver.resolveUri(uri));
			assertNull(other, resolver.resolveFile(uri));
		}
	}

	@Test
	public void resolveFileOpensTheDrawableThatResolveUriNames() throws IOException
	{
		for (String name : NAMES) {
			Uri uri = Uri.parse("app://native/" + name);
			int drawable = Integer.parseInt(resolver.resolveUri(uri).getHost());
			assertArrayEquals(name, readAll(context.getResources().openRawResource(drawable)), readAll(resolver.resolveFile(uri)));
		}
	}
}
