/* Stands in for the app's backend: the files server.StubServer serves besides the API (the H5 page,
   the policy pages, images, media placeholders and the offline H5 zip), all made in memory. */
package server;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final class Assets {

    private Assets() {
    }

    /**
     * The H5 page (prod-piano/index.html, prod-piano/songDetail). Once the app's bridge script is in
     * the page it asks for the login token through the "messageFromWeb" handler, as the real page
     * does, and shows the reply in #token (also kept in window.stubTokenReply).
     */
    static String h5Page() {
        return "<!DOCTYPE html>\n"
                + "<!-- Stands in for the app's H5 pages (prod-piano), served by server.StubServer. -->\n"
                + "<html><head><meta charset=\"utf-8\"><title>妙音悦</title></head><body>\n"
                + "<h1 id=\"title\">妙音悦</h1><p id=\"route\"></p><p id=\"token\">等待 App 连接…</p>\n"
                + "<script>\n"
                + "document.getElementById('route').textContent=location.pathname+location.search+location.hash;\n"
                + "function askToken(){window.WebViewJavascriptBridge.callHandler('messageFromWeb',"
                + "JSON.stringify({apiKey:'webGetToken'}),function(r){window.stubTokenReply=r;"
                + "document.getElementById('token').textContent=r;});}\n"
                + "if(window.WebViewJavascriptBridge){askToken();}"
                + "else{document.addEventListener('WebViewJavascriptBridgeReady',askToken);}\n"
                + "</script></body></html>\n";
    }

    /** A policy page: "privacy" or "terms". */
    static String policyPage(String kind) {
        String title = "privacy".equals(kind) ? "隐私政策" : "用户协议";
        return "<!DOCTYPE html>\n"
                + "<!-- Stands in for the app's policy pages, served by server.StubServer. -->\n"
                + "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body>\n"
                + "<h1>" + title + "</h1><p>妙音悦" + title + "（测试服务器提供的示例文本）。</p>\n"
                + "</body></html>\n";
    }

    /** A small one-colour PNG, its colour taken from the seed, so different paths look different. */
    static byte[] png(String seed) {
        int width = 16;
        int height = 16;
        int hash = seed.hashCode();
        int r = 96 + ((hash >>> 16) & 0x7f);
        int g = 96 + ((hash >>> 8) & 0x7f);
        int b = 96 + (hash & 0x7f);
        try {
            ByteArrayOutputStream pixels = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(pixels)) {
                for (int y = 0; y < height; y++) {
                    z.write(0); // filter: none
                    for (int x = 0; x < width; x++) {
                        z.write(r);
                        z.write(g);
                        z.write(b);
                    }
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            ByteArrayOutputStream header = new ByteArrayOutputStream();
            DataOutputStream h = new DataOutputStream(header);
            h.writeInt(width);
            h.writeInt(height);
            h.writeByte(8); // bit depth
            h.writeByte(2); // colour type: RGB
            h.writeByte(0);
            h.writeByte(0);
            h.writeByte(0);
            chunk(out, "IHDR", header.toByteArray());
            chunk(out, "IDAT", pixels.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        d.writeInt(data.length);
        d.write(typeBytes);
        d.write(data);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        d.writeInt((int) crc.getValue());
    }

    /** A placeholder video: an MP4 file-type box and nothing to play. */
    static byte[] video() {
        return new byte[] {0, 0, 0, 0x18, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0,
                'i', 's', 'o', 'm', 'm', 'p', '4', '1'};
    }

    /** A placeholder MP3: an empty ID3v2 tag and no frames. */
    static byte[] audio() {
        return new byte[] {'I', 'D', '3', 3, 0, 0, 0, 0, 0, 0};
    }

    /**
     * The offline H5 resources of a version as a real zip: index.html (the H5 page), a lesson sound
     * (audio/lesson_tap.mp3) and version.json. The app unpacks the entries flat into its local_res
     * folder.
     */
    static byte[] resZip(int version) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
                zip.putNextEntry(new ZipEntry("h5/index.html"));
                zip.write(h5Page().getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
                // A sound of the lessons, larger than 10 KB: the app plays a cached sound only then.
                zip.putNextEntry(new ZipEntry("h5/audio/lesson_tap.mp3"));
                byte[] sound = new byte[12 * 1024];
                System.arraycopy(audio(), 0, sound, 0, audio().length);
                zip.write(sound);
                zip.closeEntry();
                zip.putNextEntry(new ZipEntry("h5/version.json"));
                zip.write(("{\"version\":" + version + "}\n").getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
            return bytes.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
