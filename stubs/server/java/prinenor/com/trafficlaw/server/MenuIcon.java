package prinenor.com.trafficlaw.server;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Menu icons of the stand-in server (the pictures the home screen loads from HOST4 + IconClass):
 * a PNG of a disc in the colour of the menu's section, drawn pixel by pixel.
 */
class MenuIcon {

    private static final int SIZE = 96;

    // 各栏目颜色：数据应用、实时监控、案件管理，其余灰色
    static int colorOf(String menuUrl) {
        char section = menuUrl.length() > 1 ? menuUrl.charAt(1) : '0';
        switch (section) {
            case '1':
                return 0x3a62ac;
            case '2':
                return 0x2e9d5b;
            case '3':
                return 0xe8833a;
            default:
                return 0x888888;
        }
    }

    static byte[] png(int rgb) throws IOException {
        // 每行：过滤类型 0，之后 RGBA；圆外透明
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        double r = SIZE / 2.0;
        for (int y = 0; y < SIZE; y++) {
            raw.write(0);
            for (int x = 0; x < SIZE; x++) {
                double dx = x + 0.5 - r, dy = y + 0.5 - r;
                boolean inside = dx * dx + dy * dy <= r * r;
                raw.write(rgb >> 16 & 0xff);
                raw.write(rgb >> 8 & 0xff);
                raw.write(rgb & 0xff);
                raw.write(inside ? 0xff : 0);
            }
        }
        ByteArrayOutputStream deflated = new ByteArrayOutputStream();
        try (DeflaterOutputStream out = new DeflaterOutputStream(deflated)) {
            out.write(raw.toByteArray());
        }

        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        ByteArrayOutputStream header = new ByteArrayOutputStream();
        DataOutputStream h = new DataOutputStream(header);
        h.writeInt(SIZE);
        h.writeInt(SIZE);
        h.write(new byte[]{8, 6, 0, 0, 0});   // 8 位，RGBA，deflate，无过滤方式，不隔行
        chunk(png, "IHDR", header.toByteArray());
        chunk(png, "IDAT", deflated.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream png, String type, byte[] data) throws IOException {
        DataOutputStream out = new DataOutputStream(png);
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        out.writeInt(data.length);
        out.write(typeBytes);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        out.writeInt((int) crc.getValue());
    }
}
