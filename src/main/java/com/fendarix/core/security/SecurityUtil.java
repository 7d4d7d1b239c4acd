package com.fendarix.core.security;

import com.fendarix.core.common.StandardGlobal;
import com.fendarix.core.security.method.AESSecretMethod;
import com.fendarix.core.security.method.SecretMethod;

import java.util.Arrays;
import java.util.Base64;

/**
 * AES with the bytes of SecurityGlobal.SecurityKey and a fixed IV taken from them, so the same
 * clear text always gives the same Base64 cipher text and stored values can be searched.
 */
public class SecurityUtil {

	private static SecretMethod getSecretMethod() throws Exception {
		byte[] key = SecurityGlobal.SecurityKey.getBytes(StandardGlobal.ENCODING);
		SecretMethod secretMethod = new AESSecretMethod();
		secretMethod.setCipherMode("AES/CBC/PKCS5Padding");
		secretMethod.setKey(key);
		secretMethod.setIv(Arrays.copyOf(key, 16));
		return secretMethod;
	}

	public static String encrypt(String clearText) throws Exception {
		if (clearText == null) {
			return null;
		}
		byte[] encrypted = getSecretMethod().encrypt(clearText.getBytes(StandardGlobal.ENCODING));
		return Base64.getEncoder().encodeToString(encrypted);
	}

	public static String decrypt(String cipherText) throws Exception {
		if (cipherText == null) {
			return null;
		}
		byte[] decrypted = getSecretMethod().decrypt(Base64.getDecoder().decode(cipherText));
		return new String(decrypted, StandardGlobal.ENCODING);
	}
}
