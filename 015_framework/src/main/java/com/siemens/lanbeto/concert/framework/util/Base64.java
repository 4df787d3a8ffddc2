package com.siemens.lanbeto.concert.framework.util;

import javax.xml.bind.DatatypeConverter;

/**
 * Base64 encoding / decoding
 */
public class Base64 {

  /*
   * Convert alternative Base64 encoding to bytes
   */
  public static byte[] altBase64ToByteArray(String s) {
    return base64ToByteArray(s);
  }

  /*
   * Convert bytes to alternative Base64 encoding
   */
  public static String byteArrayToAltBase64(byte[] array) {
    return byteArrayToBase64(array);
  }
  
  /*
   * Convert bytes to Base64 encoding
   */
  public static String byteArrayToBase64(byte[] array) {
    return DatatypeConverter.printBase64Binary(array);
  }

  /*
   * Convert Base64 encoding to bytes
   */
  public static byte[] base64ToByteArray(String s) {
    return DatatypeConverter.parseBase64Binary(s);
  }
}
