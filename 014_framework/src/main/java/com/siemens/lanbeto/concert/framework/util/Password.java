/*
 * Hashes a password's UTF-8 bytes with MD5 and turns the 16-byte digest into Base64 text through
 * the package's Base64 class. Errors are logged and reported as null. main runs a self-check that
 * compares three inputs against fixed expected digests and Base64 strings, printing the outcome to
 * the console.
 */
package com.siemens.lanbeto.concert.framework.util;

import java.security.MessageDigest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Password management functions
 * 
 */
public final class Password {
    private static final Logger LOG = LoggerFactory.getLogger(Password.class.getName());
    
    private Password() { }

    /*
     * Encode password with MD5 algorithm
     * @param pw User Password
     * @return Hash value or <code>null</code> in case of an error
     */
    public static byte[] encodeMD5(String pw) {
        // Any exception, including a NullPointerException for a null pw, is caught, logged and
        // turned into a null return.
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] b = pw.getBytes("UTF-8");
            return md.digest(b);
        } catch (Exception e) {
            LOG.error("encode exception", e);
        }
        return null;
    }
    
    /*
     * Encode password for further processing, e.g. DB
     * @param pw User password
     */
    public static String encode(String pw) {
        byte[] md5Hash = encodeMD5(pw);
        // Passes the null from a failed hash through to the caller instead of encoding it.
        if (md5Hash == null) return null;
        return Base64.byteArrayToBase64(md5Hash);
    }
    
    /* ************** TEST ********** */
    private static void test(String pw, int[] md5Nominal, String nominal) {
        byte[] md5Data = encodeMD5(pw);
        // A null or wrong-length digest stops the check before the byte comparison.
        if (md5Data == null || md5Data.length != md5Nominal.length) {
            System.err.println("Invalid hash length");
            return;
        }
        for (int i=0; i<md5Nominal.length; i++) {
            // The expected values are written as unsigned ints, so each is masked and cast to a
            // signed byte before comparing, e.g. 0xF0 becomes -16.
            byte val = (byte) (0xFF & md5Nominal[i]);
            if (val != md5Data[i]) {
                System.err.println("Invalid hash value");
                return;
            }
        }
        // Hashes the password a second time via encode to check the full text path, not only the
        // raw digest.
        String test = encode(pw);
        if (!test.equals(nominal)) {
            System.err.println("Invalid base64 value");
            return;
        }
        System.out.printf("success, password=%-8s, base64=%s\n", pw, test);
    }
    
    public static void main(String[] args) {
        int[] data = {0x90, 0x01, 0x50, 0x98, 0x3C, 0xD2, 0x4F, 0xB0, 0xD6, 0x96, 0x3F, 0x7D, 0x28, 0xE1, 0x7F, 0x72};
        test("abc", data, "kAFQmDzST7DWlj99KOF/cg==");
        int[] data2 = {0x4D, 0x11, 0x5F, 0xA1, 0x47, 0x29, 0xBC, 0xB5, 0x15, 0x12, 0x9C, 0xBD, 0x37, 0xCA, 0xBE, 0x2A};
        test("Aa1Bb", data2, "TRFfoUcpvLUVEpy9N8q+Kg==");
        int[] data3 = {0xF9, 0x2E, 0xFD, 0x68, 0xB0, 0x69, 0x8F, 0x80, 0x1F, 0x78, 0xA9, 0x0F, 0xC7, 0x26, 0x1E, 0x73};
        // This case uses non-ASCII characters, so it exercises the UTF-8 conversion before
        // hashing.
        test("1\u00AEy\u20ACY\u00E4", data3, "+S79aLBpj4AfeKkPxyYecw==");
    }

}
