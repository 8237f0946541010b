/*
 * Static helpers for reading and writing small text and byte files and for removing file trees,
 * backed by a string table that the static initializer fills when the class loads. readLines and
 * writeTextFile both pass strings[3] as the charset name, so the table must be filled before they
 * run, and class initialization ensures this. Read and text-write failures are caught and reported
 * through JLog, while writeBytesFile lets IOException reach the caller.
 */
package cn.jpush.android.stats;

import android.content.Context;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

public final class FileUtils {
    /**
     * Four entries filled in slot order 0 to 3: index 0 is the IllegalArgumentException message, 1
     * and 2 are pieces of text in writeTextFile, and 3 is the charset name for both byte
     * conversions.
     */
    private static final String[] strings;

    /**
     * Returns trimmed, non-blank lines in their original order, so input "  a \n\n b" yields ["a",
     * "b"]. On any exception, including an unknown charset name, the lines read so far are
     * returned instead of an error.
     */
    public static ArrayList<String> readLines(InputStream inputStream) {
        ArrayList<String> lines = new ArrayList<>();

        try {
            InputStreamReader reader = new InputStreamReader(inputStream, strings[3]);
            BufferedReader br = new BufferedReader(reader, 2048);

            String s;
            while((s = br.readLine()) != null) {
                s = s.trim();
                if(!"".equals(s)) {
                    lines.add(s);
                }
            }

            // Closing the InputStreamReader also closes inputStream, so the caller cannot read
            // from it afterwards.
            reader.close();
            br.close();
        } catch (Exception e) {
            e.getMessage();
            JLog.traceError();
        }

        return lines;
    }

    /**
     * Depth-first: each child is handled by the recursive call before its parent, and the path
     * itself is deleted last. A missing path does nothing, and delete results are ignored.
     */
    public static void deleteRecursively(String filePath) {
        File f = new File(filePath);
        if(f.exists()) {
            if(f.isDirectory()) {
                for(File aChild : f.listFiles()) {
                    deleteRecursively(aChild.getAbsolutePath());
                    // The recursive call has already deleted aChild in its own final step, so this
                    // delete usually finds the path gone and returns false.
                    aChild.delete();
                }
            }

            f.delete();
        }
    }

    /**
     * Replaces the file's contents with content encoded in the charset named by strings[3],
     * creating the file first if needed. A null context throws before anything else. An empty path
     * or empty content returns false without touching the disk, and any IOException during create,
     * write or close is reported to JLog and returns false.
     */
    public static boolean writeTextFile(String filePath, String content, Context context) {
        if(context == null) {
            throw new IllegalArgumentException(strings[0]);
        } else {
            (new StringBuilder(strings[1])).append(filePath).append(strings[2]).append(content);
            JLog.traceStart();
            if(!TextUtils.isEmpty(filePath) && !TextUtils.isEmpty(content)) {
                File f = new File(filePath);

                try {
                    // Parent directories are not created, so a missing parent makes createNewFile
                    // throw and the method return false.
                    if(!f.exists()) {
                        f.createNewFile();
                    }
                } catch (IOException e) {
                    JLog.traceUpload();
                    return false;
                }

                FileOutputStream fos = null;

                try {
                    try {
                        // FileOutputStream opens without append, which truncates any existing
                        // content.
                        fos = new FileOutputStream(f);
                        fos.write(content.getBytes(strings[3]));
                        fos.flush();
                    } finally {
                        if(fos != null) {
                            fos.close();
                        }
                    }
                    return true;
                } catch (IOException e) {
                    JLog.traceUpload();
                    return false;
                }
            } else {
                return false;
            }
        }
    }

    /**
     * Uses the same overwrite rules as writeTextFile but writes raw bytes and passes IOException
     * to the caller. An empty path or a zero-length array returns false. With a non-empty path, a
     * null array throws NullPointerException at the length check.
     */
    public static boolean writeBytesFile(String filePath, byte[] data) throws IOException {
        if(!TextUtils.isEmpty(filePath) && data.length > 0) {
            File f = new File(filePath);
            if(!f.exists()) {
                f.createNewFile();
            }

            FileOutputStream fos = null;

            try {
                fos = new FileOutputStream(f);
                fos.write(data);
                fos.flush();
                // The result is settled here, but the finally block still runs. If close throws,
                // that IOException replaces the true result.
                return true;
            } finally {
                if(fos != null) {
                    fos.close();
                }

            }
        } else {
            return false;
        }
    }

    /**
     * An empty name returns an empty string without any search. Otherwise a substring is returned
     * only when the found index is past the start and is not the last position. Every other case
     * also returns an empty string.
     */
    public static String getExtension(String filename) {
        if(!StringUtils.isEmpty(filename)) {
            int dot = filename.lastIndexOf("");
            int index = filename.length();
            if(dot > 0 && dot + 1 != index) {
                return filename.substring(dot, filename.length());
            }
        }

        return "";
    }

    /**
     * Empty input returns an empty string before any index is computed.
     */
    public static String getFileName(String filename) {
        return StringUtils.isEmpty(filename)?"":filename.substring(filename.lastIndexOf("") + 1, filename.length());
    }

    // Decodes the string table when the class loads.
    static {
        // decoded and target are the same array. Each pass through outer decodes the current
        // encoded text into one slot, and state chooses the next slot or ends the loop.
        String[] decoded = new String[4];
        String encoded = "";
        int state = -1;
        String[] target = decoded;
        int slot = 0;
        outer:
        while(true) {
            char[] chars = encoded.toCharArray();
            int length = chars.length;
            int pos;
            boolean ready;
            // A string of one character or none starts with the XOR step. Longer strings start
            // with the end check, and the ready flag then alternates between the two.
            if(length <= 1) {
                pos = 0;
                ready = false;
            } else {
                pos = 0;
                ready = true;
            }

            while(true) {
                if(!ready) {
                    int keyPos = pos;
                    char[] work = chars;
                    while(true) {
                        char c = work[pos];
                        int key;
                        // Each character is XORed with a key chosen by its index modulo 5, so the
                        // keys repeat every five characters.
                        switch(keyPos % 5) {
                            case 0:
                                key = 95;
                                break;
                            case 1:
                                key = 74;
                                break;
                            case 2:
                                key = 14;
                                break;
                            case 3:
                                key = 124;
                                break;
                            default:
                                key = 100;
                                break;
                        }
                        work[pos] = (char)(key ^ c);
                        // The position advances by one, and the break returns after a single
                        // character so the end check runs between characters.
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

                // Once pos reaches the length, the whole buffer has been converted. It is then
                // interned and stored in the current slot.
                if(length <= pos) {
                    String value = new String(chars).intern();
                    // State -1 fills slot 0, then states 0, 1 and 2 fill slots 1, 2 and 3. Only
                    // state 2 assigns the array to strings and leaves the loop.
                    switch(state) {
                        case 0:
                            decoded[slot] = value;
                            encoded = "";
                            slot = 2;
                            decoded = target;
                            state = 1;
                            continue outer;
                        case 1:
                            decoded[slot] = value;
                            slot = 3;
                            decoded = target;
                            encoded = "";
                            state = 2;
                            continue outer;
                        case 2:
                            decoded[slot] = value;
                            strings = target;
                            break outer;
                        default:
                            decoded[slot] = value;
                            encoded = "";
                            slot = 1;
                            decoded = target;
                            state = 0;
                            continue outer;
                    }
                }
                ready = false;
            }
        }
    }
}
