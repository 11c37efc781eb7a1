package com.garmerex.lib.resolver;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.garmerex.gdpc.fa.R;
import com.garmerex.storm.util.lib.resolver.Resolver;

import java.io.InputStream;

public class NativeResolver extends Resolver
{
	/**
	 * Only resolveFile reads this; resolveUri needs no resources.
	 */
	private Context context;

	public NativeResolver(Context context)
	{
		this.context = context;
	}

	@Nullable
	@Override
	public Uri resolveUri(@NonNull final Uri uri)
	{
		Uri uriToReturn = uri;
		if ("app".equalsIgnoreCase(uri.getScheme()) && "native".equalsIgnoreCase(uri.getHost())) {
			String resourcePath = uri.getLastPathSegment();
			if ("learn".equalsIgnoreCase(resourcePath)) {
				uriToReturn = Uri.parse("drawable://" + R.drawable.ic_learn);
			} else if ("prepare".equalsIgnoreCase(resourcePath)) {
				uriToReturn = Uri.parse("drawable://" + R.drawable.ic_prep);
			} else if ("emergency".equalsIgnoreCase(resourcePath)) {
					uriToReturn = Uri.parse("drawable://" + R.drawable.ic_emergency);
			} else if ("test".equalsIgnoreCase(resourcePath)) {
				uriToReturn = Uri.parse("drawable://" + R.drawable.ic_tests);
			}
		}
		return uriToReturn;
	}

	@Nullable
	@Override
	public InputStream resolveFile(@NonNull final Uri uri) {

		InputStream resolvedInputStream = null;

		if ("app".equalsIgnoreCase(uri.getScheme()) && "native".equalsIgnoreCase(uri.getHost())) {
			String resourcePath = uri.getLastPathSegment();
			if ("learn".equalsIgnoreCase(resourcePath)) {
				// The caller owns and must close the returned stream.
				resolvedInputStream = context.getResources().openRawResource(R.drawable.ic_learn);
			} else if ("prepare".equalsIgnoreCase(resourcePath)) {
				resolvedInputStream = context.getResources().openRawResource(R.drawable.ic_prep);
			} else if ("emergency".equalsIgnoreCase(resourcePath)) {
				resolvedInputStream = context.getResources().openRawResource(R.drawable.ic_emergency);
			} else if ("test".equalsIgnoreCase(resourcePath)) {
				resolvedInputStream = context.getResources().openRawResource(R.drawable.ic_tests);
			}
		}
		return resolvedInputStream;
	}
}
