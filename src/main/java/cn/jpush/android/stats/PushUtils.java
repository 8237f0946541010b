/*
 * Static helpers for the Android client of a push SDK. They check that the host app's manifest
 * declares the services, receivers, activities and permissions the SDK needs, build and send its
 * broadcasts and notifications, read device and network facts, and derive and persist a device
 * identifier. Most string constants come from the shared strings table, which the static
 * initializer fills once, so it must be complete before any other member runs. The identifier
 * logic keeps one value mirrored in three stores: the AppInfo cache, Settings.System and a file on
 * external storage. Whichever store answers first is copied into the others. The
 * registerPushReceiver/unregisterPushReceiver pair and the acquireWakeLock/releaseWakeLock pair
 * share static fields, so each registration or acquisition needs its matching call.
 */
package cn.jpush.android.stats;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.content.pm.Signature;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.PowerManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.webkit.WebSettings;

import cn.jpush.android.AppInfo;
import cn.jpush.android.Config;
import cn.jpush.android.api.InstrumentedActivity;
import cn.jpush.android.api.InstrumentedListActivity;
import cn.jpush.android.api.NotificationHelper;
import cn.jpush.android.data.PushEntity;
import cn.jpush.android.report.StatsReporter;
import cn.jpush.android.service.AlarmReceiver;
import cn.jpush.android.service.DaemonService;
import cn.jpush.android.service.DownloadService;
import cn.jpush.android.service.PropertyReader;
import cn.jpush.android.service.PushReceiver;
import cn.jpush.android.service.PushService;
import cn.jpush.android.service.WakeLockHolder;
import cn.jpush.android.ui.PopWinActivity;
import cn.jpush.android.ui.PushActivity;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.security.MessageDigest;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.regex.Pattern;

import javax.security.auth.x500.X500Principal;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PushUtils {
  /**
   * Identifier values that isValidId rejects, matched both as whole values and as prefixes.
   */
  private static List<String> excludedPrefixes;
  
  /**
   * Subject name that hasMatchingSignature compares with each signing certificate's subject. It is
   * built from strings[162], so it can only be created after the table exists.
   */
  private static final X500Principal signerPrincipal;
  
  /**
   * Receiver instance that registerPushReceiver registers at runtime when the manifest declares
   * none. It is kept so unregisterPushReceiver can remove the same object, and later registrations
   * reuse it rather than create a new one.
   */
  private static PushReceiver pushReceiver;
  
  /**
   * Permissions whose absence makes checkComponents fail. checkComponents also appends the
   * package's own permission on every call, so the list grows by one entry per call.
   */
  private static final ArrayList<String> requiredPermissions;
  
  /**
   * Permissions that checkComponents only warns about when they are missing.
   */
  private static final ArrayList<String> optionalPermissions;

  /**
   * Records which store the last getRegistrationId call took its identifier from, as an
   * IdSourceType constant minus one. It starts at 1 before any lookup.
   */
  public static int idSource;
  
  /**
   * A second warning-only permission list. Its last entry is the same strings[7] constant that
   * gates the Wi-Fi MAC lookup and getMacBasedId.
   */
  private static final ArrayList<String> legacyPermissions;
  
  /**
   * Decoded string constants, indexed by position throughout the class.
   */
  private static final String[] strings;

  /**
   * Time in milliseconds when acquireWakeLock last acquired the lock, or 0 when no hold is being
   * timed. releaseWakeLock uses it to log the hold duration and then resets it.
   */
  private static long wakeLockStartTime;
  
  static {
    // All string constants are stored XOR-encoded and decoded once here.
    String[] decoded = new String[163];
    // Fills every slot of the table before any entry is read. The later statements that index
    // strings, for the signer principal and the last legacy permission, depend on this order.
    for (int index = 0; index < decoded.length; index++)
      decoded[index] = decode("");
    strings = decoded;
    idSource = 1;
    excludedPrefixes = new ArrayList<String>();
    excludedPrefixes.add(decode(""));
    excludedPrefixes.add(decode(""));
    excludedPrefixes.add(decode(""));
    excludedPrefixes.add(decode(""));
    signerPrincipal = new X500Principal(strings[162]);
    wakeLockStartTime = 0L;
    requiredPermissions = new ArrayList<String>();
    optionalPermissions = new ArrayList<String>();
    requiredPermissions.add(decode(""));
    requiredPermissions.add(decode(""));
    requiredPermissions.add(decode(""));
    optionalPermissions.add(decode(""));
    optionalPermissions.add(decode(""));
    legacyPermissions = new ArrayList<String>();
    legacyPermissions.add(decode(""));
    legacyPermissions.add(decode(""));
    legacyPermissions.add(decode(""));
    legacyPermissions.add(strings[7]);
  }

  /**
   * Each character is XORed with one of five keys chosen by its index modulo 5 (6, 110, 51, 48,
   * 56), so index 7 uses key 51 and index 10 uses key 6 again. XOR is its own inverse, so the same
   * routine both encodes and decodes. The result is interned, so equal constants share one
   * instance.
   */
  private static String decode(String encoded) {
    char[] chars = encoded.toCharArray();
    int length = chars.length;
    int index = 0;
    do {
      int key;
      switch (index % 5) {
        case 0:
          key = 6;
          break;
        case 1:
          key = 110;
          break;
        case 2:
          key = 51;
          break;
        case 3:
          key = 48;
          break;
        default:
          key = 56;
          break;
      }
      chars[index] = (char) (key ^ chars[index]);
      index++;
    } while (index < length);
    return new String(chars).intern();
  }
  
  /**
   * Tells whether this package's activity for the main action strings[47] with category
   * strings[48] extends InstrumentedActivity or InstrumentedListActivity. If nothing resolves,
   * resolveActivity returns null and the NullPointerException falls into the catch, so any failure
   * yields false.
   */
  private static boolean hasInstrumentedActivity(Context paramContext) {
    boolean bool = false;
    try {
      Intent intent = new Intent(strings[47]);
      intent.setPackage(paramContext.getPackageName());
      intent.addCategory(strings[48]);
      ActivityInfo activityInfo = paramContext.getPackageManager().resolveActivity(intent, 0).activityInfo;
      if (activityInfo != null) {
        // Class.forName loads the class by its manifest name; a name that cannot be loaded throws
        // and ends in false.
        Class clazz = Class.forName(activityInfo.name);
        if (clazz != null && (InstrumentedActivity.class.isAssignableFrom(clazz) || InstrumentedListActivity.class.isAssignableFrom(clazz)))
          bool = true; 
      } 
      return bool;
    } catch (Exception exception) {
      return false;
    } 
  }
  
  /**
   * Registers one shared PushReceiver for five intent filters; checkComponents calls it when the
   * manifest declares no PushReceiver. The first two filters are registered outside the try, so an
   * exception there reaches the caller. Failures among the last three are swallowed and can leave
   * some of those filters registered and others not.
   */
  private static void registerPushReceiver(Context paramContext) {
    JLog.info();
    if (pushReceiver == null)
      pushReceiver = new PushReceiver(); 
    paramContext.registerReceiver(pushReceiver, new IntentFilter(strings[58]));
    paramContext.registerReceiver(pushReceiver, new IntentFilter(strings[61]));
    try {
      IntentFilter intentFilter5 = new IntentFilter(strings[60]);
      // A filter with a data scheme matches only intents whose data uses that scheme, so the two
      // scheme filters are kept apart from the plain ones.
      intentFilter5.addDataScheme(strings[59]);
      IntentFilter intentFilter6 = new IntentFilter(strings[56]);
      intentFilter6.addDataScheme(strings[59]);
      IntentFilter intentFilter7 = new IntentFilter(strings[57]);
      // Priority 1000 puts this receiver ahead of lower-priority receivers of ordered broadcasts.
      // The package category limits it to intents addressed to this app.
      intentFilter7.setPriority(1000);
      intentFilter7.addCategory(paramContext.getPackageName());
      paramContext.registerReceiver(pushReceiver, intentFilter5);
      paramContext.registerReceiver(pushReceiver, intentFilter6);
      paramContext.registerReceiver(pushReceiver, intentFilter7);
      return;
    } catch (Exception exception) {
      return;
    } 
  }
  
  /**
   * Multiplies by the display density and truncates toward zero. At density 2.0, 16 dp gives 32
   * px; at density 1.5, 3 dp gives 4.5, returned as 4.
   */
  public static int dpToPx(Context paramContext, float dp) {
    Resources resources = paramContext.getResources();
    DisplayMetrics displayMetrics = resources.getDisplayMetrics();
    return (int)(displayMetrics.density * dp);
  }
  
  /**
   * Builds the intent that opens PopWinActivity, with the entity attached under strings[25]. The
   * flag value 335544320 is 0x14000000, which is FLAG_ACTIVITY_NEW_TASK (0x10000000) plus
   * FLAG_ACTIVITY_CLEAR_TOP (0x04000000); NEW_TASK lets it start from a non-activity context.
   */
  public static Intent buildPopWinIntent(Context paramContext, PushEntity paramEntity) {
    Intent intent = new Intent(paramContext, PopWinActivity.class);
    intent.putExtra(strings[25], paramEntity);
    intent.addFlags(335544320);
    return intent;
  }
  
  /**
   * Builds an implicit intent for action strings[26], restricted by the package category to this
   * app's activities; checkComponents verifies that such an activity is declared. The boolean goes
   * under strings[27] and the entity under the same strings[25] key the PopWinActivity intent
   * uses. The flags are the same NEW_TASK plus CLEAR_TOP pair.
   */
  public static Intent buildNotificationIntent(Context paramContext, PushEntity paramEntity, boolean paramBoolean) {
    Intent intent = new Intent();
    intent.putExtra(strings[27], paramBoolean);
    intent.putExtra(strings[25], paramEntity);
    intent.setAction(strings[26]);
    intent.addCategory(paramContext.getPackageName());
    intent.addFlags(335544320);
    return intent;
  }
  
  /**
   * Maps a numeric network type to one of four labels. 1, 2 and 8 give strings[54]; 4, 5, 6 and 7
   * give strings[53]; 13 gives strings[51]. Any other value, including 0 or a negative one, keeps
   * the default strings[52].
   */
  public static String getNetworkTypeName(int networkType) {
    String str = strings[52];
    if (networkType == 1 || networkType == 2 || networkType == 8) {
      str = strings[54];
    } else if (networkType == 4 || networkType == 7 || networkType == 5 || networkType == 6) {
      str = strings[53];
    } else if (networkType == 13) {
      str = strings[51];
    } 
    return str;
  }
  
  /**
   * Returns the width in pixels followed by the height in pixels, or strings[29] when the metrics
   * object is null.
   */
  public static String getScreenResolution(Context paramContext) {
    DisplayMetrics displayMetrics = paramContext.getResources().getDisplayMetrics();
    if (displayMetrics == null)
      return strings[29]; 
    return displayMetrics.widthPixels + "" + displayMetrics.heightPixels;
  }
  
  /**
   * Builds one delimited record with each field followed by strings[75]. The fields are OS release
   * with SDK level, model, the property read through PropertyReader, device, channel and the
   * caller's string. Then come a 0/1 flag derived from the install path and, last, the screen
   * resolution with no trailing delimiter.
   */
  public static String getDeviceInfo(Context paramContext, String paramString) {
    String str1 = Build.VERSION.RELEASE + "" + Integer.toString(Build.VERSION.SDK_INT);
    String str2 = Build.MODEL;
    String str3 = PropertyReader.get(paramContext, strings[79], strings[76]);
    String str4 = Build.DEVICE;
    String str5 = AppInfo.getChannel();
    String str6 = str5;
    // An empty channel becomes a single space so the field still fills its slot between
    // delimiters.
    if (StringUtils.isEmpty(str5))
      str6 = " "; 
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder = stringBuilder.append(str1).append(strings[75]).append(str2).append(strings[75]).append(str3).append(strings[75]).append(str4).append(strings[75]).append(str6).append(strings[75]).append(paramString).append(strings[75]);
    // The variable that held the version text is reused for the APK source path. The version has
    // already been appended, so nothing is lost.
    str1 = paramContext.getApplicationInfo().sourceDir;
    boolean bool;
    if (StringUtils.isEmpty(str1)) {
      JLog.error();
      bool = false;
    } else {
      StringBuilder stringBuilder1 = new StringBuilder(strings[80]);
      stringBuilder1.append(str1);
      JLog.debug();
      // The flag is 1 only when the source path starts with strings[78]. A strings[77] prefix, any
      // other prefix and an empty path all give 0 and differ only in what is logged.
      if (str1.startsWith(strings[78])) {
        bool = true;
      } else if (str1.startsWith(strings[77])) {
        bool = false;
      } else {
        JLog.info();
        bool = false;
      } 
    } 
    return stringBuilder.append(bool ? 1 : 0).append(strings[75]).append(getScreenResolution(paramContext)).toString();
  }
  
  /**
   * Hex digest of the text using the algorithm named by strings[15]. Each char is cast to a byte,
   * keeping only its low 8 bits, so characters above 0xFF hash like their truncated values and the
   * result can differ from md5HexUtf8 for the same text. Any exception, including an unknown
   * algorithm or null text, returns an empty string.
   */
  public static String md5Hex(String text) {
    StringBuffer stringBuffer;
    try {
      MessageDigest messageDigest = MessageDigest.getInstance(strings[15]);
      char[] arrayOfChar = text.toCharArray();
      byte[] arrayOfByte = new byte[arrayOfChar.length];
      for (int b = 0; b < arrayOfChar.length; b++)
        arrayOfByte[b] = (byte)arrayOfChar[b]; 
      arrayOfByte = messageDigest.digest(arrayOfByte);
      stringBuffer = new StringBuffer();
      for (byte b1 = 0; b1 < arrayOfByte.length; b1++) {
        // Masking with 0xFF turns the signed byte into 0–255 before hex formatting. Without it, a
        // byte of -1 would format as ffffffff.
        int i = arrayOfByte[b1] & 0xFF;
        if (i < 16)
          stringBuffer.append(""); 
        stringBuffer.append(Integer.toHexString(i));
      } 
      return stringBuffer.toString();
    } catch (Exception exception) {
      JLog.debug();
      return "";
    } 
  }
  
  /**
   * Same digest and hex formatting as the String overload, applied directly to the given bytes.
   * Any failure, including a null array, returns an empty string.
   */
  public static String md5Hex(byte[] data) {
    try {
      byte[] arrayOfByte = MessageDigest.getInstance(strings[15]).digest(data);
      StringBuffer stringBuffer = new StringBuffer();
      for (byte b = 0; b < arrayOfByte.length; b++) {
        int i = arrayOfByte[b] & 0xFF;
        if (i < 16)
          stringBuffer.append(""); 
        stringBuffer.append(Integer.toHexString(i));
      } 
      return stringBuffer.toString();
    } catch (Exception exception) {
      JLog.debug();
      return "";
    } 
  }
  
  /**
   * Wraps a non-empty string payload in a JSON object: the payload under strings[10], the first
   * argument under strings[11] and the current uid under strings[9]. A null or empty payload, or a
   * failed put, returns null instead of an object.
   */
  public static JSONObject buildJsonMessage(String paramString1, String paramString2) {
    if (paramString2 == null || paramString2.length() == 0)
      return null; 
    JSONObject jSONObject = new JSONObject();
    try {
      jSONObject.put(strings[10], paramString2);
      jSONObject.put(strings[11], paramString1);
      jSONObject.put(strings[9], AppInfo.getUid());
    } catch (Exception exception) {
      exception.getMessage();
      JLog.error();
      return null;
    } 
    return jSONObject;
  }
  
  /**
   * Array overload with the same three keys. Null or empty arrays return null, so callers never
   * receive an object with an empty payload.
   */
  public static JSONObject buildJsonMessage(String paramString, JSONArray paramJSONArray) {
    if (paramJSONArray == null || paramJSONArray.length() == 0)
      return null; 
    JSONObject jSONObject = new JSONObject();
    try {
      jSONObject.put(strings[10], paramJSONArray);
      jSONObject.put(strings[11], paramString);
      jSONObject.put(strings[9], AppInfo.getUid());
    } catch (Exception exception) {
      exception.getMessage();
      JLog.error();
      return null;
    } 
    return jSONObject;
  }
  
  /**
   * Adds the app key to the caller's bundle, modifying it in place, then broadcasts it with this
   * package as category. The receiver permission is formatted from strings[81] and the package
   * name, so only receivers holding that permission get it. A null bundle is logged and nothing is
   * sent.
   */
  public static void sendBroadcast(Context paramContext, String action, Bundle paramBundle) {
    if (paramBundle == null) {
      JLog.error(strings[20], strings[82]);
      return;
    } 
    Intent intent = new Intent(action);
    paramBundle.putString(strings[83], AppInfo.getAppKey());
    intent.putExtras(paramBundle);
    String packageName = paramContext.getPackageName();
    intent.addCategory(packageName);
    String permission = String.format(strings[81], new Object[] { packageName });
    paramContext.sendBroadcast(intent, permission);
  }
  
  /**
   * Posts an ongoing notification whose tap broadcasts action strings[69] to PushReceiver. The
   * intent carries true under strings[70], the second string under strings[96] and the int under
   * strings[11]. The notification id is tickerText.hashCode(), so a second call with the same
   * ticker replaces the first, and a null ticker throws when posting.
   */
  public static void showNotification(Context paramContext, String tickerText, String paramString2, int paramInt) {
    Intent intent1 = new Intent(paramContext, PushReceiver.class);
    intent1.setAction(strings[69]);
    intent1.putExtra(strings[70], true);
    intent1.putExtra(strings[96], paramString2);
    intent1.putExtra(strings[11], paramInt);
    // Uses request code 0 with FLAG_UPDATE_CURRENT. Intents for the same component and action
    // compare equal regardless of extras, so this method and showSignedNotification share one
    // PendingIntent whose extras the latest call replaces.
    PendingIntent pendingIntent = PendingIntent.getBroadcast(paramContext, 0, intent1, PendingIntent.FLAG_UPDATE_CURRENT);
    NotificationManager notificationManager = (NotificationManager)paramContext.getSystemService(strings[68]);
    // Starts at -1 so a failed package lookup can be detected. An app found without an icon
    // reports 0, which passes the check below and is used as is.
    int icon = -1;
    try {
      icon = paramContext.getPackageManager().getPackageInfo(paramContext.getPackageName(), PackageManager.GET_GIDS).applicationInfo.icon;
    } catch (PackageManager.NameNotFoundException nameNotFoundException) {}
    if (icon < 0)
      icon = android.R.drawable.ic_menu_share; 
    String title = strings[95];
    String text = strings[94];
    long when = System.currentTimeMillis();
    Notification notification;
    // API 11 and later use Notification.Builder; older versions use the constructor and let
    // NotificationHelper set the event info. Both paths set FLAG_ONGOING_EVENT and FLAG_NO_CLEAR,
    // so the user cannot swipe the notification away or clear it with the rest.
    if (Build.VERSION.SDK_INT >= 11) {
      notification = new Notification.Builder(paramContext.getApplicationContext()).setContentTitle(title)
          .setContentText(text).setContentIntent(pendingIntent).setSmallIcon(icon).setTicker(tickerText)
          .setWhen(when).getNotification();
      notification.flags = Notification.FLAG_ONGOING_EVENT | Notification.FLAG_NO_CLEAR;
    } else {
      notification = new Notification(icon, tickerText, when);
      notification.flags = Notification.FLAG_ONGOING_EVENT | Notification.FLAG_NO_CLEAR;
      NotificationHelper.setLatestEventInfo(notification, paramContext, title, text, pendingIntent);
    } 
    if (notification != null)
      notificationManager.notify(tickerText.hashCode(), notification); 
  }
  
  /**
   * Broadcasts a bundle with one string entry. A null key still sends the broadcast, carrying only
   * the app key that sendBroadcast adds.
   */
  public static void sendBroadcastString(Context paramContext, String action, String key, String value) {
    Bundle bundle = new Bundle();
    if (key != null)
      bundle.putString(key, value); 
    sendBroadcast(paramContext, action, bundle);
  }
  
  /**
   * Same as sendBroadcastString for a byte array stored as a Serializable. The entry is added only
   * when both key and value are non-null; otherwise the broadcast still goes out without it.
   */
  public static void sendBroadcastBytes(Context paramContext, String action, String key, byte[] value) {
    Bundle bundle = new Bundle();
    if (key != null && value != null)
      bundle.putSerializable(key, value); 
    sendBroadcast(paramContext, action, bundle);
  }
  
  /**
   * Broadcasts action strings[19] with a JSON text holding one boolean under strings[17], carried
   * as a string extra under strings[22]. A JSON failure is logged and nothing is sent.
   */
  public static void sendConnectionStatus(Context paramContext, boolean connected) {
    JLog.debug(strings[20], strings[21]);
    try {
      Bundle bundle = new Bundle();
      JSONObject jSONObject = new JSONObject();
      jSONObject.put(strings[17], connected);
      bundle.putString(strings[22], jSONObject.toString());
      sendBroadcast(paramContext, strings[19], bundle);
      return;
    } catch (JSONException jSONException) {
      StringBuilder stringBuilder = new StringBuilder(strings[18]);
      stringBuilder.append(jSONException.getMessage());
      JLog.warn();
      return;
    } 
  }
  
  /**
   * Enables JavaScript and zoom and sets the default text encoding to strings[86]. It disables
   * caching, so each load fetches again, and turns off saving of form data and passwords.
   */
  public static void configureWebSettings(WebSettings paramWebSettings) {
    paramWebSettings.setJavaScriptEnabled(true);
    paramWebSettings.setDefaultTextEncodingName(strings[86]);
    paramWebSettings.setSupportZoom(true);
    paramWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
    paramWebSettings.setSaveFormData(false);
    paramWebSettings.setSavePassword(false);
  }
  
  /**
   * True only when the storage state equals strings[74]. Every other state returns false and is
   * logged.
   */
  public static boolean isExternalStorageMounted() {
    boolean bool;
    String state = Environment.getExternalStorageState();
    if (state.equals(strings[74])) {
      bool = true;
    } else {
      bool = false;
    } 
    if (!bool)
      JLog.debug(); 
    return bool;
  }
  
  /**
   * Resolves an explicit intent for the class, so the result is true only when this package's
   * manifest declares a receiver of exactly that class.
   */
  private static boolean hasBroadcastReceiver(Context paramContext, Class<?> paramClass) {
    Intent intent = new Intent(paramContext, paramClass);
    PackageManager packageManager = paramContext.getPackageManager();
    List<ResolveInfo> list = packageManager.queryBroadcastReceivers(intent, 0);
    if (list.isEmpty()) {
      JLog.error(strings[20], strings[92]);
      return false;
    } 
    return true;
  }
  
  /**
   * Starts another package's launch activity. When the package has no launch intent, it falls back
   * to an explicit class with category strings[48]. A null context throws
   * IllegalArgumentException. An empty package name, a missing launch intent with no class name,
   * or a failed start returns false.
   */
  public static boolean launchApp(Context paramContext, String packageName, String className) {
    if (paramContext == null)
      throw new IllegalArgumentException(strings[109]); 
    if (TextUtils.isEmpty(packageName)) {
      StringBuilder stringBuilder = new StringBuilder(strings[108]);
      stringBuilder.append(packageName);
      JLog.warn();
      return false;
    } 
    Intent intent = getLaunchIntent(paramContext, packageName);
    try {
      if (intent == null) {
        if (TextUtils.isEmpty(className)) {
          JLog.debug();
          return false;
        } 
        intent = new Intent();
        intent.setClassName(packageName, className);
        intent.addCategory(strings[48]);
      } 
      // setFlags replaces any flags the launch intent carried with FLAG_ACTIVITY_NEW_TASK alone,
      // which starting from a non-activity context requires.
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      paramContext.startActivity(intent);
      return true;
    } catch (Exception exception) {
      JLog.warnDetail();
      return false;
    } 
  }
  
  /**
   * Queries receivers for the action with this package as category.
   */
  public static boolean hasReceiverForAction(Context paramContext, String action, boolean paramBoolean) {
    PackageManager packageManager = paramContext.getPackageManager();
    Intent intent = new Intent(action);
    intent.addCategory(paramContext.getPackageName()); 
    List<ResolveInfo> list = packageManager.queryBroadcastReceivers(intent, 0);
    // XOR with true negates, so this returns true when at least one receiver matched.
    return list.isEmpty() ^ true;
  }
  
  /**
   * JSON counterpart of getDeviceInfo with the same first six fields plus the active network name
   * from getNetworkName. An empty channel becomes an empty string here rather than a space. A
   * JSONException is ignored, so the caller may get an object holding only the fields put before
   * it.
   */
  public static String getDeviceInfoJson(Context paramContext, String paramString) {
    String str1 = Build.VERSION.RELEASE + "" + Integer.toString(Build.VERSION.SDK_INT);
    String str2 = Build.MODEL;
    String str3 = PropertyReader.get(paramContext, strings[79], strings[76]);
    String str4 = Build.DEVICE;
    String str5 = AppInfo.getChannel();
    String str6 = str5;
    if (StringUtils.isEmpty(str5))
      str6 = ""; 
    str5 = getNetworkName(paramContext);
    JSONObject jSONObject = new JSONObject();
    try {
      jSONObject.put(strings[126], str1);
      jSONObject.put(strings[121], str2);
      jSONObject.put(strings[76], str3);
      jSONObject.put(strings[122], str4);
      jSONObject.put(strings[125], str6);
      jSONObject.put(strings[123], str5);
      jSONObject.put(strings[124], paramString);
    } catch (JSONException jSONException) {} 
    return jSONObject.toString();
  }
  
  /**
   * Digest over the text encoded with the charset named by strings[120], unlike the String
   * overload of md5Hex, which truncates each char. An unsupported charset, an unknown algorithm or
   * null text returns an empty string.
   */
  public static String md5HexUtf8(String text) {
    StringBuffer stringBuffer;
    try {
      MessageDigest messageDigest = MessageDigest.getInstance(strings[15]);
      byte[] arrayOfByte = messageDigest.digest(text.getBytes(strings[120]));
      stringBuffer = new StringBuffer();
      for (byte b = 0; b < arrayOfByte.length; b++) {
        int i = arrayOfByte[b] & 0xFF;
        if (i < 16)
          stringBuffer.append(""); 
        stringBuffer.append(Integer.toHexString(i));
      } 
      return stringBuffer.toString();
    } catch (Exception exception) {
      JLog.debug();
      return "";
    } 
  }
  
  /**
   * Releases the lock stored in WakeLockHolder if it is held and logs how long it was held,
   * measured from wakeLockStartTime, which is then reset to 0. A missing or unheld lock only leads
   * to logging, and every exception is caught.
   */
  public static void releaseWakeLock() {
    try {
      PowerManager.WakeLock wakeLock = WakeLockHolder.getInstance().getWakeLock();
      if (wakeLock != null) {
        if (wakeLock.isHeld()) {
          try {
            wakeLock.release();
            // Example: acquired at 1,000,000 ms and released at 1,004,500 ms gives 4,500 ms. If
            // the start time is 0, the logged value is the whole current clock reading.
            long l1 = System.currentTimeMillis() - wakeLockStartTime;
            wakeLockStartTime = 0L;
            StringBuilder stringBuilder = new StringBuilder(strings[84]);
            stringBuilder.append(l1);
            JLog.verbose();
          } catch (RuntimeException runtimeException) {
            JLog.errorDetail();
          } 
        } else {
          JLog.verbose();
        } 
      } 
    } catch (IllegalStateException illegalStateException) {
      illegalStateException.printStackTrace();
      JLog.debug();
    } catch (Exception exception) {
      exception.printStackTrace();
      JLog.debug();
    } 
  }

  /**
   * Broadcasts a received message to the app named in the entity, not necessarily the calling
   * package, because both category and receiver permission come from paramEntity.packageName. Rich
   * content is attached only when hasRichContent reports it. After sending, code 1018 is reported
   * through StatsReporter. Any exception from the entity, the broadcast or the report is logged
   * and swallowed.
   */
  public static void broadcastMessage(Context paramContext, PushEntity paramEntity) {
    try {
      Intent intent = new Intent(strings[118]);
      intent.putExtra(strings[83], paramEntity.appKey);
      intent.putExtra(strings[114], paramEntity.message);
      intent.putExtra(strings[115], paramEntity.contentType);
      intent.putExtra(strings[117], paramEntity.title);
      intent.putExtra(strings[0], paramEntity.extras);
      intent.putExtra(strings[113], paramEntity.messageId);
      if (paramEntity.hasRichContent())
        intent.putExtra(strings[119], paramEntity.richContent);
      intent.addCategory(paramEntity.packageName);
      paramContext.sendBroadcast(intent, String.format(strings[81], new Object[]{paramEntity.packageName}));
      StringBuilder stringBuilder = new StringBuilder(strings[116]);
      stringBuilder.append(String.format(strings[81], new Object[]{paramEntity.packageName}));
      JLog.info();
      StatsReporter.reportAction(paramEntity.messageId, 1018, paramContext);
    } catch (Exception exception) {
      exception.getMessage();
      JLog.error();
    }
  }
  
  /**
   * Builds the same notification as showNotification, with its own title and text constants and
   * the second string under strings[71] instead of strings[96]. It posts only when
   * hasMatchingSignature finds the expected signer; otherwise nothing happens.
   */
  public static void showSignedNotification(Context paramContext, String tickerText, String paramString2) {
    if (hasMatchingSignature(paramContext)) {
      JLog.debug();
      Intent intent1 = new Intent(paramContext, PushReceiver.class);
      intent1.setAction(strings[69]);
      intent1.putExtra(strings[70], true);
      intent1.putExtra(strings[71], paramString2);
      PendingIntent pendingIntent = PendingIntent.getBroadcast(paramContext, 0, intent1, PendingIntent.FLAG_UPDATE_CURRENT);
      NotificationManager notificationManager = (NotificationManager)paramContext.getSystemService(strings[68]);
      int icon = -1;
      try {
        icon = paramContext.getPackageManager().getPackageInfo(paramContext.getPackageName(), PackageManager.GET_GIDS).applicationInfo.icon;
      } catch (PackageManager.NameNotFoundException nameNotFoundException) {}
      if (icon < 0)
        icon = android.R.drawable.ic_menu_share; 
      String title = strings[67];
      String text = strings[66];
      long when = System.currentTimeMillis();
      Notification notification;
      if (Build.VERSION.SDK_INT >= 11) {
        notification = new Notification.Builder(paramContext.getApplicationContext()).setContentTitle(title)
            .setContentText(text).setContentIntent(pendingIntent).setSmallIcon(icon).setTicker(tickerText)
            .setWhen(when).getNotification();
        // 34 is 0x22, which is FLAG_ONGOING_EVENT (0x02) plus FLAG_NO_CLEAR (0x20), the same pair
        // showNotification sets by name.
        notification.flags = 34;
      } else {
        notification = new Notification(icon, tickerText, when);
        notification.flags = 34;
        NotificationHelper.setLatestEventInfo(notification, paramContext, title, text, pendingIntent);
      } 
      if (notification != null)
        notificationManager.notify(tickerText.hashCode(), notification); 
    } 
  }
  
  /**
   * True only when an active network exists and reports itself connected. A missing service or any
   * exception gives false.
   */
  public static boolean isNetworkConnected(Context paramContext) {
    try {
      ConnectivityManager connectivityManager = (ConnectivityManager)paramContext.getSystemService(strings[45]);
      NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
      boolean connected = false;
      if (networkInfo != null) {
        if (networkInfo.isConnected())
          connected = true; 
      } 
      return connected;
    } catch (Exception exception) {
      exception.printStackTrace();
      return false;
    } 
  }
  
  /**
   * Like hasBroadcastReceiver, but for services: true only when the manifest declares a service of
   * exactly that class in this package.
   */
  private static boolean hasServiceOfClass(Context paramContext, Class<?> paramClass) {
    PackageManager packageManager = paramContext.getPackageManager();
    Intent intent = new Intent(paramContext, paramClass);
    List<ResolveInfo> services = packageManager.queryIntentServices(intent, 0);
    if (services.isEmpty()) {
      JLog.error(strings[20], strings[107]);
      return false;
    } 
    return true;
  }
  
  /**
   * True when any service in any package answers the action. With addPackageCategory, the intent
   * also carries this package's name as a category, which limits matches to filters declaring that
   * category.
   */
  private static boolean hasServiceForAction(Context paramContext, String action, boolean addPackageCategory) {
    PackageManager packageManager = paramContext.getPackageManager();
    Intent intent = new Intent(action);
    boolean bool = true;
    if (addPackageCategory)
      intent.addCategory(paramContext.getPackageName()); 
    List<ResolveInfo> services = packageManager.queryIntentServices(intent, 0);
    if (services.isEmpty())
      bool = false; 
    return bool;
  }
  
  /**
   * Packs a three-part version into one int. For parts 1, 2 and 3 the result is (1<<16)+(2<<8)+3 =
   * 65536+512+3 = 66051. The text must split on strings[38] into at least three integer parts, or
   * ArrayIndexOutOfBoundsException or NumberFormatException propagates. Extra parts are ignored,
   * and parts of 256 or more spill into the next field.
   */
  public static int parseVersionCode(String version) {
    String[] arrayOfString = version.split(strings[38]);
    return (Integer.parseInt(arrayOfString[0]) << 16) + (Integer.parseInt(arrayOfString[1]) << 8) + Integer.parseInt(arrayOfString[2]);
  }
  
  /**
   * Reads the file at strings[37] line by line. For each line containing strings[36], it appends
   * the trimmed remainder of that line, and matches from several lines are joined with nothing
   * between them. A missing file gives an empty string, and an I/O error returns whatever was
   * collected before it.
   */
  public static String readHardwareId() {
    StringBuffer stringBuffer = new StringBuffer();
    if (new File(strings[37]).exists()) {
      try {
        BufferedReader bufferedReader = new BufferedReader(new FileReader(new File(strings[37])));
        while (true) {
          String str = bufferedReader.readLine();
          if (str == null)
            break; 
          if (str.contains(strings[36])) {
            int index = str.indexOf("");
            if (index >= 0 && index < str.length() - 1)
              stringBuffer.append(str.substring(index + 1).trim()); 
          } 
        } 
        bufferedReader.close();
      } catch (IOException iOException) {}
    } 
    return stringBuffer.toString();
  }
  
  /**
   * Returns the active network's type name joined with its subtype name when there is one. It
   * returns strings[62] when there is no active network, no type name, or any exception.
   */
  public static String getNetworkName(Context paramContext) {
    try {
      ConnectivityManager connectivityManager = (ConnectivityManager)paramContext.getSystemService(strings[45]);
      NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
      if (networkInfo == null)
        return strings[62]; 
      String typeName = networkInfo.getTypeName();
      String subtypeName = networkInfo.getSubtypeName();
      if (typeName == null)
        return strings[62]; 
      if (subtypeName != null)
        typeName = typeName + "" + subtypeName; 
      return typeName;
    } catch (Exception exception) {
      exception.printStackTrace();
      return strings[62];
    } 
  }
  
  /**
   * Checks whether this package holds the permission. A null context or an empty permission throws
   * inside the try and, like every other exception, returns false.
   */
  public static boolean hasPermission(Context paramContext, String permission) {
    boolean bool = true;
    try {
      if (paramContext == null || TextUtils.isEmpty(permission))
        throw new IllegalArgumentException(strings[28]); 
      PackageManager packageManager = paramContext.getPackageManager();
      int i = packageManager.checkPermission(permission, paramContext.getPackageName());
      if (i != PackageManager.PERMISSION_GRANTED)
        bool = false;
      return bool;
    } catch (Exception exception) {
      exception.printStackTrace();
      return false;
    } 
  }
  
  /**
   * Lists this package's receivers for the action and compares each one's class name exactly;
   * returns true on the first match.
   */
  private static boolean hasReceiverNamed(Context paramContext, String className, String action) {
    PackageManager packageManager = paramContext.getPackageManager();
    Intent intent = new Intent(action);
    intent.setPackage(paramContext.getPackageName());
    List<ResolveInfo> list = packageManager.queryBroadcastReceivers(intent, 0);
    for (ResolveInfo resolveInfo : list) {
      ActivityInfo activityInfo = resolveInfo.activityInfo;
      if (activityInfo != null && activityInfo.name.equals(className))
        return true; 
    } 
    return false;
  }

  /**
   * Returns the first non-loopback IPv4 address in interface enumeration order, or an empty string
   * when there is none. If getNetworkInterfaces returns null, the NullPointerException is caught
   * with the rest and also yields an empty string.
   */
  public static String getLocalIpAddress() {
    try {
      Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
      while (networkInterfaces.hasMoreElements()) {
        Enumeration<InetAddress> inetAddresses = networkInterfaces.nextElement().getInetAddresses();
        while (inetAddresses.hasMoreElements()) {
          InetAddress inetAddress = inetAddresses.nextElement();
          if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address)
            return inetAddress.getHostAddress().toString(); 
        } 
      } 
    } catch (Exception e) {
      JLog.warn();
      e.printStackTrace();
    } 
    return "";
  }
  
  /**
   * Returns the active network's type name in upper case using the default locale, so a locale
   * with special case rules can change letters. No network or any exception gives an empty string.
   */
  public static String getNetworkTypeUpper(Context paramContext) {
    String str;
    try {
      ConnectivityManager connectivityManager = (ConnectivityManager)paramContext.getSystemService(strings[45]);
      NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
      str = "";
      if (networkInfo != null)
        str = networkInfo.getTypeName().toUpperCase(Locale.getDefault()); 
      return str;
    } catch (Exception exception) {
      exception.printStackTrace();
      return "";
    } 
  }
  
  /**
   * getReceiverInfo throws NameNotFoundException for a component the manifest does not declare.
   * The result is therefore true only for a declared receiver class in this package; a receiver
   * registered only at runtime gives false.
   */
  public static boolean isReceiverDeclared(Context paramContext, String className) {
    PackageManager packageManager = paramContext.getPackageManager();
    String packageName = paramContext.getPackageName();
    ComponentName componentName = new ComponentName(packageName, className);
    try {
      packageManager.getReceiverInfo(componentName, PackageManager.GET_META_DATA);
      return true;
    } catch (PackageManager.NameNotFoundException nameNotFoundException) {
      return false;
    } 
  }
  
  /**
   * Accepts an identifier only if it is non-empty, at least 10 characters long, and neither equal
   * to nor starting with any excluded prefix. A 9-character value fails on length before any
   * prefix is checked.
   */
  private static boolean isValidId(String id) {
    if (StringUtils.isEmpty(id) || id.length() < 10)
      return false; 
    for (int b = 0; b < excludedPrefixes.size(); b++) {
      if (id.equals(excludedPrefixes.get(b)))
        return false; 
      if (id.startsWith(excludedPrefixes.get(b)))
        return false; 
    } 
    return true;
  }
  
  /**
   * Returns the external storage path with strings[46] appended, or null when the path cannot be
   * obtained. Callers treat null or empty as no storage.
   */
  private static String getExternalStorageDir() {
    String str1 = null;
    try {
      File file = Environment.getExternalStorageDirectory();
      str1 = file.getPath();
    } catch (ArrayIndexOutOfBoundsException arrayIndexOutOfBoundsException) {
      arrayIndexOutOfBoundsException.printStackTrace();
    } catch (Exception e) {}
    if (!StringUtils.isEmpty(str1))
      return str1 + strings[46]; 
    return str1;
  }
  
  /**
   * Writes the identifier as the only content of the ID file, deleting any old file first. It
   * returns the identifier on success or null at any failed step. The result of mkdir is not
   * checked, so a missing directory shows up as a createNewFile failure.
   */
  private static String writeIdFile(String id) {
    String str = getExternalStorageDir();
    if (StringUtils.isEmpty(str)) {
      JLog.error();
      return null;
    } 
    File file1 = new File(str);
    if (!file1.exists())
      try {
        file1.mkdir();
      } catch (Exception exception) {
        JLog.infoDetail();
      }  
    if (StringUtils.isEmpty(getIdFilePath())) {
      JLog.error(strings[20], strings[106]);
      return null;
    } 
    file1 = new File(str + strings[85]);
    if (file1.exists())
      try {
        file1.delete();
      } catch (SecurityException securityException) {
        return null;
      }  
    try {
      file1.createNewFile();
    } catch (IOException iOException) {
      JLog.infoDetail();
      return null;
    } 
    FileOutputStream fileOutputStream = null;
    try {
      fileOutputStream = new FileOutputStream(file1);
      // getBytes uses the platform default charset.
      fileOutputStream.write(id.getBytes());
      fileOutputStream.flush();
      JLog.info();
      return id;
    } catch (IOException iOException) {
      JLog.infoDetail();
      return null;
    } finally {
      // The close runs on every path after the stream was opened, including the returns inside the
      // try.
      if (fileOutputStream != null)
        try {
          fileOutputStream.close();
        } catch (IOException iOException) {} 
    } 
  }
  
  /**
   * Launches the app's own main activity with no extras string.
   */
  public static void launchMainActivity(Context paramContext) {
    launchActivity(paramContext, (String)null);
  }
  
  /**
   * Opens the file with action strings[23] and MIME type strings[24] through a file Uri. NEW_TASK
   * is required when the context is not an activity, and a missing handler throws to the caller.
   */
  public static void openFile(Context paramContext, String path) {
    Intent intent = new Intent();
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.setAction(strings[23]);
    Uri uri = Uri.fromFile(new File(path));
    intent.setDataAndType(uri, strings[24]);
    paramContext.startActivity(intent);
  }
  
  /**
   * Reads the last sticky battery broadcast; registering a null receiver returns the current
   * sticky intent without keeping a registration. The level under strings[161] is returned only
   * when the extra under strings[159] is 2 or 5. Any other value, a missing intent, a null context
   * or a failed registration gives -1.
   */
  public static int getBatteryLevel(Context paramContext) {
    int i = -1;
    if (paramContext != null) {
      IntentFilter intentFilter = new IntentFilter(strings[160]);
      Intent intent = null;
      try {
        intent = paramContext.registerReceiver(null, intentFilter);
      } catch (SecurityException securityException) {
        securityException.printStackTrace();
      } catch (Exception exception) {
        exception.printStackTrace();
      } 
      if (intent != null) {
        int j = intent.getIntExtra(strings[159], -1);
        if (j == 2 || j == 5)
          i = intent.getIntExtra(strings[161], -1); 
      } 
    } 
    return i;
  }
  
  /**
   * Classifies an identifier by the first matching pattern: strings[111] gives 1 and strings[112]
   * gives 2. Empty input, a strings[110] match or no match gives 0. The strings[110] test runs
   * first, so a value matching it and another pattern still gives 0.
   */
  private static int classifyId(String id) {
    if (StringUtils.isEmpty(id)) {
      JLog.warn();
      return 0;
    } 
    if (Pattern.matches(strings[110], id)) {
      JLog.info();
      return 0;
    } 
    if (Pattern.matches(strings[111], id)) {
      JLog.info();
      return 1;
    } 
    if (Pattern.matches(strings[112], id)) {
      JLog.info();
      return 2;
    } 
    return 0;
  }
  
  /**
   * Same directory as getExternalStorageDir with strings[85] appended; writeIdFile writes this
   * path and readIdFile reads it. Returns null when the directory is unknown.
   */
  private static String getIdFilePath() {
    String str = getExternalStorageDir();
    return (str == null) ? null : (str + strings[85]);
  }
  
  /**
   * True when getApplicationInfo finds the package; false when it throws NameNotFoundException.
   */
  public static boolean isPackageInstalled(Context paramContext, String packageName) {
    try {
      PackageManager packageManager = paramContext.getPackageManager();
      packageManager.getApplicationInfo(packageName, 0);
      return true;
    } catch (PackageManager.NameNotFoundException nameNotFoundException) {
      return false;
    } 
  }
  
  /**
   * Returns the first line of the ID file, or null when the path is unknown, the file is missing
   * or has no lines, or reading throws.
   */
  private static String readIdFile() {
    String str = getIdFilePath();
    if (StringUtils.isEmpty(str)) {
      JLog.error(strings[20], strings[106]);
      return null;
    } 
    File file = new File(str);
    if (file.exists()) {
      try {
        ArrayList<String> list = FileUtils.readLines(new FileInputStream(file));
        if (list.size() > 0) {
          String str1 = list.get(0);
          StringBuilder stringBuilder = new StringBuilder(strings[105]);
          stringBuilder.append(str1);
          JLog.info();
          return str1;
        } 
      } catch (Exception exception) {
        return null;
      } 
    } 
    return null;
  }
  
  /**
   * Below API 23, the MAC comes from WifiManager, and only when permission strings[7] is granted.
   * Without that permission, or on an empty or failed lookup, the caller's default is returned. On
   * 23 and later, the first output line of the command strings[5] is used instead. There the
   * default is always replaced, by an empty string when the command gives nothing.
   */
  public static String getMacAddress(Context paramContext, String mac) {
    if (Build.VERSION.SDK_INT < 23) {
      if (hasPermission(paramContext, strings[7]))
        try {
          WifiManager wifi = (WifiManager)paramContext.getSystemService(strings[6]);
          String wifiMac = wifi.getConnectionInfo().getMacAddress();
          if (!StringUtils.isEmpty(wifiMac))
            mac = wifiMac;
        } catch (Exception e3) {
          JLog.infoDetail();
        } 
    } else {
      String str = "";
      Process p = null;
      LineNumberReader lnr = null;
      try {
        p = Runtime.getRuntime().exec(strings[5]);
        InputStreamReader input = new InputStreamReader(p.getInputStream());
        lnr = new LineNumberReader(input);
        String callRawResult = lnr.readLine();
        if (!TextUtils.isEmpty(callRawResult)) {
          str = callRawResult.trim();
          StringBuilder stringBuilder = new StringBuilder(strings[8]);
          stringBuilder.append(str);
          JLog.debug();
        } 
      } catch (Exception e) {
        e.printStackTrace();
      } finally {
        // The reader is closed and the process destroyed on every path, so no child process or
        // pipe is left open.
        if (lnr != null)
          try {
            lnr.close();
          } catch (IOException iOException) {} 
        if (p != null)
          p.destroy(); 
      } 
      mac = str;
    } 
    return mac;
  }
  
  /**
   * Parses each signing certificate as X.509 using factory type strings[16] and returns true as
   * soon as one subject equals signerPrincipal. A missing package, a null signature array, an
   * unparsable certificate or any other exception returns false.
   */
  public static boolean hasMatchingSignature(Context paramContext) {
    boolean bool = false;
    try {
      PackageManager packageManager = paramContext.getPackageManager();
      String packageName = paramContext.getPackageName();
      PackageInfo packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
      Signature[] arrayOfSignature = packageInfo.signatures;
      CertificateFactory certificateFactory = CertificateFactory.getInstance(strings[16]);
      for (int b = 0; b < arrayOfSignature.length; b++) {
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(arrayOfSignature[b].toByteArray());
        X509Certificate x509Certificate = (X509Certificate)certificateFactory.generateCertificate(byteArrayInputStream);
        X500Principal x500Principal = x509Certificate.getSubjectX500Principal();
        bool = x500Principal.equals(signerPrincipal);
        if (bool)
          return bool; 
      } 
    } catch (PackageManager.NameNotFoundException nameNotFoundException) {
    } catch (Exception exception) {
    } 
    return bool;
  }
  
  /**
   * Returns the cached udid when it passes isValidId. Otherwise it derives a new one through
   * resolveDeviceId and stores it, even an empty string, so the next call derives again.
   */
  public static String getUniqueId(Context paramContext) {
    String udid = AppInfo.getUdid(paramContext);
    if (StringUtils.isEmpty(udid) || !isValidId(udid)) {
      udid = resolveDeviceId(paramContext);
      AppInfo.setUdid(paramContext, udid);
    } 
    return udid;
  }
  
  /**
   * Resolves this package's activity for action strings[47] with category strings[48] and adds the
   * extras string under strings[0] when it is non-empty. It then starts that activity by class
   * name. When nothing resolves, it returns without starting anything.
   */
  public static void launchActivity(Context paramContext, String extras) {
    Intent intent = new Intent(strings[47]);
    String packageName = paramContext.getPackageName();
    intent.setPackage(packageName);
    if (!StringUtils.isEmpty(extras))
      intent.putExtra(strings[0], extras); 
    intent.addCategory(strings[48]);
    ResolveInfo resolveInfo = paramContext.getPackageManager().resolveActivity(intent, 0);
    if (resolveInfo == null)
      return; 
    StringBuilder stringBuilder = new StringBuilder(strings[55]);
    stringBuilder.append(resolveInfo.activityInfo.name);
    JLog.info();
    // Setting the class name makes the intent explicit, so exactly the resolved activity starts.
    intent.setClassName(packageName, resolveInfo.activityInfo.name);
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    paramContext.startActivity(intent);
  }
  
  /**
   * Returns the Settings.Secure value under strings[14], which can be null.
   */
  public static String getAndroidId(Context paramContext) {
    ContentResolver contentResolver = paramContext.getContentResolver();
    return Settings.Secure.getString(contentResolver, strings[14]);
  }
  
  /**
   * Returns the telephony device ID when permission strings[44] is granted; otherwise, or when an
   * exception occurs, it returns the caller's default.
   */
  public static String getImei(Context paramContext, String imei) {
    try {
      if (hasPermission(paramContext, strings[44])) {
        TelephonyManager telephonyManager = (TelephonyManager)paramContext.getSystemService(strings[43]);
        imei = telephonyManager.getDeviceId();
      } 
    } catch (Exception exception) {
      exception.printStackTrace();
    } 
    return imei;
  }
  
  /**
   * Looks up the device identifier in a fixed order: the AppInfo cache, then Settings.System, then
   * the ID file on external storage, and finally a newly generated value. A hit below the cache is
   * copied into the other stores so later lookups answer sooner. idSource records which step
   * succeeded.
   */
  public static String getRegistrationId(Context paramContext) {
    String id = null;
    String cachedId = AppInfo.getDeviceId();
    if (!StringUtils.isEmpty(cachedId)) {
      idSource = IdSourceType.CACHED - 1;
      return cachedId;
    } 
    // cachedId is empty at this point, so it is the default returned when the settings permission
    // is missing.
    String settingsId = readSettingsId(paramContext, cachedId);
    if (!StringUtils.isEmpty(settingsId)) {
      idSource = IdSourceType.SETTINGS - 1;
      writeIdToStorage(paramContext, settingsId);
      AppInfo.setDeviceId(settingsId);
      return settingsId;
    } 
    if (!isExternalStorageMounted()) {
      JLog.error();
    } else if (hasPermission(paramContext, strings[4]) && (Build.VERSION.SDK_INT < 23 || hasPermission(paramContext, strings[4]) && hasPermission(paramContext, strings[2]))) {
      id = readIdFile();
    } 
    if (!StringUtils.isEmpty(id)) {
      idSource = IdSourceType.EXTERNAL_FILE - 1;
      writeSettingsId(paramContext, id);
      AppInfo.setDeviceId(id);
      return id;
    } 
    // The IMEI is read only below API 23. The random UUID makes every generated identifier
    // different, even on the same device, so the value survives only through the stores written
    // below.
    String imei = Build.VERSION.SDK_INT < 23 ? getImei(paramContext, id) : "";
    String androidId = getAndroidId(paramContext);
    String mac = getMacAddress(paramContext, "");
    String uuid = UUID.randomUUID().toString();
    id = md5Hex(imei + androidId + mac + uuid);
    // md5Hex returns an empty string when hashing fails, and the raw UUID is used instead.
    if (StringUtils.isEmpty(id))
      id = uuid; 
    AppInfo.setDeviceId(id);
    idSource = IdSourceType.GENERATED - 1;
    writeSettingsId(paramContext, id);
    writeIdToStorage(paramContext, id);
    return id;
  }
  
  /**
   * Stores an identifier obtained elsewhere in all three places. An empty value is ignored,
   * whereas checkIdChange writes empty values to clear the stores.
   */
  public static void saveRegistrationId(Context paramContext, String registrationId) {
    if (!StringUtils.isEmpty(registrationId)) {
      writeSettingsId(paramContext, registrationId);
      writeIdToStorage(paramContext, registrationId);
      AppInfo.setDeviceId(registrationId);
    } 
  }
  
  /**
   * Creates a partial wake lock tagged with Config.packageName plus strings[158]. The lock is made
   * non-reference-counted, so one release frees it however often it was acquired. The lock is
   * stored in WakeLockHolder, acquired if not already held, and the start time recorded for
   * releaseWakeLock. Each call replaces the holder's lock with a new one, and every exception is
   * caught.
   */
  public static void acquireWakeLock(Context paramContext) {
    try {
      PowerManager powerManager = (PowerManager)paramContext.getSystemService(strings[157]);
      PowerManager.WakeLock wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, Config.packageName + strings[158]);
      wakeLock.setReferenceCounted(false);
      WakeLockHolder.getInstance().setWakeLock(wakeLock);
      if (!WakeLockHolder.getInstance().getWakeLock().isHeld()) {
        WakeLockHolder.getInstance().getWakeLock().acquire();
        wakeLockStartTime = System.currentTimeMillis();
        JLog.verbose();
      } else {
        JLog.verbose();
      } 
    } catch (IllegalStateException illegalStateException) {
      illegalStateException.printStackTrace();
      JLog.debug();
    } catch (Exception exception) {
      exception.printStackTrace();
      JLog.debug();
    } 
  }
  
  /**
   * Unlike hasPermission, checks that the permission is defined on the device, not that it is
   * granted. A null context or an empty name throws IllegalArgumentException to the caller.
   */
  private static boolean isPermissionDeclared(Context paramContext, String permission) {
    if (paramContext == null || TextUtils.isEmpty(permission))
      throw new IllegalArgumentException(strings[28]); 
    PackageManager packageManager = paramContext.getPackageManager();
    try {
      packageManager.getPermissionInfo(permission, PackageManager.GET_META_DATA);
      return true;
    } catch (PackageManager.NameNotFoundException nameNotFoundException) {
      return false;
    } 
  }
  
  /**
   * Returns the package's launcher intent, or null when the package is not installed or has no
   * launcher activity.
   */
  private static Intent getLaunchIntent(Context paramContext, String packageName) {
    try {
      PackageManager packageManager = paramContext.getPackageManager();
      PackageInfo packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_GIDS);
      Intent intent = null;
      if (packageInfo != null)
        intent = packageManager.getLaunchIntentForPackage(packageName); 
      return intent;
    } catch (PackageManager.NameNotFoundException nameNotFoundException) {
      return null;
    } 
  }
  
  /**
   * Converts the apps returned by PackageInfoHelper into a JSON array of objects holding name,
   * package, version name and version code. A JSONException ends the loop and returns the entries
   * added so far.
   */
  public static JSONArray getPackageInfoArray(Context paramContext) {
    ArrayList<InstalledAppInfo> list = PackageInfoHelper.getInstalledApps(paramContext, true);
    JSONArray jSONArray = new JSONArray();
    try {
      for (InstalledAppInfo installedAppInfo : list) {
        JSONObject jSONObject = new JSONObject();
        jSONObject.put(strings[88], installedAppInfo.appName);
        jSONObject.put(strings[89], installedAppInfo.packageName);
        jSONObject.put(strings[90], installedAppInfo.versionName);
        jSONObject.put(strings[87], installedAppInfo.versionCode);
        jSONArray.put(jSONObject);
      } 
    } catch (JSONException jSONException) {} 
    return jSONArray;
  }
  
  /**
   * Writes the ID file only when storage is mounted and permission strings[4] is granted, plus
   * strings[2] on API 23 and later. Returns the written value, or null when the write is skipped
   * or fails.
   */
  private static String writeIdToStorage(Context paramContext, String id) {
    String str = null;
    if (isExternalStorageMounted() && hasPermission(paramContext, strings[4])) {
      if (Build.VERSION.SDK_INT < 23) {
        str = writeIdFile(id);
      } else if (hasPermission(paramContext, strings[4]) && hasPermission(paramContext, strings[2])) {
        str = writeIdFile(id);
      } 
    } 
    return str;
  }
  
  /**
   * Decides whether pushes may be shown now. Push disabled gives false and an empty schedule gives
   * true. Otherwise the schedule is split into a string of day digits and an hour range, and the
   * result is true when today's digit is listed and the current hour lies in the inclusive range.
   * Any parsing exception gives true.
   */
  public static boolean isWithinAllowedTime(Context paramContext) {
    boolean bool;
    try {
      bool = false;
      if (!AppInfo.isPushEnabled(paramContext)) {
        JLog.info(strings[20], strings[39]);
      } else {
        String str = AppInfo.getPushTime(paramContext);
        if (StringUtils.isEmpty(str)) {
          JLog.info();
          bool = true;
        } else {
          StringBuilder stringBuilder1 = new StringBuilder(strings[42]);
          stringBuilder1.append(str);
          JLog.info();
          String[] arrayOfString = str.split("");
          String days = arrayOfString[0];
          String hours = arrayOfString[1];
          char[] arrayOfChar = days.toCharArray();
          String[] hourRange = hours.split(strings[41]);
          Calendar calendar = Calendar.getInstance();
          int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
          int hour = calendar.get(Calendar.HOUR_OF_DAY);
          for (char c : arrayOfChar) {
            // Calendar numbers days from 1 for Sunday to 7 for Saturday, so digit 0 stands for
            // Sunday. Example: days "135" with hours 8 and 22 match on a Wednesday (day 4) through
            // digit 3, and 22:45 passes because the end hour is inclusive.
            if (dayOfWeek == Integer.valueOf(String.valueOf(c)).intValue() + 1) {
              int startHour = Integer.valueOf(hourRange[0]);
              int endHour = Integer.valueOf(hourRange[1]);
              if (hour >= startHour && hour <= endHour)
                return true; 
            } 
          } 
          // Reached only when no listed day had the current hour in range, so bool is still false.
          JLog.info(strings[20], new StringBuilder(strings[40]).append(str).toString());
        } 
      } 
    } catch (Exception exception) {
      bool = true;
    } 
    return bool;
  }
  
  /**
   * Reads the identifier from Settings.System under strings[72] when permission strings[73] is
   * granted. Without the permission, or when the read throws, the given default is returned
   * unchanged. A missing setting returns null, which replaces the default.
   */
  private static String readSettingsId(Context paramContext, String id) {
    if (hasPermission(paramContext, strings[73])) {
      try {
        ContentResolver contentResolver = paramContext.getContentResolver();
        id = Settings.System.getString(contentResolver, strings[72]);
      } catch (Exception exception) {
        JLog.error();
      } 
    } 
    return id;
  }
  
  /**
   * True when the current time falls inside the quiet period stored as JSON. All four fields must
   * be present and in range (hours 0–23, minutes 0–59), or the result is false; unparsable JSON
   * also gives false.
   */
  public static boolean isInQuietHours(Context paramContext) {
    boolean bool = false;
    String str = AppInfo.getSilenceTime(paramContext);
    if (!TextUtils.isEmpty(str)) {
      try {
        JSONObject jSONObject = new JSONObject(str);
        int startHour = jSONObject.optInt(strings[103], -1);
        int startMinute = jSONObject.optInt(strings[101], -1);
        int endHour = jSONObject.optInt(strings[99], -1);
        int endMinute = jSONObject.optInt(strings[104], -1);
        if (startHour >= 0 && startMinute >= 0 && endHour >= 0 && endMinute >= 0 && startMinute <= 59 && endMinute <= 59 && endHour <= 23 && startHour <= 23) {
          Calendar calendar = Calendar.getInstance();
          int hour = calendar.get(Calendar.HOUR_OF_DAY);
          int minute = calendar.get(Calendar.MINUTE);
          boolean inRange;
          // The window is same-day when the start hour is before the end hour, within one hour
          // when they are equal, and crosses midnight otherwise. Example: for 22:30 to 6:15, 23:10
          // is inside because the hour is past the start, and 6:20 is outside because minute 20 is
          // after end minute 15.
          if (startHour < endHour) {
            inRange = (hour > startHour && hour < endHour) || (hour == startHour && minute >= startMinute) || (hour == endHour && minute <= endMinute);
          } else if (startHour == endHour) {
            // Inside only when the minute lies between the start and end minute inclusive; for
            // 9:10 to 9:50, 9:30 is inside.
            inRange = hour == startHour && minute >= startMinute && minute <= endMinute;
          } else {
            inRange = startHour > endHour && ((hour > startHour && hour <= 23) || (hour >= 0 && hour < endHour) || (hour == startHour && minute >= startMinute) || (hour == endHour && minute <= endMinute));
          } 
          if (inRange) {
            JLog.info(strings[20], new StringBuilder(strings[102]).append(startHour).append("").append(startMinute).append(strings[100])
                .append(endHour).append("").append(endMinute).toString());
            bool = true;
          } 
        } 
      } catch (JSONException jSONException) {} 
    } 
    return bool;
  }
  
  /**
   * Writes the identifier to Settings.System under strings[72] when permission strings[73] is
   * granted. Returns the value on success, and null when the write is rejected, the permission is
   * missing or an exception occurs.
   */
  private static String writeSettingsId(Context paramContext, String id) {
    if (hasPermission(paramContext, strings[73]))
      try {
        ContentResolver contentResolver = paramContext.getContentResolver();
        boolean bool = Settings.System.putString(contentResolver, strings[72], id);
        if (!bool)
          id = null; 
        return id;
      } catch (Exception exception) {
        JLog.error();
      }  
    return null;
  }
  
  /**
   * Checks the manifest in a fixed order inside the labeled block. Each fatal gap logs, sets
   * componentsValid to false and leaves the block, so later checks are skipped. Non-fatal findings
   * only set Config.serviceInAppProcess and Config.daemonEnabled or log warnings. The app key is
   * resolved after the block in every case, and the result is true only with both a key and valid
   * components.
   */
  public static boolean checkComponents(Context paramContext) {
    JLog.debug(strings[20], strings[134]);
    boolean componentsValid;
    check: {
      if (!hasServiceOfClass(paramContext, PushService.class)) {
        JLog.error(strings[20], new StringBuilder(strings[137]).append(PushService.class.getCanonicalName()).toString());
        componentsValid = false;
        break check;
      } 
      // isServiceRunning reports whether the declared service's process name contains the package
      // name; the answer is stored in Config.serviceInAppProcess.
      if (isServiceRunning(paramContext, PushService.class.getCanonicalName())) {
        JLog.verbose();
        Config.serviceInAppProcess = true;
      } else {
        JLog.verbose();
        Config.serviceInAppProcess = false;
      } 
      if (!hasServiceForAction(paramContext, strings[145], false)) {
        JLog.error(strings[20], strings[138]);
        componentsValid = false;
        break check;
      } 
      if (!hasServiceForAction(paramContext, strings[156], false)) {
        JLog.error(strings[20], strings[143]);
        componentsValid = false;
        break check;
      } 
      // A missing daemon service or daemon action filter only disables the daemon through
      // Config.daemonEnabled, and the check continues.
      if (!hasServiceOfClass(paramContext, DaemonService.class)) {
        JLog.warn(strings[20], new StringBuilder(strings[137]).append(DaemonService.class.getCanonicalName()).toString());
        Config.daemonEnabled = false;
      } else if (!hasServiceForAction(paramContext, strings[98], true)) {
        JLog.warn(strings[20], strings[150]);
        Config.daemonEnabled = false;
      } else {
        Config.daemonEnabled = true;
      } 
      if (!hasServiceOfClass(paramContext, DownloadService.class)) {
        JLog.error(strings[20], new StringBuilder(strings[137]).append(DownloadService.class.getCanonicalName()).toString());
        componentsValid = false;
        break check;
      } 
      // When no PushReceiver is declared, one is registered at runtime and the block ends as
      // valid. Every later receiver, activity and permission check is then skipped.
      if (!hasBroadcastReceiver(paramContext, PushReceiver.class)) {
        JLog.error(strings[20], new StringBuilder(strings[148]).append(PushReceiver.class.getCanonicalName()).toString());
        registerPushReceiver(paramContext);
        componentsValid = true;
        break check;
      } 
      // A PushReceiver found for action strings[135] only produces a warning.
      if (hasReceiverNamed(paramContext, PushReceiver.class.getCanonicalName(), strings[135]))
        JLog.warn(strings[20], strings[144]); 
      if (!hasReceiverForAction(paramContext, strings[57], true)) {
        JLog.error(strings[20], strings[141]);
        componentsValid = false;
        break check;
      } 
      if (!hasBroadcastReceiver(paramContext, AlarmReceiver.class)) {
        JLog.error(strings[20], new StringBuilder(strings[148]).append(AlarmReceiver.class.getCanonicalName()).toString());
        componentsValid = false;
        break check;
      } 
      boolean hasPushActivity;
      // queryIntentActivities with an explicit class checks that PushActivity is declared in the
      // manifest.
      if (paramContext.getPackageManager().queryIntentActivities(new Intent(paramContext, PushActivity.class), 0).isEmpty()) {
        JLog.error(strings[20], strings[149]);
        hasPushActivity = false;
      } else {
        hasPushActivity = true;
      } 
      if (!hasPushActivity) {
        JLog.error(strings[20], new StringBuilder(strings[152]).append(PushActivity.class.getCanonicalName()).toString());
        componentsValid = false;
        break check;
      } 
      PackageManager packageManager = paramContext.getPackageManager();
      Intent intent = new Intent(strings[26]);
      intent.addCategory(paramContext.getPackageName());
      if (packageManager.queryIntentActivities(intent, 0).isEmpty()) {
        JLog.error(strings[20], strings[155]);
        componentsValid = false;
        break check;
      } 
      // The package's own permission, named by the package name plus strings[146], must be defined
      // on the device here and granted in the loop below.
      String packagePermission = paramContext.getPackageName() + strings[146];
      if (!isPermissionDeclared(paramContext, packagePermission)) {
        JLog.error(strings[20], new StringBuilder(strings[154]).append(packagePermission).toString());
        componentsValid = false;
        break check;
      } 
      // requiredPermissions is static, so each call appends another copy of this permission. The
      // loop checks every entry again and stops at the first missing permission.
      requiredPermissions.add(packagePermission);
      Iterator<String> iterator = requiredPermissions.iterator();
      while (iterator.hasNext()) {
        String permission = iterator.next();
        if (!hasPermission(paramContext.getApplicationContext(), permission)) {
          JLog.error(strings[20], new StringBuilder(strings[142]).append(permission).toString());
          componentsValid = false;
          break check;
        } 
      } 
      // Below API 23, a missing strings[4] or strings[73] permission is fatal; on newer versions
      // these two are not checked here.
      if (Build.VERSION.SDK_INT < 23) {
        if (!hasPermission(paramContext.getApplicationContext(), strings[4])) {
          JLog.error(strings[20], strings[136]);
          componentsValid = false;
          break check;
        } 
        if (!hasPermission(paramContext.getApplicationContext(), strings[73])) {
          JLog.error(strings[20], strings[140]);
          componentsValid = false;
          break check;
        } 
      } 
      // Missing optional and legacy permissions only log warnings and never fail the check.
      for (String permission : optionalPermissions) {
        if (!hasPermission(paramContext.getApplicationContext(), permission)) {
          new StringBuilder(strings[139]).append(permission);
          JLog.warn();
        } 
      } 
      for (String permission : legacyPermissions) {
        if (!hasPermission(paramContext.getApplicationContext(), permission)) {
          new StringBuilder(strings[139]).append(permission).append(strings[153]);
          JLog.warn();
        } 
      } 
      componentsValid = true;
    } 
    boolean hasAppKey;
    // The app key comes from AppInfo first. If that is empty, Config.appKey is copied into AppInfo
    // so later reads find it.
    if (!StringUtils.isEmpty(AppInfo.getAppKey())) {
      hasAppKey = true;
    } else if (!StringUtils.isEmpty(Config.appKey)) {
      AppInfo.setAppKey(Config.appKey);
      hasAppKey = true;
    } else {
      JLog.warn(strings[20], strings[147]);
      hasAppKey = false;
    } 
    // The instrumented-activity check only warns, and it is skipped when Config.skipActivityCheck
    // is set.
    if (!Config.skipActivityCheck && !hasInstrumentedActivity(paramContext))
      JLog.warn(strings[20], strings[151]); 
    return hasAppKey && componentsValid;
  }
  
  /**
   * Unregisters the runtime receiver only when one was created and the manifest does not declare
   * PushReceiver. Failures, such as the receiver never having been registered with this context,
   * are logged. The field keeps the instance, so a later registerPushReceiver reuses it.
   */
  public static void unregisterPushReceiver(Context paramContext) {
    if (pushReceiver != null && !isReceiverDeclared(paramContext, PushReceiver.class.getCanonicalName())) {
      try {
        paramContext.unregisterReceiver(pushReceiver);
      } catch (Exception exception) {
        exception.getMessage();
        JLog.error();
      } 
    } 
  }
  
  /**
   * Looks up the declared service and returns true when its process name contains the package
   * name. An undeclared service returns false. A null process name raises a NullPointerException,
   * which is logged and also gives false.
   */
  private static boolean isServiceRunning(Context paramContext, String className) {
    PackageManager packageManager = paramContext.getPackageManager();
    String packageName = paramContext.getPackageName();
    ComponentName componentName = new ComponentName(packageName, className);
    try {
      ServiceInfo serviceInfo = packageManager.getServiceInfo(componentName, PackageManager.GET_META_DATA);
      StringBuilder stringBuilder = new StringBuilder(strings[13]);
      stringBuilder.append(serviceInfo.processName);
      JLog.verbose();
      if (serviceInfo.processName.contains(paramContext.getPackageName() + ""))
        return true; 
    } catch (PackageManager.NameNotFoundException nameNotFoundException) {
    } catch (NullPointerException nullPointerException) {
      StringBuilder stringBuilder = new StringBuilder(strings[12]);
      stringBuilder.append(className);
      JLog.verbose();
    } 
    return false;
  }
  
  /**
   * Returns Config.appKey if set, else the manifest meta-data value under strings[127]. Either can
   * be null or empty, and the caller must handle that.
   */
  public static String getAppKey(Context paramContext) {
    String str = Config.appKey;
    if (StringUtils.isEmpty(str)) {
      PackageManager packageManager = paramContext.getPackageManager();
      try {
        ApplicationInfo applicationInfo = packageManager.getApplicationInfo(paramContext.getPackageName(), PackageManager.GET_META_DATA);
        if (applicationInfo != null && applicationInfo.metaData != null)
          str = applicationInfo.metaData.getString(strings[127]); 
      } catch (PackageManager.NameNotFoundException nameNotFoundException) {}
    } 
    return str;
  }
  
  /**
   * Classifies the active network: none gives strings[52] and Wi-Fi gives strings[6]. A mobile
   * network is grouped by its TelephonyManager subtype code, with 13 (LTE) giving strings[63].
   * Other subtypes, other network types and exceptions all return an empty string.
   */
  public static String getNetworkType(Context paramContext) {
    try {
      ConnectivityManager connectivityManager = (ConnectivityManager)paramContext.getSystemService(strings[45]);
      NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
      if (networkInfo == null)
        return strings[52]; 
      if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI)
        return strings[6]; 
      if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
        int i = networkInfo.getSubtype();
        // Subtypes 1, 2 and 4 map to strings[64]; 3, 5, 6, 8 and 12 map to strings[65].
        if (i == 4 || i == 1 || i == 2)
          return strings[64]; 
        if (i == 3 || i == 8 || i == 6 || i == 5 || i == 12)
          return strings[65]; 
        if (i == 13)
          return strings[63]; 
      } 
    } catch (Exception exception) {
      exception.printStackTrace();
    } 
    return "";
  }
  
  /**
   * Compares the current hardware identifiers with the saved ones. When they look changed, it
   * clears the identifier in AppInfo and overwrites the settings entry and the ID file with empty
   * strings, so getRegistrationId no longer finds the old value there. The whole check is skipped
   * when AppInfo.isIdCheckSkipped() is true.
   */
  public static void checkIdChange(Context paramContext) {
    if (!AppInfo.isIdCheckSkipped()) {
      String imei = getImei(paramContext, "");
      String savedImei = AppInfo.getSavedImei();
      String androidId = getAndroidId(paramContext);
      if (StringUtils.isEmpty(androidId))
        androidId = ""; 
      String mac = getMacAddress(paramContext, "");
      if (StringUtils.isEmpty(mac))
        mac = ""; 
      int savedType = classifyId(savedImei);
      int currentType = classifyId(imei);
      boolean changed;
      // When both IMEI values classify as 1 or 2, one of each type counts as unchanged. With the
      // same type, the IMEI is compared with the Android ID when it is unchanged, and otherwise
      // the Android ID with the MAC. If either classifies as 0, only the Android ID and MAC
      // decide. Example: saved type 1 and current type 2 give changed = false without any AppInfo
      // lookup.
      if (savedType != 0 && currentType != 0) {
        changed = (1 != savedType || 2 != currentType) && (2 != savedType || 1 != currentType)
            && (savedType != currentType || (imei.equals(savedImei) ? !AppInfo.matchesImeiAndAndroidId(imei, androidId) : !AppInfo.matchesAndroidIdAndMac(androidId, mac)));
      } else {
        changed = !AppInfo.matchesAndroidIdAndMac(androidId, mac);
      } 
      if (changed) {
        JLog.debug();
        AppInfo.clearDeviceId();
        writeSettingsId(paramContext, "");
        writeIdToStorage(paramContext, "");
      } 
    } 
  }
  
  /**
   * Lists exported, enabled services in other packages that answer action strings[98]. Returns
   * null when the query finds nothing at all, but an empty list when every match is filtered out,
   * so callers must handle both.
   */
  public static List<ComponentName> getExportedServices(Context paramContext) {
    JLog.debug();
    List<ComponentName> list = new ArrayList<ComponentName>();
    PackageManager packageManager = paramContext.getPackageManager();
    Intent intent = new Intent();
    intent.setAction(strings[98]);
    List<ResolveInfo> resolveInfos = packageManager.queryIntentServices(intent, 0);
    if (resolveInfos != null && resolveInfos.size() != 0) {
      for (int i = 0; i < resolveInfos.size(); i++) {
        ServiceInfo serviceInfo = resolveInfos.get(i).serviceInfo;
        String className = serviceInfo.name;
        String packageName = serviceInfo.packageName;
        // Services from the package named in Config.packageName are left out.
        if (serviceInfo.exported && serviceInfo.enabled && !Config.packageName.equals(packageName)) {
          new StringBuilder(strings[97]).append(packageName).append("").append(className).append("");
          JLog.debug();
          list.add(new ComponentName(packageName, className));
        } 
      } 
    } else {
      list = null;
    } 
    return list;
  }
  
  /**
   * Reads device properties through PropertyReader. Returns false only when strings[131] equals
   * strings[129], strings[130] is non-empty, and strings[133] starts with strings[128]. Any other
   * combination, including missing properties, returns true.
   */
  public static boolean checkDeviceRestriction(Context paramContext) {
    String str3 = PropertyReader.get(paramContext, strings[131]);
    StringBuilder stringBuilder1 = new StringBuilder(strings[132]);
    stringBuilder1.append(str3);
    JLog.debug();
    String str1 = PropertyReader.get(paramContext, strings[130]);
    if (!TextUtils.isEmpty(str3) && strings[129].equals(str3) && !TextUtils.isEmpty(str1)) {
      String str2 = PropertyReader.get(paramContext, strings[133]);
      if (!TextUtils.isEmpty(str2) && str2.startsWith(strings[128])) {
        JLog.warn();
        return false;
      } 
    } 
    return true;
  }
  
  /**
   * Returns the digest of the MAC address joined with Build.MODEL, or null when permission
   * strings[7] is missing, the MAC is null or empty, or an exception occurs. The permission gate
   * applies on every API level, although getMacAddress consults it only below 23.
   */
  private static String getMacBasedId(Context paramContext) {
    String str2 = null;
    if (hasPermission(paramContext, strings[7])) {
      try {
        String str1 = getMacAddress(paramContext, "");
        if (str1 != null && !str1.equals("")) {
          StringBuilder stringBuilder = new StringBuilder(strings[91]);
          stringBuilder.append(str1);
          JLog.info();
          str2 = md5Hex(str1 + Build.MODEL);
        } 
      } catch (Exception exception) {
        JLog.infoDetail();
      } 
    } 
    return str2;
  }
  
  /**
   * Tries the IMEI, then the Android ID, then the MAC-based digest, each accepted only if it
   * passes isValidId. The Android ID is also rejected when its lower-cased form equals
   * strings[93]. The last fallback, getIdFromPrefs, is not validated and becomes an empty string
   * when null. An exception anywhere jumps straight to getIdFromPrefs, and a null from there is
   * returned as is.
   */
  private static String resolveDeviceId(Context paramContext) {
    String str;
    try {
      str = getImei(paramContext, "");
      if (!isValidId(str)) {
        str = getAndroidId(paramContext);
        if (StringUtils.isEmpty(str) || !isValidId(str) || strings[93].equals(str.toLowerCase(Locale.getDefault()))) {
          str = getMacBasedId(paramContext);
          if (StringUtils.isEmpty(str) || !isValidId(str)) {
            str = getIdFromPrefs(paramContext);
            if (str == null)
              str = ""; 
          } 
        } 
      } 
    } catch (Exception exception) {
      JLog.infoDetail();
      str = getIdFromPrefs(paramContext);
    } 
    return str;
  }
  
  /**
   * Returns the identifier from shared preferences when present. Otherwise, without mounted
   * storage, a preferences UUID is created. With storage, the AppInfo stored UUID is used. If that
   * is missing, a preferences UUID is used on API 23+ without both storage permissions, and the
   * storage file in every other case.
   */
  private static String getIdFromPrefs(Context paramContext) {
    JLog.debug();
    SharedPreferences sharedPreferences = paramContext.getSharedPreferences(strings[3], Context.MODE_PRIVATE);
    String str1 = sharedPreferences.getString(strings[1], null);
    if (StringUtils.isEmpty(str1)) {
      if (!isExternalStorageMounted()) {
        str1 = getOrCreatePrefsId(paramContext);
      } else {
        str1 = AppInfo.getStoredUuid(paramContext);
        if (str1 == null) {
          if (Build.VERSION.SDK_INT >= 23 && (!hasPermission(paramContext, strings[4]) || !hasPermission(paramContext, strings[2]))) {
            str1 = getOrCreatePrefsId(paramContext);
          } else {
            str1 = getOrCreateIdFile(paramContext);
          } 
        } 
      } 
    } 
    return str1;
  }
  
  /**
   * Reads the first line of the file at the external directory plus strings[49] and caches it with
   * AppInfo.setStoredUuid. When the file is missing, empty or unreadable, it makes a new value
   * from a name-based UUID of the current time in milliseconds, encoded with StringUtils.encode.
   * The new value is cached and written to the file if possible, and it is returned even when the
   * write fails.
   */
  private static String getOrCreateIdFile(Context paramContext) {
    String str1 = getExternalStorageDir();
    if (str1 == null) {
      str1 = null;
    } else {
      str1 = str1 + strings[49];
    } 
    File file = null;
    if (!StringUtils.isEmpty(str1))
      file = new File(str1); 
    try {
      if (file != null && file.exists()) {
        ArrayList<String> list = FileUtils.readLines(new FileInputStream(file));
        if (list.size() > 0) {
          String str = list.get(0);
          AppInfo.setStoredUuid(paramContext, str);
          StringBuilder stringBuilder = new StringBuilder(strings[50]);
          stringBuilder.append(str);
          JLog.info();
          return str;
        } 
      } 
    } catch (Exception exception) {
      exception.printStackTrace();
    } 
    // nameUUIDFromBytes is deterministic, so two calls in the same millisecond produce the same
    // value.
    String str2 = StringUtils.encode(UUID.nameUUIDFromBytes(("" + System.currentTimeMillis()).getBytes()).toString());
    AppInfo.setStoredUuid(paramContext, str2);
    try {
      if (file == null) {
        JLog.error();
        return str2;
      } 
      // createNewFile returns false without throwing when the file already exists, for example an
      // empty one, and the write below then overwrites it.
      file.createNewFile();
    } catch (IOException iOException) {
      JLog.infoDetail();
      return str2;
    } 
    FileOutputStream fileOutputStream = null;
    try {
      fileOutputStream = new FileOutputStream(file);
      fileOutputStream.write(str2.getBytes());
      fileOutputStream.flush();
      JLog.info();
    } catch (IOException iOException) {
      JLog.infoDetail();
    } finally {
      if (fileOutputStream != null)
        try {
          fileOutputStream.close();
        } catch (IOException iOException) {} 
    } 
    return str2;
  }

  /**
   * Returns the UUID stored in private shared preferences under strings[1], creating and saving a
   * random one on first use. commit writes synchronously, so the next call sees the same value;
   * getIdFromPrefs reads this same key first.
   */
  private static String getOrCreatePrefsId(Context paramContext) {
    SharedPreferences sharedPreferences = paramContext.getSharedPreferences(strings[3], Context.MODE_PRIVATE);
    String str = sharedPreferences.getString(strings[1], null);
    if (str == null) {
      str = UUID.randomUUID().toString();
      SharedPreferences.Editor editor = sharedPreferences.edit();
      editor.putString(strings[1], str);
      editor.commit();
    } 
    return str;
  }
}
