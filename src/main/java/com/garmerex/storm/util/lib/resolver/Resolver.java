package com.garmerex.storm.util.lib.resolver;

import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.io.InputStream;

/**
 * Turns a content URI into the URI, or the file, that it stands for; null where this resolver
 * does not handle it.
 */
public abstract class Resolver
{
	@Nullable
	public abstract Uri resolveUri(@NonNull Uri uri);

	/**
	 * The caller owns the returned stream and closes it, as the tests do.
	 */
	@Nullable
	public abstract InputStream resolveFile(@NonNull Uri uri);
}
