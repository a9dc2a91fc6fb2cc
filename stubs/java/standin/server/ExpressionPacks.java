// Stand-in for the expression-pack files the gateway's bq config points to: two packs made here as
// zips (config.json [{id,fileName,type,text}] + placeholder images, one solid colour each):
// id 1 big expressions (type 1, PNG) and id 2 GIFs (type 3), served at /gateway/bq/<id>.zip.
package standin.server;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

final class ExpressionPacks {

    /** {id, type, image format}; types as ExpressionManager.ExpressionType (1 big, 3 gif). */
    private static final Object[][] PACKS = {{1, 1, "png"}, {2, 3, "gif"}};
    private static final Color[] COLORS = {new Color(0xE53935), new Color(0x43A047), new Color(0x1E88E5)};
    private static final Map<Integer, byte[]> ZIPS = new LinkedHashMap<>();

    private ExpressionPacks() {
    }

    /** The bq config list: [{id,type,url,md5}]. */
    static synchronized List<Map<String, Object>> config() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Object[] pack : PACKS) {
            int id = (Integer) pack[0];
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("id", id);
            c.put("type", pack[1]);
            c.put("url", "http://" + StandInServer.HOST + ":" + StandInServer.HTTP_PORT + "/gateway/bq/" + id + ".zip");
            c.put("md5", md5(zip(id)));
            list.add(c);
        }
        return list;
    }

    /** The zip of pack id, or null. */
    static synchronized byte[] zip(int id) {
        if (ZIPS.containsKey(id)) {
            return ZIPS.get(id);
        }
        for (Object[] pack : PACKS) {
            if ((Integer) pack[0] == id) {
                byte[] zip = build(id, (Integer) pack[1], (String) pack[2]);
                ZIPS.put(id, zip);
                return zip;
            }
        }
        return null;
    }

    private static byte[] build(int id, int type, String format) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            StringBuilder config = new StringBuilder("[");
            try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
                for (int i = 0; i < COLORS.length; i++) {
                    String name = "e" + id + "_" + (i + 1);
                    String file = name + "." + format;
                    BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
                    for (int x = 0; x < 64; x++) {
                        for (int y = 0; y < 64; y++) {
                            img.setRGB(x, y, COLORS[i].getRGB());
                        }
                    }
                    ByteArrayOutputStream image = new ByteArrayOutputStream();
                    ImageIO.write(img, format, image);
                    zip.putNextEntry(new ZipEntry(file));
                    zip.write(image.toByteArray());
                    zip.closeEntry();
                    config.append(i == 0 ? "" : ",").append("{\"id\":\"").append(name).append("\",\"fileName\":\"")
                            .append(file).append("\",\"type\":").append(type).append(",\"text\":\"[").append(name).append("]\"}");
                }
                zip.putNextEntry(new ZipEntry("config.json"));
                zip.write(config.append("]").toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
                zip.closeEntry();
            }
            return bytes.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String md5(byte[] data) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
