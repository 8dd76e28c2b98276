// Stand-in backend for the app's API (the real server is not available): its placeholder images.
package backend;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * The images the backend names under the users' baseurl (card/, differ/, sports/, task/, more/,
 * avatar/ and the WeChat wx/ avatars) are drawn on request: one solid shape in the colour of its
 * kind, a circle for an avatar, else a rounded box with the words of its file name.
 */
final class Placeholder {

    /** Colour per kind: the first folder, or for differ/ the part of the name before "_". */
    private static final Map<String, Color> COLOURS = Map.of(
            "card", new Color(0x2E86DE), "morning", new Color(0xE67E22), "night", new Color(0x34495E),
            "sports", new Color(0x27AE60), "task", new Color(0x8E44AD), "more", new Color(0x16A085),
            "avatar", new Color(0x7F8C8D), "wx", new Color(0x07C160));

    private Placeholder() {
    }

    /** A PNG (GIF for a .gif path) for a path under /files/, or null where the backend names no such image. */
    static byte[] image(String path) throws IOException {
        int slash = path.indexOf('/');
        int dot = path.lastIndexOf('.');
        if (slash < 0 || dot < slash || !path.matches(".*\\.(png|gif)")) {
            return null;
        }
        String name = path.substring(slash + 1, dot);
        Color colour = COLOURS.get(path.startsWith("differ/") ? name.split("_")[0] : path.substring(0, slash));
        if (colour == null) {
            return null;
        }
        boolean avatar = path.startsWith("avatar/") || path.startsWith("wx/");
        int width = name.startsWith("banner") ? 480 : 160;
        int height = 160;
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, width, height);
        g.setColor(colour);
        if (avatar) {
            g.fillOval(0, 0, width, height);
        } else {
            g.fillRoundRect(0, 0, width, height, 32, 32);
            String words = name.replace('_', ' ');
            g.setColor(Color.WHITE);
            g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 22));
            FontMetrics metrics = g.getFontMetrics();
            g.drawString(words, (width - metrics.stringWidth(words)) / 2,
                    (height + metrics.getAscent() - metrics.getDescent()) / 2);
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, path.substring(dot + 1), out);
        return out.toByteArray();
    }
}
