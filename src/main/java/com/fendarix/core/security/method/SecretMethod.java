package com.fendarix.core.security.method;

import java.security.GeneralSecurityException;

/**
 * Key and IV are untyped Object parameters, so each implementation decides which types it accepts
 * and throws for the rest.
 */
public interface SecretMethod {

	/**
	 * Cipher Mode
	 * 
	 * @param cipherMode
	 * @throws GeneralSecurityException
	 */
	public void setCipherMode(String cipherMode)
			throws GeneralSecurityException;

	/**
	 * Cipher setKey
	 * 
	 * @param encryptionKey
	 * @throws GeneralSecurityException
	 */
	public void setKey(Object encryptionKey) throws GeneralSecurityException;

	/**
	 * IvParameter IV Set
	 * 
	 * @param iv
	 */
	public void setIv(Object iv);

	/**
	 * @param clearText
	 * @throws GeneralSecurityException
	 */
	public byte[] encrypt(byte[] clearText) throws GeneralSecurityException;

	/**
	 * @param encrypted
	 * @throws GeneralSecurityException
	 */
	public byte[] decrypt(byte[] encrypted) throws GeneralSecurityException;

	/**
	 * @param encrypted
	 * @throws GeneralSecurityException
	 */
	public byte[] decryptWithoutPadding(byte[] encrypted)
			throws GeneralSecurityException;

	public int getOutputsize();
}
