/*
 * Computes MD5 digests of strings as lowercase hex text.
 */
package cn.jalreza.live.cast;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {
	
	public static String md5Hex(final String pwd) {
		final char[] HEX_DIGITS = { '0', '1', '2', '3', '4', '5', '6', '7',
				'8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };
		try {
			// Uses the platform default charset, unlike md5Utf8 which always hashes UTF-8 bytes.
			byte[] btInput = pwd.getBytes();
			MessageDigest mdInst = MessageDigest.getInstance("MD5");
			// 使用指定的字节更新摘要
			mdInst.update(btInput);
			// 获得密文
			byte[] md = mdInst.digest();
			// 把密文转换成十六进制的字符串形式
			int j = md.length;
			char str[] = new char[j * 2];
			int k = 0;
			for (int i = 0; i < j; i++) {
				byte b = md[i];
				// Each byte becomes two chars, high nibble first; masking with 0xf drops
				// sign-extension bits, so byte 0xA5 gives "a5".
				str[k++] = HEX_DIGITS[b >>> 4 & 0xf];
				str[k++] = HEX_DIGITS[b & 0xf];
			}
			return new String(str);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Any failure, including a null pwd, is logged and yields an empty string.
		return "";
	}
	
	public static String md5Utf8(String s)
			throws UnsupportedEncodingException, NoSuchAlgorithmException {
		// Null input returns null rather than a hash.
		if (s == null)
			return null;
		MessageDigest digest = MessageDigest.getInstance("MD5");
		digest.update(s.getBytes("utf-8"));
		return HexEncoder.encode(digest.digest());
	}

}
