/*
 * Converts bytes to gzip-compressed Base64 text and back. decodeBytes and tryDecodeBytes share one
 * private decoder and differ only in whether failures are logged. Failures return null instead of
 * throwing.
 */
package com.siemens.lanbeto.concert.framework.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Base64 / gzip encoding / decoding
 */
public final class Base64Gzip {
  private static final Logger LOG = LoggerFactory.getLogger(Base64Gzip.class);

  /*
   * Private constructor
   */
  private Base64Gzip() {
  }

  /*
   * Encode bytes
   */
  public static String encodeBytes(byte[] bytes) {
    try {
      try (ByteArrayOutputStream byteStream = new ByteArrayOutputStream()) {
        try (GZIPOutputStream zipStream = new GZIPOutputStream(byteStream)) {
          zipStream.write(bytes);
          // finish writes the remaining compressed data and the gzip trailer; without it
          // toByteArray would return an incomplete stream.
          zipStream.finish();
          byte[] zipBytes = byteStream.toByteArray();
          return Base64.byteArrayToBase64(zipBytes);
        }
      }
    }
    catch (Exception ex) {
      // Any failure during compression yields null, so callers must check for it.
      LOG.error("encodeBytes exception", ex);
      return null;
    }
  }

  /*
   * Decode bytes
   */
  public static byte[] decodeBytes(String bytesString) {
    return decodeBytes(bytesString, true);
  }

  /*
   * Try decode bytes
   */
  public static byte[] tryDecodeBytes(String bytesString) {
    return decodeBytes(bytesString, false);
  }

  /*
   * Private: decode bytes
   */
  private static byte[] decodeBytes(String bytesString, boolean isLogging) {
    byte[] zipBytes = Base64.base64ToByteArray(bytesString);
    
    // Fewer than four bytes, including empty input, is rejected before inflating.
    if (zipBytes != null && zipBytes.length >= 4) {
      // Reads the first two bytes little-endian, masked so negative bytes do not sign-extend, and
      // compares them with the gzip magic number.
      int head = (zipBytes[0] & 0xff) | ((zipBytes[1] << 8) & 0xff00);
      if (head == GZIPInputStream.GZIP_MAGIC) {
        try {
          try (ByteArrayInputStream byteInputStream = new ByteArrayInputStream(zipBytes)) {
            try (ByteArrayOutputStream byteOutputStream = new ByteArrayOutputStream()) {
              try (GZIPInputStream zipStream = new GZIPInputStream(byteInputStream)) {
                byte[] buffer = new byte[8192];
                int length = 0;
                // Copies the inflated data in 8192-byte chunks until read returns -1 at the end of
                // the stream.
                while ((length = zipStream.read(buffer)) >= 0) {
                  byteOutputStream.write(buffer, 0, length);
                }
                byteOutputStream.flush();
                return byteOutputStream.toByteArray();
              }
            }
          }
        }
        catch (Exception ex) {
          if (isLogging)  {
            LOG.error("Base64Gzip.decodeBytes: exception", ex);
          }
          // Corrupt or truncated gzip data ends here, and only decodeBytes logs it.
          return null;
        }
      }
      else {
        if (isLogging)  {
          LOG.warn("Base64Gzip.decodeBytes: invalid GZIP magic: " + Integer.toHexString(head));
        }
      }
    }
    else {
      if (isLogging)  {
        LOG.warn("Base64Gzip.decodeBytes: too few bytes");
      }
    }
    return null;
  }
}
