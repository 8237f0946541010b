package cn.jpush.android.stats;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.GZIPOutputStream;

import cn.jpush.android.AppInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonCacheStore {
	static final String[] strings;

	private static final String TAG;

	private static String baseDir;
	private static String suffix;
	private static String root;
	private static final String url;

	private static ExecutorService executor;

	public static JSONObject cache;

	private static Object lock;

	static {
		String[] encoded = {
				"", "", "", "", "", "", "", "", "", "",
				"", "", "", "", "", "", "", "", "", "",
				"", "", "", "", "", "", "", "", "", "",
				"", "", "", "", "", "", "", ""
		};
		String[] table = new String[encoded.length];
		for (int n = 0; n < encoded.length; n ++) {
			table[n] = decode(encoded[n]);
		}
		strings = table;
		TAG = JsonCacheStore.class.getSimpleName();
		baseDir = "";
		suffix = decode("");
		root = decode("");
		url = strings[34] + suffix;
		executor = Executors.newSingleThreadExecutor();
		cache = null;
		lock = new Object();
	}

	/**
	 * Unmasks an embedded string by XOR-ing each character with a
	 * five-value repeating key.
	 * @param encoded The masked string
	 * @return The unmasked, interned string
	 */
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int n = 0; n < chars.length; n ++) {
			int key;
			switch (n % 5) {
				case 0:
					key = 4;
					break;
				case 1:
					key = 43;
					break;
				case 2:
					key = 118;
					break;
				case 3:
					key = 38;
					break;
				default:
					key = 40;
					break;
			}
			chars[n] = (char) (key ^ chars[n]);
		}
		return new String(chars).intern();
	}

	public static String resolveHost(int proto) {
		try {
			InetAddress.getByName(strings[35]);
		} catch (Exception e) {
			return baseDir;
		}
		return strings[34] + root;
	}

	public static String setBasePath(String path) {
		if (!path.startsWith(strings[36])) {
			path = strings[36] + path;
		}
		if (!path.endsWith(suffix)) {
			path += suffix;
		}
		baseDir = path;
		return path;
	}

	/**
	 * Generates the request signature string.
	 * @param body The request body
	 * @return The request signature string
	 */
	public static String sign(String body, int proto) {
		if (StringUtils.isEmpty(body)) {
			JLog.traceCacheHit();
			return null;
		}

		//先压缩字符串再生成MD5校验码
		body = compress(body);

		long appKey = AppInfo.getAppId();
		if (appKey == 0) {
			JLog.traceCacheHit();
			return null;
		}

		String signature = PushUtils.md5HexUtf8(appKey + PushUtils.md5HexUtf8(
				AppInfo.getAppSecret()) + body);
		return StringUtils.isEmpty(signature) ? null : appKey + ""
				+ signature;
	}

	/**
	 * Generates the access token.
	 * @return The whole access token
	 */
	public static String makeToken() {
		long appKey = AppInfo.getAppId();
		if (appKey == 0) {
			JLog.traceCacheHit();
			return null;
		}

		//先加密appsecret再和appkey组合在一起使用MD5加密
		String signature = PushUtils.md5HexUtf8(appKey + PushUtils.md5HexUtf8(
				AppInfo.getAppSecret()));
		return StringUtils.isEmpty(signature) ? null : appKey + ""
				+ signature;
	}

	/**
	 * Queues a {@code JsonSendTask} on the single-thread executor to process
	 * the upload of the specified JSON batch array.
	 * @param context The context of the invoker
	 * @param records The JSON array to be uploaded
	 */
	public static void uploadAsync(Context context, JSONArray records) {
		if (context != null) {
			if (records != null && records.length() > 0) {
				executor.execute(new JsonSendTask(context, records));
			} else {
				JLog.traceCacheHit();
			}
		} else {
			JLog.traceCacheHit();
		}
	}

	/**
	 * Queues the specified JSON record for upload.
	 * @param context The context of the invoker
	 * @param record The JSON object to be uploaded
	 */
	public static void upload(Context context, JSONObject record) {
		uploadAsync(context, new JSONArray().put(record));
	}

	/**
	 * Removes the given batch from the batch list if the list contains more
	 * than one element and stores the rest; a single remaining batch clears
	 * the cache.
	 * @param context The context of the invoker
	 * @param cache The JSON object containing all batch JSON arrays
	 * @param batch The batch JSON array to be removed
	 * @param batches The JSON arrays of all batches
	 */
	static void removeBatch(Context context, JSONObject cache,
			JSONArray batch, ArrayList<JSONArray> batches) {
		if (batches.size() == 1) {
			clearCache(context);
		} else if (batch != null && batches.size() > 1) {
			batches.remove(batch);
			JSONArray remnants = new JSONArray();
			for (int i = 0; i < batches.size(); i ++) {
				JSONArray temp = batches.get(i);
				for (int j = 0; j < temp.length(); j ++) {
					if (temp.optJSONObject(j) != null) {
						remnants.put(temp.optJSONObject(j));
					}
				}
			}
			try {
				cache.put(strings[6], remnants);
			} catch (JSONException e) {
			}
			JsonCacheStore.saveCache(context, cache);
		}
	}

	/**
	 * Empties the file under the reset key and clears the cache.
	 * @param context The context of the invoker
	 */
	public static void reset(Context context) {
		JLog.traceCacheHit();
		writeCache(context, strings[37], null);
		clearCache(context);
	}

	static void saveCache(Context context, JSONObject cache) {
		JsonCacheStore.cache = cache;
		writeCache(context, strings[11], cache);
	}

	public static void trimCache(Context context, int budget) {
		int trimNum = 0;

		if (cache == null) {
			return;
		}
		JSONObject _cache = cache;
		if (budget >= 204800) {
			clearCache(context);
		} else {
			int size = 0;

			try {
				size = _cache.toString().getBytes(strings[13]).length;
			}
			catch (UnsupportedEncodingException e) {
			}
			int ignore = size + budget - 204800;
			if (ignore <= 0) {
				return;
			}

			JSONArray cacheBatches =
					_cache.optJSONArray(strings[6]);
			if (cacheBatches != null && cacheBatches.length() > 0) {
				try {
					JSONArray ignoredBatches = new JSONArray();
					for (int i = 0; i < cacheBatches.length(); i ++) {
						JSONObject cacheBatch = cacheBatches.getJSONObject(i);
						if (cacheBatch != null) {
							if (trimNum >= ignore) {
								ignoredBatches.put(cacheBatch);
							}
							trimNum += cacheBatch.toString(
									).getBytes(strings[13]).length;
						}
					}
					if (ignoredBatches.length() > 0) {
						_cache.put(strings[6], ignoredBatches);
					} else {
						_cache = null;
					}
					cache = _cache;
					writeCache(context, strings[11], _cache);
					return;
				}
				catch (JSONException e) {
				} catch (UnsupportedEncodingException e) {
				}
			}
		}
	}

	/**
	 * Helper for reading cache.
	 * @param path The file path of the cache to be read
	 * @return The valid JSON object or null if failed
	 */
	public static JSONObject loadCache(Context context, String path) {
		if (path == null || path.length() <= 0) {
			JLog.traceCacheHit();
			return null;
		}

		if (context == null) {
			JLog.traceCacheHit();
			return null;
		}

		byte[] buffer = null;
		FileInputStream source = null;
		try {
			source = context.openFileInput(path);
			buffer = new byte[source.available() + 1];
			source.read(buffer);
		} catch (FileNotFoundException e) {
			JLog.traceCacheHit();
			return null;
		} catch (IOException e) {
			JLog.traceCacheHit();
			return null;
		} finally {
			closeQuietly(source);
		}

		String json;
		try {
			json = new String(buffer, strings[5]);
		} catch (UnsupportedEncodingException e) {
			JLog.traceCacheHit();
			return null;
		}

		if (StringUtils.isEmpty(json)) {
			JLog.traceCacheHit();
			return null;
		}

		try {
			return new JSONObject(json);
		} catch (JSONException e) {
			JLog.traceCacheHit();
			return null;
		}
	}

	/**
	 * Helper for closing stream; errors on close are ignored.
	 * @param closeable The Closeable instance to be closed
	 */
	private static void closeQuietly(Closeable closeable) {
		if (closeable != null) {
			try {
				closeable.close();
			} catch (IOException e) {
			}
		}
	}

	/**
	 * Clears the specified cache file and stores the given JSON object into
	 * that file.
	 * @param context The context of the invoker
	 * @param path The file path to write into
	 * @param cache The JSON object to be written, or null to empty the file
	 * @return The success indicator
	 */
	public static boolean writeCache(Context context,
			String path, JSONObject cache) {
		if (StringUtils.isEmpty(path)) {
			JLog.traceCacheHit();
			return false;
		}

		if (context == null) {
			JLog.traceCacheHit();
			return false;
		}

		synchronized (JsonCacheStore.lock) {
			String json = "";
			if (cache != null) {
				json = cache.toString();
				if (path.equals(strings[11])) {
					try {
						new StringBuilder(strings[28]).append(cache.toString(1));
						JLog.traceStart();
					} catch (Exception ignored) {
						JLog.traceSkip();
					}
				}
			}

			FileOutputStream out = null;
			try {
				out = context.openFileOutput(path, Context.MODE_PRIVATE);
				out.write(json.getBytes(strings[5]));
			} catch (FileNotFoundException e) {
				JLog.traceCacheHit();
				return false;
			} catch (NullPointerException e) {
				JLog.traceCacheHit();
				return false;
			} catch (UnsupportedEncodingException e) {
				JLog.traceCacheHit();
				return false;
			} catch (IOException e) {
				JLog.traceCacheHit();
				return false;
			} finally {
				closeQuietly(out);
			}
			return true;
		}
	}

	/**
	 * Separates JSON batch array into more single arrays.
	 * @param batch The incomming JSON batch array to be separated
	 * @return The batch list which contains the separated arrays
	 */
	private static ArrayList<JSONArray> splitIntoBatches(JSONArray batch,
			int proto) {
		final int MAX_LINE_LEN = 1024 * 20;
		ArrayList<JSONArray> dst = new ArrayList<JSONArray>();
		int totalLen = 0;
		int curLen = 0;
		JSONArray curBatch = new JSONArray();
		if (batch == null || batch.length() <= 0) {
			return dst;
		}
		for (int i = batch.length() - 1; i >= 0; -- i) {
			JSONObject line = batch.optJSONObject(i);
			if (line != null) {
				try {
					int len = line.toString().getBytes(
							strings[5]).length;
					totalLen += len;
					if (totalLen > MAX_LINE_LEN * 10 && i > 1) {
						if (i > 1) {
							if (curBatch.length() > 0) {
								dst.add(curBatch);
							}
							return dst;
						}
						if (i == 1) {
							curBatch.put(line);
							dst.add(curBatch);
							return dst;
						}
					}
					if (curLen + len > MAX_LINE_LEN) {
						dst.add(curBatch);
						curLen = len;
						curBatch = new JSONArray();
						curBatch.put(line);
					} else {
						curLen += len;
						curBatch.put(line);
					}
				} catch (UnsupportedEncodingException e) {
					JLog.traceError();
				}
			}
		}
		if (curBatch.length() > 0) {
			dst.add(curBatch);
		}
		return dst;
	}

	private static String compress(String text) {
		String body = null;

		try {
			byte[] sBody = text.getBytes(strings[5]);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			GZIPOutputStream gZipTool = new GZIPOutputStream(out);
			gZipTool.write(sBody);
			gZipTool.close();
			byte[] cBody = out.toByteArray();
			out.close();

			body = PushUtils.md5Hex(cBody);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return body;
	}

	/**
	 * Makes the request signature heads.
	 * @param payload The JSON object where we put the signature headers in
	 * @param context The context the task is running on
	 * @return The alright indicator
	 * @throws JSONException If JSONObject put failed
	 */
	private static boolean addHeaders(JSONObject payload, Context context) throws JSONException {
		payload.put(strings[2], "");
		long appKey = AppInfo.getAppId();
		if (appKey == 0) {
			JLog.traceError();
			return false;
		}
		payload.put(strings[1], appKey);

		String key = PushUtils.getAppKey(context);
		if (StringUtils.isEmpty(key)) {
			JLog.traceError();
			return false;
		}
		payload.put(strings[4], key);
		payload.put(strings[3], strings[0]);

		return true;
	}

	/**
	 * Encodes the bytes of the specified string with {@link Codec}.
	 * @param value The input string
	 * @return The encoded string or null if failed
	 */
	public static String encodeString(String value) {
		String encoded = null;
		try {
			encoded = Codec.encode(value.getBytes(), 10);
		} catch (Exception e) {
			JLog.traceError();
		}
		return encoded;
	}

	private static void clearCache(Context context) {
		cache = null;
		writeCache(context, strings[11], null);
	}

	/**
	 * Appends the given records to the cached records and, when the device is
	 * connected, sends them batch by batch, updating the cache after each
	 * answer. Without a connection the records are only stored.
	 * @param context The context of the invoker
	 * @param records The JSON records to be sent
	 */
	static void sendRecords(Context context, JSONArray records) {
		String path = strings[11];
		if (cache == null) {
			cache = loadCache(context, path);
		}
		JSONObject payload = cache;
		if (payload == null) {
			payload = new JSONObject();
		}
		JSONArray pending = payload.optJSONArray(strings[6]);
		if (pending == null) {
			pending = new JSONArray();
		}
		try {
			if (records != null && records.length() > 0) {
				for (int j = 0; j < records.length(); j ++) {
					pending.put(records.get(j));
				}
			}
			if (!PushUtils.isNetworkConnected(context)) {
				payload.put(strings[6], pending);
				writeCache(context, strings[11], payload);
				return;
			}
		} catch (JSONException e) {
		}
		if (pending.length() > 0) {
			ArrayList<JSONArray> batches = splitIntoBatches(pending, 20480);
			ArrayList<JSONArray> remaining = new ArrayList<JSONArray>();
			remaining.addAll(batches);
			try {
				new StringBuilder(strings[9]).append(pending.toString().getBytes(strings[13]).length);
				JLog.traceCacheHit();
			} catch (UnsupportedEncodingException e) {
			}
			JLog.traceCacheHit();
			boolean stop = false;
			for (int i = 0; i < batches.size(); i ++) {
				JSONArray batch = batches.get(i);
				if (stop) {
					return;
				}
				if (batch.length() <= 0) {
					remaining.remove(batch);
				} else {
					try {
						payload.put(strings[6], batch);
					} catch (JSONException e) {
						JLog.traceCacheHit();
						removeBatch(context, payload, batch, remaining);
						continue;
					}
					try {
						if (!addHeaders(payload, context)) {
							saveCache(context, payload);
							return;
						}
					} catch (Exception e) {
						JLog.traceCacheHit();
						saveCache(context, payload);
						return;
					}
					if (payload != null) {
						try {
							new StringBuilder(strings[12]).append(payload.toString(1));
							JLog.traceDebug();
						} catch (JSONException e) {
							JLog.traceDebug();
						}
					}
					switch (HttpSender.send(context, payload, true)) {
						case -5:
						case -4:
						case -3:
						case -2:
							removeBatch(context, payload, batch, remaining);
							break;
						case -1:
						case 404:
						case 429:
						case 500:
							mergeAndSave(context, payload, remaining);
							break;
						case 200:
							removeBatch(context, payload, batch, remaining);
							break;
						case 401:
							clearCache(context);
							stop = true;
							break;
						default:
							break;
					}
				}
			}
		}
	}

	private static void mergeAndSave(Context context,
			JSONObject cache, ArrayList<JSONArray> batches) {
		if (batches.size() <= 0) {
			clearCache(context);
		}
		JSONArray remnants = new JSONArray();
		for (int i = 0; i < batches.size(); i ++) {
			JSONArray temp = batches.get(i);
			for (int j = 0; j < temp.length(); j ++) {
				if (temp.optJSONObject(j) != null) {
					remnants.put(temp.optJSONObject(j));
				}
			}
		}
		try {
			cache.put(strings[6], remnants);
		} catch (JSONException e) {
			// Ignore
		}
		JsonCacheStore.saveCache(context, cache);
	}
}
