/*
 * Sends and fetches data over HTTP for the stats code. postJson turns a JSON object into text,
 * signs it through JsonCacheStore, gzips it and POSTs it to a host resolved from the cache store,
 * then maps the outcome to a small set of integer codes. getWithRetry and downloadWithRetry fetch
 * a URL as text or bytes, retry with a pause between attempts, and report failure as a marker
 * string or null. Every header name, value and other literal comes from the strings table, which
 * the static initializer fills once when the class loads.
 */
package cn.jpush.android.stats;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.webkit.URLUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.Proxy;
import java.net.URL;
import java.util.zip.GZIPOutputStream;

import javax.net.ssl.SSLPeerUnverifiedException;

import org.json.JSONObject;

public final class HttpHelper {
	public static boolean enabled = false;

	public static int postJson(Context context, JSONObject json, boolean needCheck) {
		String url = JsonCacheStore.resolveHost(2);
		
		// Only http or https URLs go on; anything else returns -1 before any connection is opened.
		if (!URLUtil.isHttpUrl(url) && !URLUtil.isHttpsUrl(url)) {
			JLog.traceError();
			return -1;
		}

		// res starts at -1 and stays there if reading the response throws, so -1 also means the
		// response could not be read.
		int res = -1;
		String content = "";
		int code = 0;

		final HttpURLConnection conn = openConnection(context, url);

		conn.setConnectTimeout(30 * 1000);
		conn.setReadTimeout(30 * 1000);
		conn.setDoOutput(true);
		conn.setDoInput(true);
		conn.setUseCaches(false);

		try {
			conn.setRequestMethod(strings[15]);
		} catch (ProtocolException e) {
			e.printStackTrace();
		}

		if (null != json) {
			content = json.toString();
		}

		// A null JSON object leaves content empty, so this returns -2 before any property is set.
		if (StringUtils.isEmpty(content)) {
			JLog.traceCacheHit();
			return -2;
		}

		// set security headers.
		boolean isSettingOk = false;

		if (conn == null) {
			JLog.traceError();
		} else {
			conn.setRequestProperty(strings[30], strings[28]);
			conn.setRequestProperty(strings[3], strings[25]);
			conn.setRequestProperty(strings[22], strings[25]);

			String appKey = PushUtils.getAppKey(context);
			conn.setRequestProperty(strings[21], appKey);
			String token = "";

			if (content == null) {
				token = JsonCacheStore.makeToken();
			} else {
				// Here content is non-empty, so the token is a signature over the JSON text before
				// compression, not over the gzipped bytes that are sent.
				token = JsonCacheStore.sign(content, 2);
			}

			if (StringUtils.isEmpty(token)) {
				JLog.traceCacheHit();
				isSettingOk = false;
			} else {
				String encodedToken = JsonCacheStore.encodeString(token);
				if (StringUtils.isEmpty(encodedToken)) {
					JLog.traceCacheHit();
					isSettingOk = false;
				} else {
					// The encoded token is appended to a fixed prefix from the table to form one
					// property value; a failed sign or encode leaves isSettingOk false, which
					// gives -3.
					conn.setRequestProperty(strings[27], strings[26] + encodedToken);
					conn.setRequestProperty(strings[24], strings[11]);
					isSettingOk = true;
				}
			}
		}

		if (!isSettingOk) {
			JLog.traceCacheHit();
			res = -3;
		} else {
			OutputStream os = null;
			try {
				// The body is encoded with the table's charset and gzipped in memory first,
				// because its compressed length must be known and set as a request property before
				// getOutputStream opens the request.
				byte[] content_bytes = content.getBytes(strings[11]);

				ByteArrayOutputStream bos = new ByteArrayOutputStream();
				GZIPOutputStream gzipOut = new GZIPOutputStream(bos);
				gzipOut.write(content_bytes);
				// Closing the gzip stream writes its trailer; reading bos before this would yield
				// an incomplete stream.
				gzipOut.close();

				content_bytes = bos.toByteArray();
				bos.close();

				conn.setRequestProperty(strings[20], Integer.toString(content_bytes.length));

				os = conn.getOutputStream();
				os.write(content_bytes);
				os.flush();
				os.close();

			} catch (UnsupportedEncodingException e1) {
				e1.printStackTrace();
				conn.disconnect();
				return -4;
			} catch (IOException e) {
				e.printStackTrace();
				if (os != null) {
					try {
						os.close();
					} catch (IOException e2) {
					}
				}
				conn.disconnect();
				return -4;
			}

			InputStream in = null;

			try {
				code = conn.getResponseCode();
				JLog.traceCacheHit();
				// Only a 200 opens the input stream, and its body is never read, only closed in
				// finally. Any 5xx, for example 503, collapses to 500; other codes such as 302
				// give -5.
				switch (code) {

				case 401:
					JLog.traceCacheMiss();
					res = 401;
					break;
				case 404:
					res = 404;
					break;
				 case 200:
					 res = 200;
					 in = conn.getInputStream();
					 break;
				 case 429:
					 res = 429;
					 break;
				default:
					if (code/100 == 5)
						res = 500;
					else
						res = -5;
				}
			} catch (ProtocolException e) {
				JLog.traceError();

			} catch (IOException e) {
				JLog.traceError();

			} catch (AssertionError e) {
				JLog.traceError();

			} finally {

				if (in != null) {
					try {
						in.close();
					} catch (Exception e) {
					}
				}

				if (conn != null)
					conn.disconnect();
			}
		}

		return res;
	}

	/**
	 * Fetches urlString as text, making up to maxTry attempts with a fixed pause of retryWaitm
	 * between them. A wait outside 200 ms to one minute is replaced by 2000 ms. maxTry is not
	 * clamped, so zero or a negative value still makes one attempt. Exhausted attempts return the
	 * strings[17] marker.
	 */
	public static String getWithRetry(String urlString, int maxTry, long retryWaitm) {
		int count = 0;

		JLog.traceCacheHit();

		if (retryWaitm < 200 || retryWaitm > 1 * 60 * 1000) {
			retryWaitm = 2000;
		}

		String result = null;

		InputStream in = null;
		int response_code = 0;
		HttpURLConnection conn = null;

		do {
			try {
				URL url = new URL(urlString);
				conn = (HttpURLConnection) url.openConnection();
				conn.addRequestProperty(strings[6], strings[1]);
				conn.setRequestProperty(strings[3], strings[2]);

				in = conn.getInputStream();
				response_code = conn.getResponseCode();
				// Success needs status 200 and a stream; the body is decoded with the table's
				// charset and break leaves the loop without counting an attempt.
				if (response_code == 200 && in != null) {
					result = new String(StreamUtils.readAll(in), strings[11]);
					break;
				}
			} catch (SSLPeerUnverifiedException e) {
				JLog.errorAlways(strings[8], strings[9]);

			} catch (Exception e) {
				JLog.traceUpload();

			} catch (AssertionError e) {
				JLog.traceError();
			} finally {
				if (in != null) {
					try {
						in.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}

				if (conn != null)
					conn.disconnect();
			}

			// stop after maxTry attempts
			count++;
			// With maxTry 3 there are three attempts and two sleeps between them; an interrupted
			// sleep restores the interrupt flag and returns the same failure marker.
			if (count >= maxTry) {
				return strings[17];
			} else {
				try {
					Thread.sleep(retryWaitm);
				} catch (InterruptedException e1) {
					Thread.currentThread().interrupt();
					return strings[17];
				}
			}
		} while (true);

		if (in != null) {
			try {
				in.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}


		if (conn != null)
			conn.disconnect();

		// The loop is left only through the break, with status 200 and a decoded body, so result
		// is returned; the remaining branches map status ranges to marker strings that
		// isEmptyOrError recognizes.
		if ( response_code >= 200 && response_code < 300 ) {
			if ( result == null ) {
				try {
					JLog.traceUpload();
					return strings[18];
				} catch (Exception e) {
					JLog.traceFlush();
				}
				return strings[18];
			} else {
				return result;
			}
		} else if ( response_code >= 400 && response_code < 500 ) {
			if ( 400 == response_code ) {
				JLog.traceCacheHit();
				return strings[16];
			}
			if ( 401 == response_code ) {
				JLog.traceCacheHit();
				return strings[18];
			}
			if ( 404 == response_code ) {
				JLog.traceCacheHit();
				return strings[18];
			}
			if ( 406 == response_code ) {
				JLog.traceCacheHit();
				return strings[18];
			}
			if ( 408 == response_code ) {
				JLog.traceCacheHit();
				return strings[18];
			}
			if ( 409 == response_code ) {
				JLog.traceCacheHit();
				return strings[18];
			}
			return null;
		} else if ( response_code >= 500 && response_code < 600 ) {
			JLog.traceCacheHit();
			return strings[18];
		}

		JLog.traceCacheHit();
		return strings[18];
	}
	
	/**
	 * Opens a connection, going through an HTTP proxy on port 80 only when the permission in the
	 * table is granted, the active network is not WiFi and its extra info equals one of three
	 * table values. Otherwise it connects directly. Returns null if the URL is malformed or
	 * opening fails.
	 */
	private static HttpURLConnection openConnection(Context context, String urlStr) {
		HttpURLConnection conn = null;
		try {
			URL url = new URL(urlStr);

			if (PackageManager.PERMISSION_GRANTED == context
					.getPackageManager().checkPermission(strings[43],
							context.getPackageName())) {
				ConnectivityManager connMgr = (ConnectivityManager) context
						.getSystemService(strings[44]);
				NetworkInfo info = connMgr.getActiveNetworkInfo();
				if (info != null) {
					if (info.getType() != ConnectivityManager.TYPE_WIFI) {
						String proxyHost = info.getExtraInfo();

						if (proxyHost != null) {
							if (proxyHost.equals(strings[40])
									|| proxyHost.equals(strings[41])
									|| proxyHost.equals(strings[42])) {
								InetSocketAddress proxyInet = new InetSocketAddress(
										strings[45], 80);

								conn = (HttpURLConnection) url
										.openConnection(new Proxy(
												Proxy.Type.HTTP, proxyInet));
							}
						}
					}
				}

			}

			if (conn == null) {
				conn = (HttpURLConnection) url.openConnection();
			}
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return conn;
	}

	/**
	 * Prepares a caller's connection. With isPost it enables input and output and sets the method
	 * from the table, which has to happen before the connection is opened. Caching is always off
	 * and both timeouts are 30 seconds, as in postJson.
	 */
	public static void setupConnection(HttpURLConnection conn, boolean isPost) {
		if (conn == null) {
			JLog.traceError();
		}

		if (isPost) {
			try {
				conn.setDoOutput(true);
				conn.setDoInput(true);
				conn.setRequestMethod(strings[15]);
			} catch (ProtocolException e) {
				e.printStackTrace();
			}
		}

		conn.setUseCaches(false);
		conn.setRequestProperty(strings[12], strings[13]);
		conn.setRequestProperty(strings[14], strings[11]);
		conn.setConnectTimeout(30 * 1000);
		conn.setReadTimeout(30 * 1000);
	}

	/**
	 * Treats null, empty and four marker strings as failures; strings[16], [17] and [18] are the
	 * markers getWithRetry returns, so its results can be checked here.
	 */
	public static boolean isEmptyOrError(String resultStr) {
		return TextUtils.isEmpty(resultStr) || resultStr.equals(strings[18])
				|| resultStr.equals(strings[16])
				|| resultStr.equals(strings[17])
				|| resultStr.equals(strings[19]);
	}

	/**
	 * Calls downloadBytes up to four times, so with maxTry 3 there can be twelve requests in all.
	 */
	public static byte[] downloadWithRetry(String urlString, int maxTry, long retryWaitm, int timeout) {
		byte[] resultBytes = null;
		for (int i = 0; i < 4; i++) {
			resultBytes = downloadBytes(urlString, maxTry, retryWaitm, timeout);
			// Stops once bytes arrive or the thread is interrupted; downloadBytes sets the
			// interrupt flag again after an interrupted sleep, which ends this loop.
			if (null != resultBytes || Thread.currentThread().isInterrupted()) {
				break;
			}
		}
		return resultBytes;
	}

	private static byte[] downloadBytes(String urlString, int maxTry, long retryWaitm, int timeout) {
		byte[] result = null;

		// maxTry is forced into 1..10, with anything outside becoming 1; the wait gets the same
		// 200 ms to one minute bound as getWithRetry.
		if (maxTry <= 0 || maxTry > 10)
			maxTry = 1;
		if (retryWaitm < 200 || retryWaitm > 1 * 60 * 1000) {
			retryWaitm = 2000;
		}

		int count = 0;
		InputStream in = null;
		int responseCode = 0;
		int contentLength = 0;

		HttpURLConnection conn = null;

		JLog.traceCacheHit();

		do {
			try {
				URL url = new URL(urlString);
				conn = (HttpURLConnection) url.openConnection();
				conn.setConnectTimeout(timeout);
				conn.setReadTimeout(timeout);

				conn.setRequestProperty(strings[3], strings[2]);
				conn.addRequestProperty(strings[6], strings[1]);

				in = conn.getInputStream();
				// The whole body is read before the status is checked; only a 200 with a stream
				// keeps it and leaves the loop.
				result = StreamUtils.readAll(in);

				responseCode = conn.getResponseCode();
				if (responseCode == 200 && in != null) {
					contentLength = conn.getContentLength();
					break;
				}
			} catch (SSLPeerUnverifiedException e) {
				JLog.errorAlways(strings[8], strings[9]);
			} catch (Exception e) {
				JLog.traceUpload();
			} finally {
				if (in != null) {
					try {
						in.close();
					} catch (IOException e) {

					}
				}

				if (conn != null)
					conn.disconnect();
			}

			count++;
			if (count >= maxTry) {
				if (null != conn) {
					conn.disconnect();
				}
				return null;
			}

			try {
				// The pause grows with the attempt number: with the default 2000 ms, the waits are
				// 2000, 4000, 6000 ms and so on.
				Thread.sleep(retryWaitm * count);
			} catch (InterruptedException e1) {
				Thread.currentThread().interrupt();
				return null;
			}
		} while (true);

		if (in != null) {
			try {
				in.close();
			} catch (IOException e) {
			}
		}

		if (conn != null)
			conn.disconnect();

		if (200 == responseCode) {
			try {
				// A 200 is accepted only if the declared length is not zero and the bytes read are
				// at least that long; a length of -1 (unknown) passes, a truncated body of 900
				// bytes against 1000 declared returns null.
				if (contentLength == 0) {
					JLog.traceCacheHit();
					return null;
				}
				if (result.length < contentLength) {
					JLog.traceCacheHit();
					result = null;
					return null;
				} else {
					return result;
				}
			} catch (Exception e) {
				JLog.traceUpload();
				return null;
			}
		} else if (400 == responseCode) {
			JLog.traceCacheHit();
			return null;
		} else if (404 == responseCode) {
			JLog.traceCacheHit();
			return null;
		}

		JLog.traceCacheHit();
		return null;
	}
	
	private static final String[] strings;
	
	// Decodes the string table: each character is XORed with a key picked by its position.
	static {
		String[] encoded = {
				"", "", "", "", "", "", "", "", "", "",
				"", "", "", "", "", "", "", "", "", "",
				"", "", "", "", "", "", "", "", "", "",
				"", "", "", "", "", "", "", "", "", "",
				"", "", "", "", "", ""
		};
		strings = new String[46];
		// Each entry is XORed in place against a key that repeats every five characters, then
		// interned before being stored in the table.
		for (int count = 0; count < strings.length; count++) {
			char[] chars = encoded[count].toCharArray();
			int j = 0;
			do {
				char c2;
				switch (j % 5) {
					case 0:
						c2 = 'M';
						break;
					case 1:
						c2 = 'e';
						break;
					case 2:
						c2 = '4';
						break;
					case 3:
						c2 = 'l';
						break;
					default:
						c2 = 'Y';
						break;
				}
				chars[j] = (char) (chars[j] ^ c2);
				j++;
			} while (j < chars.length);
			strings[count] = new String(chars).intern();
		}
	}
}
