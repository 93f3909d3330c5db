package cn.com.britevel.cre.wjbi.utils;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;

import java.util.regex.Pattern;

import cn.com.britevel.cre.wjbi.businessreport.net.RetrofitManager;

/**
 * 全局 Volley 请求队列.
 * When the system property RetrofitManager.BACKEND_PROPERTY holds a base URL (the report back-end
 * stand-in), every request goes there: scheme, host, port and the service's own first path segment
 * (cn.com.britevel.cre.wjbi, ....data, ....base, StatementService, ...) are replaced by that base URL;
 * the rest of the path and the query are kept.
 */
public class VolleyUtil {

	/** First path segment that names a deployed service of the app, not a path of its interface. */
	private static final Pattern SERVICE_PREFIX =
			Pattern.compile("^(?:[^/?]*wjbi[^/?]*|[^/?]+\\.(?:data|base)|app|bi-app|StatementService)/");

	private static RequestQueue queue;

	public static synchronized RequestQueue getQueue(Context context) {
		if (queue == null) {
			queue = Volley.newRequestQueue(context.getApplicationContext(), new HurlStack(new HurlStack.UrlRewriter() {
				@Override
				public String rewriteUrl(String originalUrl) {
					return rewrite(originalUrl);
				}
			}));
		}
		return queue;
	}

	static String rewrite(String url) {
		String base = System.getProperty(RetrofitManager.BACKEND_PROPERTY);
		if (base == null || base.isEmpty()) {
			return url;
		}
		String u = url.trim();
		int start = u.indexOf("://");
		if (start < 0) {
			return url;
		}
		int end = start + 3;
		while (end < u.length() && u.charAt(end) != '/' && u.charAt(end) != '?') {
			end++;
		}
		String rest = u.substring(end);
		if (rest.startsWith("/")) {
			rest = rest.substring(1);
		}
		rest = SERVICE_PREFIX.matcher(rest).replaceFirst("");
		return (base.endsWith("/") ? base : base + "/") + rest;
	}
}
