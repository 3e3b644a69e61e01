package server;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.Base64;
import java.util.Random;

import javax.imageio.ImageIO;

/** The image captcha of createCode: the code drawn on a noisy PNG, as a base64 data URI. */
final class Captcha {

    private Captcha() {
    }

    static String png(String code) {
        try {
            BufferedImage img = new BufferedImage(120, 44, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            Random r = new Random();
            g.setColor(Color.WHITE);
            g.fillRect(0, 0, 120, 44);
            for (int i = 0; i < 12; i++) {
                g.setColor(new Color(r.nextInt(200), r.nextInt(200), r.nextInt(200)));
                g.drawLine(r.nextInt(120), r.nextInt(44), r.nextInt(120), r.nextInt(44));
            }
            g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 26));
            for (int i = 0; i < code.length(); i++) {
                g.setColor(new Color(r.nextInt(120), r.nextInt(120), r.nextInt(120)));
                g.drawString(String.valueOf(code.charAt(i)), 12 + i * 26, 32 + r.nextInt(6) - 3);
            }
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return "data:image/png;base64," + Base64.getEncoder().encodeToString(out.toByteArray());
        } catch (Exception | Error e) {
            // no fonts on this machine: the code stays in the server's log only
            return "";
        }
    }
}
