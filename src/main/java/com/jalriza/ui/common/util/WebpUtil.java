/*
 * Tells whether a WebP stream is animated. It skips the 12-byte RIFF header, checks that the first
 * chunk is VP8X, skips that chunk's 4-byte size and tests its flags byte.
 */
package com.jalriza.ui.common.util;

import java.io.InputStream;

public class WebpUtil {

    public static boolean isWebpAnimated(InputStream stream) {
        try {
            byte[] buffer = new byte[4];
            stream.skip(12);
            int len = stream.read(buffer);
            String riff = new String(buffer, 0, len);
            if ("VP8X".equals(riff)) {
                stream.skip(4);
                len = stream.read(buffer);
                if (len == 4) {
                    // animation flag of the VP8X chunk
                    return (buffer[0] & 2) != 0;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                // Closing here closes the caller's stream on every path, so the stream cannot be
                // reused after this call.
                stream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;

    }
}
