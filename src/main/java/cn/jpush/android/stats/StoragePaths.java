/*
 * Builds the folder layout under external storage or, when it is not mounted, under the app's
 * internal files directory. getOrCreateDirName chooses a folder name once and stores it in the
 * default shared preferences. The public getters join that name with the storage root and suffixes
 * from sub, and call createStorageDirs when the expected folder is missing. sub and baseDir are
 * set by the static initializer before any method runs, and most methods catch exceptions and
 * return an empty string or an unchecked path.
 */
package cn.jpush.android.stats;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.UUID;
import java.util.regex.Pattern;

public final class StoragePaths {
    /**
     * Seven entries filled in slot order 0 to 6. Indexes 0 and 1 are suffixes of the two external
     * subfolders, 2 is the prefix under the storage root, 3 and 5 begin log text, 4 is the
     * preference key for the folder name, and 6 is the pattern used by deleteMatchingFiles.
     */
    private static final String[] sub;
    /**
     * Separator, decoded name, separator. It is appended to getFilesDir() for the internal tree.
     */
    public static final String baseDir;

    /**
     * Adds File.separator unless the last separator is at index 0, and returns an empty string for
     * empty input. "/sdcard" therefore comes back unchanged, while "/storage/emulated/0" gains a
     * trailing separator.
     */
    private static String withSeparator(String path) {
        return TextUtils.isEmpty(path)?"":(path.lastIndexOf(File.separator) != 0?path + File.separator:path);
    }

    // Reads the stored folder name; when none is stored, picks the middle existing folder or a random five-character one and saves it.
    private static String getOrCreateDirName(Context context) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        // An empty value means no name has been chosen yet. After one is saved, later calls return
        // it without touching storage.
        String DIR_NAME = pref.getString(sub[4], "");
        if(TextUtils.isEmpty(DIR_NAME)) {
            String storageBase = Environment.getExternalStorageDirectory().getAbsolutePath();
            File preDir = new File(storageBase + sub[2]);
            String newName = null;

            try {
                if(preDir.exists()) {
                    ArrayList list = new ArrayList();
                    File[] children = preDir.listFiles();
                    // listFiles returns null on an I/O error, which is treated here as no
                    // children.
                    int count = children == null ? 0 : children.length;

                    for(int i = 0; i < count; ++i) {
                        File child = children[i];
                        if(child.isDirectory()) {
                            list.add(child.getName());
                            (new StringBuilder(sub[5])).append(child.getName());
                            JLog.traceStart();
                        }
                    }
                    int size = list.size();
                    if(size > 0) {
                        // The pick depends on listFiles order, which is unsorted. With five
                        // subfolders, the entry at index 2 (5 / 2) is used.
                        String middleName = (String)list.get(size / 2);
                        newName = sub[2] + middleName;
                    } else {
                        // A new name is the prefix plus the first five characters of a random
                        // UUID, which are all hex digits.
                        newName = sub[2] + UUID.randomUUID().toString().substring(0, 5);
                    }
                } else {
                    preDir.mkdirs();
                    newName = sub[2] + UUID.randomUUID().toString().substring(0, 5);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            (new StringBuilder(sub[3])).append(newName);
            JLog.traceRecordOk();
            // commit writes synchronously, so the name is saved before the method returns.
            pref.edit().putString(sub[4], newName).commit();
            if(newName != null) {
                DIR_NAME = newName;
            }
        }

        return DIR_NAME;
    }

    /**
     * Under the storage root, creates the chosen folder, its two suffixed subfolders and one named
     * after the package, each only if it is not already a directory. With storage unmounted it
     * only logs, and any exception is printed and swallowed.
     */
    private static void createStorageDirs(Context context) {
        try {
            if(PushUtils.isExternalStorageMounted()) {
                String DIR_NAME = getOrCreateDirName(context);
                String storageBase = Environment.getExternalStorageDirectory().getAbsolutePath();
                File preDir = new File(storageBase + DIR_NAME);
                if(!preDir.isDirectory()) {
                    preDir.mkdirs();
                }

                File subDir;
                if(!(subDir = new File(storageBase + DIR_NAME + sub[0])).isDirectory()) {
                    subDir.mkdirs();
                }

                if(!(subDir = new File(storageBase + DIR_NAME + sub[1])).isDirectory()) {
                    subDir.mkdirs();
                }

                if(!(subDir = new File(storageBase + DIR_NAME + File.separator + context.getPackageName())).isDirectory()) {
                    subDir.mkdirs();
                }
            } else {
                JLog.traceError();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns root, name and sub[0] with a trailing separator, or an empty string when storage is
     * not mounted. The folders are created only when the expected one is missing, and the path is
     * returned even if creation failed.
     */
    public static String getExternalDir(Context context) {
        String result;
        if(PushUtils.isExternalStorageMounted()) {
            String storagePath = Environment.getExternalStorageDirectory().getAbsolutePath();
            String dirName = getOrCreateDirName(context);
            String expectPath = withSeparator(storagePath) + dirName + sub[0];
            File expectDir = new File(expectPath);
            if(!expectDir.isDirectory()) {
                createStorageDirs(context);
            }

            result = expectPath + File.separator;
        } else {
            result = "";
        }

        return result;
    }

    /**
     * Works like getExternalDir but uses the sub[1] suffix and adds no trailing separator.
     */
    public static String getExternalCacheDir(Context context) {
        String result;
        if(PushUtils.isExternalStorageMounted()) {
            String storagePath = Environment.getExternalStorageDirectory().getAbsolutePath();
            String dirName = getOrCreateDirName(context);
            String expectPath = withSeparator(storagePath) + dirName + sub[1];
            File expectDir = new File(expectPath);
            if(!expectDir.isDirectory()) {
                createStorageDirs(context);
            }

            result = expectPath + "";
        } else {
            result = "";
        }

        return result;
    }

    /**
     * folderName is appended directly to the files directory path with nothing between them, so it
     * must carry its own leading separator. mkdir makes only one level, and a failure is ignored
     * because the path is returned anyway.
     */
    public static String getFilesSubDir(Context context, String folderName) {
        String expectPath = context.getFilesDir() + "" + folderName;

        try {
            File dir = new File(expectPath);
            if(!dir.exists()) {
                dir.mkdir();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return expectPath + "";
    }

    /**
     * Returns the result of deleting the top path, and false when the path does not exist or an
     * exception occurs. Child deletions are not checked, so a directory that still holds entries
     * gives false, and a null listing throws inside the try and also ends as false.
     */
    private static boolean deleteRecursively(File file) {
        boolean bool = false;

        try {
            if(!file.exists()) {
                return false;
            }

            if(file.isFile()) {
                bool = file.delete();
            } else {
                String[] names = file.list();
                int count = names.length;

                for(int j = 0; j < count; ++j) {
                    File child = new File(file, names[j]);
                    if(child.isDirectory()) {
                        deleteRecursively(child);
                    } else {
                        child.delete();
                    }
                }

                bool = file.delete();
            }
        } catch (Exception e) {
            JLog.traceError();
        }

        return bool;
    }

    /**
     * With storage mounted, returns root, sub[2], package name and folderName with a trailing
     * separator, creating the folder if it is missing. Otherwise it prunes the internal baseDir
     * tree and returns the path from createFilesSubDir, which has no trailing separator. Any
     * exception gives an empty string.
     */
    public static String getCacheSubDir(Context context, String folderName) {
        String ret = "";

        try {
            File f;
            if(PushUtils.isExternalStorageMounted()) {
                String storagePath = Environment.getExternalStorageDirectory().getAbsolutePath();
                ret = storagePath + sub[2] + context.getPackageName() + File.separator + folderName + File.separator;
                if(!(f = new File(ret)).exists()) {
                    f.mkdirs();
                }
            } else {
                String internalPath = context.getFilesDir() + baseDir;
                f = new File(internalPath);
                if(f.exists() && f.isDirectory()) {
                    File[] children = f.listFiles();
                    // Keeps at most ten entries by dropping the one sorted last.
                    if(children != null && children.length > 10) {
                        // FileTimeComparator decides which entry sorts last. Only one entry is
                        // removed per call, so a tree with 13 entries drops to 12, not 10.
                        Arrays.sort(children, new FileTimeComparator());
                        deleteRecursively(children[children.length - 1]);
                    }
                }

                ret = createFilesSubDir(context, folderName);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ret = "";
        }

        return ret;
    }

    /**
     * Unlike getFilesSubDir, this puts baseDir between the files directory and folderName and uses
     * mkdirs, so missing parents are created too.
     */
    private static String createFilesSubDir(Context context, String folderName) {
        String expectPath = context.getFilesDir() + baseDir + folderName;

        try {
            File dir = new File(expectPath);
            if(!dir.exists()) {
                dir.mkdirs();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return expectPath + "";
    }

    /**
     * Removes each top-level entry in the files directory whose full name matches the pattern in
     * sub[6], since matches() requires the whole name to match. Directories are removed with their
     * contents.
     */
    public static void deleteMatchingFiles(Context context) {
        try {
            File[] files = context.getFilesDir().listFiles();
            // A null listing throws here and is caught, so nothing is deleted.
            int count = files.length;

            for(int i = 0; i < count; ++i) {
                File f = files[i];
                String fileName = f.getName();
                boolean matched = !TextUtils.isEmpty(fileName) && Pattern.compile(sub[6]).matcher(fileName).matches();
                if(matched) {
                    FileUtils.deleteRecursively(f.getAbsolutePath());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // Decodes the string table and builds the base folder path when the class loads.
    static {
        // Each outer pass decodes encoded into one slot. State -1 fills slot 0, and states 0
        // through 5 fill slots 1 through 6.
        String[] decoded = new String[7];
        int slot = 0;
        String encoded = "";
        int state = -1;
        outer:
        while(true) {
            char[] chars = encoded.toCharArray();
            int length = chars.length;
            int pos = 0;
            boolean ready;
            if(length <= 1) {
                ready = false;
            } else {
                ready = true;
            }

            while(true) {
                if(!ready) {
                    int keyPos = pos;
                    char[] work = chars;
                    while(true) {
                        char c = work[pos];
                        int key;
                        // The five keys here differ from those in FileUtils, but they are chosen
                        // by index modulo 5 in the same way.
                        switch(keyPos % 5) {
                            case 0:
                                key = 46;
                                break;
                            case 1:
                                key = 15;
                                break;
                            case 2:
                                key = 12;
                                break;
                            case 3:
                                key = 97;
                                break;
                            default:
                                key = 109;
                                break;
                        }
                        work[pos] = (char)(key ^ c);
                        pos = keyPos + 1;
                        if(length != 0) {
                            break;
                        }
                        work = chars;
                        keyPos = pos;
                        pos = length;
                    }
                    ready = true;
                    continue;
                }

                if(length <= pos) {
                    String value = new String(chars).intern();
                    switch(state) {
                        case 0:
                            decoded[slot] = value;
                            slot = 2;
                            encoded = "";
                            state = 1;
                            continue outer;
                        case 1:
                            decoded[slot] = value;
                            slot = 3;
                            encoded = "";
                            state = 2;
                            continue outer;
                        case 2:
                            decoded[slot] = value;
                            slot = 4;
                            encoded = "";
                            state = 3;
                            continue outer;
                        case 3:
                            decoded[slot] = value;
                            slot = 5;
                            encoded = "";
                            state = 4;
                            continue outer;
                        case 4:
                            decoded[slot] = value;
                            slot = 6;
                            encoded = "";
                            state = 5;
                            continue outer;
                        case 5:
                            {
                                decoded[slot] = value;
                                // sub is assigned only after slot 6 is filled. A second string is
                                // then decoded with the same keys to form the middle of baseDir.
                                sub = decoded;
                                StringBuilder builder = new StringBuilder().append(File.separator);
                                char[] tailChars = "".toCharArray();
                                int tailLength = tailChars.length;
                                int tailPos = 0;
                                boolean tailReady;
                                if(tailLength <= 1) {
                                    tailReady = false;
                                } else {
                                    tailReady = true;
                                }
                                while(true) {
                                    if(!tailReady) {
                                        int tailKeyPos = tailPos;
                                        char[] tailWork = tailChars;
                                        while(true) {
                                            char c = tailWork[tailPos];
                                            int key;
                                            switch(tailKeyPos % 5) {
                                                case 0:
                                                    key = 46;
                                                    break;
                                                case 1:
                                                    key = 15;
                                                    break;
                                                case 2:
                                                    key = 12;
                                                    break;
                                                case 3:
                                                    key = 97;
                                                    break;
                                                default:
                                                    key = 109;
                                                    break;
                                            }
                                            tailWork[tailPos] = (char)(key ^ c);
                                            tailPos = tailKeyPos + 1;
                                            if(tailLength != 0) {
                                                break;
                                            }
                                            tailWork = tailChars;
                                            tailKeyPos = tailPos;
                                            tailPos = tailLength;
                                        }
                                        tailReady = true;
                                        continue;
                                    }
                                    if(tailLength <= tailPos) {
                                        // baseDir becomes separator, decoded name, separator, so
                                        // createFilesSubDir can append folderName directly.
                                        baseDir = builder.append(new String(tailChars).intern()).append(File.separator).toString();
                                        break outer;
                                    }
                                    tailReady = false;
                                }
                            }
                        default:
                            decoded[slot] = value;
                            slot = 1;
                            encoded = "";
                            state = 0;
                            continue outer;
                    }
                }
                ready = false;
            }
        }
    }
}
