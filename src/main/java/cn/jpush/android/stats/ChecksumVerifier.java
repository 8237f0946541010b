/*
 * Checks a file's contents against an expected hex digest string. verify decides the outcome by
 * calling md5Hex, which turns the raw digest bytes from computeMd5 into hex text. The digest
 * algorithm name and other text come from the strings table, which decode fills when the class is
 * initialised.
 */
package cn.jpush.android.stats;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;

public final class ChecksumVerifier {
	// Strings are stored XOR-obfuscated and decoded when the class loads.
	private static final String[] strings = {decode(""), decode(""), decode(""), decode(""), decode("")};
        
	/**
	 * Returns true when validSig is null or empty. Returns false when the file is missing or
	 * zero-length. Otherwise it returns true only when the computed hex equals validSig exactly.
	 */
	public static boolean verify(String validSig, File fileThatNeedsVerification) {
		new StringBuilder(strings[2]).append(validSig);
		JLog.traceCacheHit();
		// Without an expected checksum there is nothing to compare, so the file is accepted.
		boolean check = true;
		
		if(validSig != null && !"".equals(validSig)) {
			if(fileThatNeedsVerification.exists() && fileThatNeedsVerification.length() != 0){
				String fileSig = md5Hex(fileThatNeedsVerification);	
				new StringBuilder(strings[0]).append(fileSig);
				JLog.traceCacheHit();
				
				// The comparison is case-sensitive and md5Hex yields lowercase digits, so an
				// uppercase expected value fails. An empty result from a read or close error also
				// fails.
				if (fileSig != null && !"".equals(fileSig) && fileSig.equals(validSig)) {
					JLog.traceCacheHit();
				} else {
					JLog.traceCacheHit();
					check = false;
				}
			}else{
				check = false;
			}			
		} else {
			new StringBuilder(strings[3]).append(validSig).append(strings[1]);
			JLog.traceCacheHit();
		}
		
		return check;

	}

	/**
	 * Feeds the file to the digest in 1024-byte chunks. It returns null if opening, reading or the
	 * algorithm lookup throws, and also when close fails, because the return in finally replaces
	 * the computed digest.
	 */
	private static byte[] computeMd5(File file) {
		InputStream fis = null;

		try {
			fis = new FileInputStream(file);
			byte[] buffer = new byte[1024];
			MessageDigest digest = MessageDigest.getInstance(strings[4]);
			int numRead = 0;

			while (true) {
				numRead = fis.read(buffer);
				if (numRead > 0) {
					digest.update(buffer, 0, numRead);
				}
				// read returns -1 only at end of stream. A zero-length read adds nothing and the
				// loop continues.
				if (numRead == -1) {
					break;
				}
			}

			return digest.digest();

		} catch (Exception e) {
			JLog.traceUpload();
		} finally {
			if (fis != null) {
				try {
					fis.close();
				} catch (IOException e) {
					JLog.traceUpload();
					// A failed close discards the result.
					return null;
				}
			}
		}
		return null;
	}


	private static String md5Hex(File file) {

		byte[] digest = computeMd5(file);
		String md5Hex = "";

		// A null digest leaves the result as the empty string.
		if ((digest != null) && (digest.length > 0)) {
			for (int i = 0; i < digest.length; i++) {
				// Adding 0x100 forces three hex digits so dropping the first keeps two. For
				// example, byte -6 gives 250+256=506, which is "1fa" and becomes "fa", and byte 5
				// gives 261, which is "105" and becomes "05".
				md5Hex += Integer.toString((digest[i] & 0x000000FF) + 0x100, 16)
						.substring(1);
			}
		}
		return md5Hex;
	}

	/**
	 * XORs each character with a key chosen by index mod 5 from 21, 6, 116, 30, 88, then interns
	 * the result. Applying it twice returns the input.
	 */
	private static String decode(String s) {
		char[] chars = s.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 21;
					break;
				case 1:
					key = 6;
					break;
				case 2:
					key = 116;
					break;
				case 3:
					key = 30;
					break;
				default:
					key = 88;
					break;
			}
			chars[i] = (char) (key ^ chars[i]);
		}
		return new String(chars).intern();
	}

}
