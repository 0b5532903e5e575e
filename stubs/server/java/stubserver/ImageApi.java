// Part of the stand-in backend: the plain placeholder pictures (covers, banners, avatars).
package stubserver;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

/**
 * Placeholder PNGs: GET images/<name>.png[?w=&h=], a filled shape whose colour comes from the name.
 */
public class ImageApi implements StubServer.Api {

	@Override
	public void register(StubServer server) {
		server.get("images/*", this::image);
	}

	void image(Call call) throws Exception {
		String file = call.path.substring("images/".length());
		if (!file.matches("[A-Za-z0-9_-]+\\.png")) {
			call.error(404, "no image " + file);
			return;
		}
		String name = file.substring(0, file.length() - 4);
		boolean banner = name.startsWith("banner");
		boolean cover = name.startsWith("cover");
		int w = size(call.longParam("w", banner ? 480 : cover ? 120 : 160));
		int h = size(call.longParam("h", banner ? 240 : 160));
		call.png(draw(name, w, h, banner));
	}

	/** A light background with a rectangle (covers) or circle (banners) in the name's colour. */
	static BufferedImage draw(String name, int w, int h, boolean circle) {
		BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = img.createGraphics();
		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g.setColor(new Color(0xF2F2EE));
		g.fillRect(0, 0, w, h);
		// Golden-ratio hashing spreads similar names (banner1, banner2) over the hue circle.
		float hue = ((name.hashCode() * 0x9E3779B9) >>> 8) / (float) (1 << 24);
		g.setColor(Color.getHSBColor(hue, 0.6f, 0.8f));
		int mx = w / 10, my = h / 10;
		if (circle) {
			int d = Math.min(w, h) - 2 * Math.min(mx, my);
			g.fillOval((w - d) / 2, (h - d) / 2, d, d);
		} else {
			g.fillRect(mx, my, w - 2 * mx, h - 2 * my);
		}
		g.dispose();
		return img;
	}

	private static int size(long v) {
		return (int) Math.max(1, Math.min(2000, v));
	}
}
