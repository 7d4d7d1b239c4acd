/*
 * Tests HttpClientService against local servers on free ports. A JDK HttpServer echoes each
 * request's method, query, Content-Type and body, so GET, form POST and raw-body POST requests can
 * be checked from the response text. A raw socket peer checks that the client closes its
 * connection once the response has been read.
 */
package com.fendarix.core.http;

import static org.junit.Assert.assertEquals;

import com.fendarix.core.util.SpringServiceFactory;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Arrays;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class HttpClientServiceTest {

	private static HttpServer server;
	private static String base;

	/** Answers "METHOD query content-type body" for each request. */
	@BeforeClass
	public static void startServer() throws Exception {
		// Port 0 lets the system choose a free port, read back when base is built.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/echo", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws java.io.IOException {
				ByteArrayOutputStream body = new ByteArrayOutputStream();
				InputStream in = exchange.getRequestBody();
				// The whole body is read before answering so its text can be echoed.
				for (int b; (b = in.read()) != -1;) {
					body.write(b);
				}
				// getQuery and getFirst give null when absent, which shows in the answer as the
				// word null.
				String answer = exchange.getRequestMethod() + " " + exchange.getRequestURI().getQuery() + " "
						+ exchange.getRequestHeaders().getFirst("Content-Type") + " " + body.toString("UTF-8");
				byte[] bytes = answer.getBytes("UTF-8");
				exchange.sendResponseHeaders(200, bytes.length);
				OutputStream out = exchange.getResponseBody();
				out.write(bytes);
				out.close();
			}
		});
		server.start();
		base = "http://127.0.0.1:" + server.getAddress().getPort() + "/echo";
	}

	@AfterClass
	public static void stopServer() {
		server.stop(0);
	}

	@Test
	public void sendsGetFormAndBodyRequests() throws Exception {
		HttpClientService client = (HttpClientService) SpringServiceFactory.getBean(HttpClientService.class);
		// The server sends no newline, so the trailing \n is added by getContent after the text it
		// reads.
		assertEquals("GET q=1 null \n", client.getContent(client.excute("GET", base + "?q=1", "UTF-8")));

		NameValuePair[] form = { new BasicNameValuePair("name", "김 철수"), new BasicNameValuePair("n", "2") };
		// The form is URL-encoded in UTF-8: the space becomes + and each Hangul syllable three
		// %-escaped bytes.
		assertEquals("POST null application/x-www-form-urlencoded; charset=UTF-8 name=%EA%B9%80+%EC%B2%A0%EC%88%98&n=2\n",
				client.getContent(client.excute("POST", base, "UTF-8", Arrays.asList(form), null, null)));

		assertEquals("POST null application/json {\"a\":1}\n",
				client.getContent(client.excute("POST", base, "UTF-8", null, "{\"a\":1}", "application/json")));
	}

	/** A client whose connection is left open after the response has been read leaks it. */
	@Test
	public void closesTheConnectionOfEachRequest() throws Exception {
		// Listens on loopback with a backlog of 1; port 0 picks a free port.
		final ServerSocket listener = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
		final int[] afterResponse = { 0 };
		Thread peer = new Thread() {
			public void run() {
				try (Socket socket = listener.accept()) {
					socket.setSoTimeout(3000);
					InputStream in = socket.getInputStream();
					// Reads until CR LF CR LF, the end of the request headers; ends counts the
					// bytes matched so far and resets on any other byte.
					for (int ends = 0; ends < 4;) {
						ends = in.read() == (ends % 2 == 0 ? '\r' : '\n') ? ends + 1 : 0;
					}
					socket.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 2\r\n\r\nok".getBytes("UTF-8"));
					// After the response, read blocks until the client closes (-1) or the 3-second
					// timeout or another failure reaches the catch (-2).
					afterResponse[0] = in.read();
				} catch (java.io.IOException e) {
					afterResponse[0] = -2;
				}
			}
		};
		peer.start();
		HttpClientService client = (HttpClientService) SpringServiceFactory.getBean(HttpClientService.class);
		assertEquals("ok\n", client.getContent(client.excute("GET", "http://127.0.0.1:" + listener.getLocalPort() + "/", "UTF-8")));
		peer.join();
		listener.close();
		// -1 means the client closed the connection; one left open ends in the timeout and -2.
		assertEquals(-1, afterResponse[0]);
	}
}
