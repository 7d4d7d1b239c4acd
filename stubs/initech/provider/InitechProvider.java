package initech.provider;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;

/**
 * Stand-in for the commercial "Initech" security provider, which can't be had here. It serves the
 * one algorithm the library asks it for, MessageDigest "SHA256", by handing on to the JDK's
 * SHA-256. An application registers it with Security.addProvider, as it would the real one.
 */
public class InitechProvider extends Provider {

	private static final long serialVersionUID = 1L;

	public InitechProvider() {
		super("Initech", 1.0, "Initech provider stand-in: SHA256 through the JDK");
		put("MessageDigest.SHA256", SHA256.class.getName());
	}

	public static class SHA256 extends MessageDigest {

		private final MessageDigest jdk;

		public SHA256() throws NoSuchAlgorithmException {
			super("SHA256");
			jdk = MessageDigest.getInstance("SHA-256");
		}

		@Override
		protected void engineUpdate(byte input) {
			jdk.update(input);
		}

		@Override
		protected void engineUpdate(byte[] input, int offset, int len) {
			jdk.update(input, offset, len);
		}

		@Override
		protected byte[] engineDigest() {
			return jdk.digest();
		}

		@Override
		protected void engineReset() {
			jdk.reset();
		}
	}
}
