/*
 * Wraps javax.crypto.Cipher for AES. The setters store the mode string, key and IV. Each encrypt
 * or decrypt call builds and initialises a new Cipher through run. run also records the output
 * length for getOutputsize. Because outputsize is one field written by every call, getOutputsize
 * reflects whichever call finished last.
 */
package com.fendarix.core.security.method;

import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES through the JDK's Cipher. The key and IV are taken as byte arrays; the IV is used only by
 * modes that need one.
 */
public class AESSecretMethod implements SecretMethod {

	private String cipherMode = "AES/CBC/PKCS5Padding";
	private SecretKeySpec key;
	private IvParameterSpec iv;
	private int outputsize;

	@Override
	public void setCipherMode(String cipherMode) throws GeneralSecurityException {
		this.cipherMode = cipherMode;
	}

	@Override
	public void setKey(Object encryptionKey) throws GeneralSecurityException {
		// Only raw byte arrays are accepted; the key length (16, 24 or 32 bytes) is checked by the
		// Cipher at init, not here.
		if (!(encryptionKey instanceof byte[])) {
			throw new InvalidKeyException("AES key must be a byte array");
		}
		key = new SecretKeySpec((byte[]) encryptionKey, "AES");
	}

	@Override
	public void setIv(Object iv) {
		this.iv = new IvParameterSpec((byte[]) iv);
	}

	@Override
	public byte[] encrypt(byte[] clearText) throws GeneralSecurityException {
		return run(cipherMode, Cipher.ENCRYPT_MODE, clearText);
	}

	@Override
	public byte[] decrypt(byte[] encrypted) throws GeneralSecurityException {
		return run(cipherMode, Cipher.DECRYPT_MODE, encrypted);
	}

	@Override
	public byte[] decryptWithoutPadding(byte[] encrypted) throws GeneralSecurityException {
		// The regex replaces the last /-separated part, so AES/CBC/PKCS5Padding becomes
		// AES/CBC/NoPadding and the padding bytes stay in the output.
		return run(cipherMode.replaceFirst("/[^/]*$", "/NoPadding"), Cipher.DECRYPT_MODE, encrypted);
	}

	/**
	 * The length of the last encrypted or decrypted result.
	 */
	@Override
	public int getOutputsize() {
		return outputsize;
	}

	private byte[] run(String mode, int opmode, byte[] input) throws GeneralSecurityException {
		Cipher cipher = Cipher.getInstance(mode);
		// ECB takes no IV and rejects one, so the IV is passed only when it is set and the mode is
		// not ECB.
		if (iv != null && !mode.contains("/ECB/")) {
			cipher.init(opmode, key, iv);
		} else {
			cipher.init(opmode, key);
		}
		byte[] output = cipher.doFinal(input);
		outputsize = output.length;
		return output;
	}
}
