/*
 * Signs text by appending a key and taking the hex MD5 digest. It verifies a given signature by
 * recomputing the digest and comparing the two in constant time. Both paths encode the text with
 * the named charset, or with the platform default when none is given.
 */
package com.renvelor.sport.util;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.security.MessageDigest;

import org.apache.commons.codec.digest.DigestUtils;

public class MD5 {
	public static String sign(String content, String key, String input_charset) {
		content = content + key;
		return DigestUtils.md5Hex(getContentBytes(content, input_charset));

	}

	public static boolean verify(String content, String sign, String key,
								 String input_charset) {
		content = content + key;
		String mysign = DigestUtils.md5Hex(getContentBytes(content,
				input_charset));
		if (sign == null) {
			return false;
		}
		Charset ascii = Charset.forName("US-ASCII");
		// The comparison runs on ASCII bytes, so it is case-sensitive against the lowercase hex
		// digest.
		return MessageDigest.isEqual(mysign.getBytes(ascii), sign.getBytes(ascii));
	}

	private static byte[] getContentBytes(String content, String charset) {
		if (charset == null || "".equals(charset)) {
			return content.getBytes();
		}
		try {
			return content.getBytes(charset);
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException("MD5签名过程中出现错误,指定的编码集不对,您目前指定的编码集是:"
					+ charset);
		}
	}
}
