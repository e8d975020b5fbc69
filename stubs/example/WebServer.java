// Stand-in for the maker's web servers (a game's server, not rebuilt here): options.example, which
// serves the notice settings (B.공지사항주소), and cross.example, which serves the cross-promotion
// settings and images (AppSet.크로스설정주소, 크로스이미지주소). One HTTPS server on this machine's
// loopback address serves the file FOLDER/<host>/<path> of each request, e.g.
// FOLDER/options.example/103/notice; 404 when there is no such file.
// Its certificate and key are server.p12 here (password "standin"; made with keytool, names both
// hosts). A JVM reaches it with -Djdk.net.hosts.file=stubs/example/hosts (both hosts at 127.0.0.1)
// and trusts it with -Djavax.net.ssl.trustStore=stubs/example/server.p12, as pom.xml's surefire
// argLine sets. The URLs name no port, so it listens on 443 (root only).
// Start by hand, from the project folder: java -cp target/classes example.WebServer FOLDER
package example;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class WebServer
{
	public static HttpsServer Start(final File folder) throws Exception
	{
		char[] password = "standin".toCharArray();
		KeyStore keys = KeyStore.getInstance("PKCS12");
		try (InputStream in = new FileInputStream("stubs/example/server.p12"))
		{
			keys.load(in, password);
		}
		KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		keyManagers.init(keys, password);
		SSLContext ssl = SSLContext.getInstance("TLS");
		ssl.init(keyManagers.getKeyManagers(), null, null);

		HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 443), 0);
		server.setHttpsConfigurator(new HttpsConfigurator(ssl));
		server.createContext("/", exchange ->
		{
			String host = exchange.getRequestHeaders().getFirst("Host").replaceFirst(":\\d+$", "");
			File file = new File(new File(folder, host), exchange.getRequestURI().getPath());
			if(file.isFile())
			{
				byte[] body = Files.readAllBytes(file.toPath());
				exchange.sendResponseHeaders(200, body.length);
				try (OutputStream out = exchange.getResponseBody())
				{
					out.write(body);
				}
			}
			else exchange.sendResponseHeaders(404, -1);
			exchange.close();
		});
		server.start();
		return server;
	}

	public static void main(String[] args) throws Exception
	{
		Start(new File(args[0]));
		System.out.println("serving " + args[0] + " at https://options.example and https://cross.example");
	}
}
