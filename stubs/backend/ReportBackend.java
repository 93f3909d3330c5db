// Report back-end stand-in for runs and tests: a local HTTP server (okhttp3 MockWebServer) that answers
// each path the app calls with the JSON reply stored for it in a data folder, and 404 where it has none.
package backend;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The app reaches this server through the system property wjbi.backend (PROPERTY, read by RetrofitManager; set by
 * start): RetrofitManager sends its calls to the base URL, VolleyUtil rewrites its URLs to it, both
 * without the service prefix (StatementService/, v/, cn.com.britevel.cre.wjbi.data/, ...).
 * A request path p (e.g. /api/login, /data/getdata) is answered with <dataDir>/p.json; when the request
 * has a query, <dataDir>/p/NAME=VALUE.json is tried first for each query parameter in order
 * (e.g. pagedata/pageCode=key.json, api/auth/ldap=zhangwei.json).
 * Requests are recorded: takeRequest() gives them in the order they came.
 */
public class ReportBackend {

	/** The setting that points the app here (RetrofitManager.BACKEND_PROPERTY). */
	public static final String PROPERTY = "wjbi.backend";

	private final MockWebServer server = new MockWebServer();

	/** Starts serving the replies in dataDir, points the app here and returns the base URL. */
	public String start(final File dataDir) throws IOException {
		server.setDispatcher(new Dispatcher() {
			@Override
			public MockResponse dispatch(RecordedRequest request) {
				File reply = replyFile(dataDir, request.getRequestUrl());
				if (reply == null) {
					return new MockResponse().setResponseCode(404);
				}
				try {
					return new MockResponse()
							.setHeader("Content-Type", "application/json; charset=utf-8")
							.setBody(new String(Files.readAllBytes(reply.toPath()), StandardCharsets.UTF_8));
				} catch (IOException e) {
					return new MockResponse().setResponseCode(500);
				}
			}
		});
		server.start();
		String baseUrl = server.url("/").toString();
		System.setProperty(PROPERTY, baseUrl);
		return baseUrl;
	}

	static File replyFile(File dataDir, HttpUrl url) {
		String path = String.join("/", url.pathSegments());
		for (String name : url.queryParameterNames()) {
			File file = new File(dataDir, path + "/" + name + "=" + url.queryParameter(name) + ".json");
			if (file.isFile()) {
				return file;
			}
		}
		File file = new File(dataDir, path + ".json");
		return file.isFile() ? file : null;
	}

	/** The next request the app sent, or null when none came within 10 s. */
	public RecordedRequest takeRequest() throws InterruptedException {
		return server.takeRequest(10, TimeUnit.SECONDS);
	}

	public int getRequestCount() {
		return server.getRequestCount();
	}

	public void shutdown() throws IOException {
		System.clearProperty(PROPERTY);
		server.shutdown();
	}
}
