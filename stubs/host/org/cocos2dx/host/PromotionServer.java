package org.cocos2dx.host;

import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import javax.imageio.ImageIO;

/**
 * Stand-in for the promotion server: a loopback HTTP server (any free port) serving the two
 * sample promotions' images, /promo1.png and /promo2.png, as the image server would. Anything
 * else answers 404.
 */
public final class PromotionServer {
	private static String baseUrl;

	/** Starts the server once per JVM and returns its base URL, http://127.0.0.1:port. */
	public static synchronized String start() throws IOException {
		if (baseUrl == null) {
			HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
			final byte[] promo1 = png(0xff3366cc);
			final byte[] promo2 = png(0xffcc6633);
			server.createContext("/", exchange -> {
				String path = exchange.getRequestURI().getPath();
				byte[] body = "/promo1.png".equals(path) ? promo1 : "/promo2.png".equals(path) ? promo2 : null;
				if (body == null) {
					exchange.sendResponseHeaders(404, -1);
				} else {
					exchange.getResponseHeaders().set("Content-Type", "image/png");
					exchange.sendResponseHeaders(200, body.length);
					try (OutputStream out = exchange.getResponseBody()) {
						out.write(body);
					}
				}
				exchange.close();
			});
			server.start();
			baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
		}
		return baseUrl;
	}

	/**
	 * Writes the sample online config (stubs/host/online-config.properties, its @BASE@ replaced by
	 * this server's URL) to a temporary file and names it to the online-config stand-in.
	 */
	public static File useSampleConfig() throws IOException {
		String text = new String(Files.readAllBytes(Paths.get("stubs/host/online-config.properties")), StandardCharsets.UTF_8);
		File file = File.createTempFile("online-config", ".properties");
		file.deleteOnExit();
		Files.write(file.toPath(), text.replace("@BASE@", start()).getBytes(StandardCharsets.UTF_8));
		System.setProperty("onlineconfig.file", file.getPath());
		return file;
	}

	private static byte[] png(int argb) throws IOException {
		BufferedImage image = new BufferedImage(64, 32, BufferedImage.TYPE_INT_ARGB);
		for (int y = 0; y < 32; y++) {
			for (int x = 0; x < 64; x++) {
				image.setRGB(x, y, argb);
			}
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(image, "png", out);
		return out.toByteArray();
	}
}
