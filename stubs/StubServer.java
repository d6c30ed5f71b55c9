/*
 * Stand-in for the three servers the app talks to, for tests and local runs; not part of the app.
 *   stats.example     ClockDataUploader's usage GETs: answers each one, URL-decodes its p and logs it
 *   download.example  /app/latest_home.apk and /files/latest_home.apk: the apk file given, over TLS only
 *   feeds.example     /feeds.json and /more.html: the feed and page files given
 * stubs/hosts maps these names to 127.0.0.1 (java -Djdk.net.hosts.file=stubs/hosts).
 *
 * Run: java [-Dport=80] [-Dstatus=200] [-Dlog=FILE] [-Dkeystore=FILE [-Dtlsport=443]] stubs/StubServer.java
 *         [apkFile] [feedFile] [morePageFile]
 *   port    port on 127.0.0.1 (default 80, as the app's URLs imply)
 *   keystore  PKCS12 file (password stubpass) with the key for download.example: with it, the same
 *           answers are also given over TLS on tlsport (default 443)
 *   status  the HTTP status every answer carries (e.g. 503 to try the app's failure paths)
 *   log     file that each decoded p is appended to, as a line (it is always printed too)
 * Files are read on each request, so they may be rewritten while it runs.
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StubServer {

	static String[] files;
	static int status = Integer.getInteger("status", 200);
	static String log = System.getProperty("log");
	static String keystore = System.getProperty("keystore");

	public static void main(String[] args) throws Exception {
		files = args;
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1",
				Integer.getInteger("port", 80)), 0);
		server.createContext("/", StubServer::handle);
		server.start();
		if (keystore != null) {
			char[] password = "stubpass".toCharArray();
			KeyStore keys = KeyStore.getInstance("PKCS12");
			keys.load(new FileInputStream(keystore), password);
			KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
			kmf.init(keys, password);
			SSLContext tls = SSLContext.getInstance("TLS");
			tls.init(kmf.getKeyManagers(), null, null);
			HttpsServer secure = HttpsServer.create(new InetSocketAddress("127.0.0.1",
					Integer.getInteger("tlsport", 443)), 0);
			secure.setHttpsConfigurator(new HttpsConfigurator(tls));
			secure.createContext("/", StubServer::handle);
			secure.start();
		}
		System.out.println("StubServer listening, status " + status);
	}

	static void handle(HttpExchange ex) throws IOException {
		String host = ex.getRequestHeaders().getFirst("Host").replaceFirst(":.*", "");
		String path = ex.getRequestURI().getPath();
		String query = ex.getRequestURI().getRawQuery();
		System.out.println(ex.getRequestMethod() + " " + host + ex.getRequestURI());
		byte[] body = new byte[0];
		String type = "text/plain";
		int code = status;
		if (host.equals("stats.example")) {
			String p = "";
			for (String param : query == null ? new String[0] : query.split("&")) {
				if (param.startsWith("p=")) {
					p = URLDecoder.decode(param.substring(2), "UTF-8");
				}
			}
			System.out.println("stats p: " + p);
			if (log != null) {
				FileWriter w = new FileWriter(log, true);
				w.write(p + "\n");
				w.close();
			}
		} else if (host.equals("download.example") && ex instanceof HttpsExchange
				&& (path.equals("/app/latest_home.apk") || path.equals("/files/latest_home.apk"))) {
			body = read(0);
			type = "application/vnd.android.package-archive";
		} else if (host.equals("feeds.example") && path.equals("/feeds.json")) {
			body = read(1);
			type = "application/json";
		} else if (host.equals("feeds.example") && path.equals("/more.html")) {
			body = read(2);
			type = "text/html";
		} else {
			code = 404;
		}
		if (body == null) {
			body = new byte[0];
			code = 404;
		}
		if (code / 100 != 2) {
			body = new byte[0];
		}
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
		OutputStream out = ex.getResponseBody();
		out.write(body);
		out.close();
	}

	/** The bytes of the file given as argument i, or null when none was given. */
	static byte[] read(int i) throws IOException {
		return i < files.length ? Files.readAllBytes(Paths.get(files[i])) : null;
	}
}
