/*
 * Reads and writes small text files and converts text to and from base64. saveAPPFile writes into
 * the app's private files directory through MyApp's context. Of the read helpers, two join lines
 * with no separator and one ends each line with a newline. I/O errors are caught and printed or
 * logged rather than thrown, so callers get a path, empty or partial text, or null.
 */
package com.privania.yonglivehelper.Util;

import android.util.Base64;

import com.privania.yonglivehelper.App.MyApp;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class FileUtils {
    /**
     * Application id and secret are kept as string constants for other code to read.
     */
    public static final String wxAppID = "YOUR_WX_APP_ID";
    public static final String wxAppSecret = "YOUR_WX_APP_SECRET";

    /**
     * Resolves fileName under the app's files directory and creates any missing parent folders and
     * the file. It then overwrites the file with data's bytes in the platform default charset and
     * returns the absolute path.
     */
    public static String saveAPPFile(String fileName, String data) {
        File file = null;
        try {
            file = new File(MyApp.getContext().getFilesDir(), fileName);
            if (!file.exists()) {
                new File(file.getParent()).mkdirs();
                file.createNewFile();
            }
            // Without append mode the stream truncates, so earlier content is replaced; the
            // finally block closes it even when the write fails.
            FileOutputStream fos = new FileOutputStream(file);
            try {
                fos.write(data.getBytes());
            } finally {
                fos.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable th) {
        }
        return file.getAbsolutePath();
    }

    /**
     * Returns null for a missing file. Otherwise it returns the lines joined with no separator, so
     * "a\nb" reads back as "ab"; after a read error it returns whatever was read up to that point.
     */
    public static String getFileString(File file) {
        String result = "";
        if (file.exists()) {
            InputStream fis = null;
            BufferedReader reader = null;
            try {
                fis = new FileInputStream(file);
                reader = new BufferedReader(new InputStreamReader(fis));
                // readLine strips line terminators and returns null at the end of the stream,
                // which ends the loop.
                while (true) {
                    String line = reader.readLine();
                    if (line == null) {
                        break;
                    }
                    result = result + line;
                }
            } catch (Exception e) {
                e.printStackTrace();
            } catch (Throwable th) {
            }
            // Closes the reader first, then the stream under it.
            try {
                reader.close();
                fis.close();
            } catch (Exception e) {
                e.printStackTrace();
            } catch (Throwable th) {
            }
            return result;
        }
        return null;
    }

    /**
     * The result is one line with no inserted newlines. The text is encoded with the platform
     * default charset.
     */
    public static String encode(String text) {
        return Base64.encodeToString(text.getBytes(), Base64.NO_WRAP);
    }

    /**
     * Decodes with the DEFAULT flags and turns the bytes into text with the platform default
     * charset. Returns "" when the text is not valid base64.
     */
    public static String decodeString(String string) {
        try {
            return new String(Base64.decode(string, Base64.DEFAULT));
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Unlike the other readers, this keeps a newline after every line, the last included, so
     * "a\nb" becomes "a\nb\n". A directory or a missing file is logged and gives empty text.
     */
    public static String ReadTxtFile(String strFilePath) {
        InputStreamReader inputStreamReader;
        String content = "";
        File file = new File(strFilePath);
        if (file.isDirectory()) {
            LogUtil.d("TestFile", "The File doesn't not exist.");
        } else {
            // try-with-resources closes the stream when the block exits, the early return
            // included.
            try (InputStream instream = new FileInputStream(file)) {
                if (instream != null) {
                    inputStreamReader = new InputStreamReader(instream);
                    BufferedReader buffreader = new BufferedReader(inputStreamReader);
                    while (true) {
                        String line = buffreader.readLine();
                        if (line != null) {
                            content = (content + line) + "\n";
                        } else {
                            instream.close();
                            return content;
                        }
                    }
                }
            } catch (FileNotFoundException e) {
                LogUtil.d("TestFile", "The File doesn't not exist.");
            } catch (IOException e) {
                LogUtil.d("TestFile", e.getMessage());
            }
        }
        return content;
    }

    /**
     * Gives the same result as getFileString: null for a missing file, otherwise the lines with
     * their terminators removed and no separator between them.
     */
    public static String readFileToString(File file) {
        String result = "";
        if (file.exists()) {
            InputStream fis = null;
            BufferedReader reader = null;
            try {
                fis = new FileInputStream(file);
                reader = new BufferedReader(new InputStreamReader(fis));
                while (true) {
                    String line = reader.readLine();
                    if (line == null) {
                        break;
                    }
                    result = result + line;
                }
            } catch (Exception e) {
                e.printStackTrace();
            } catch (Throwable th) {
            }
            try {
                reader.close();
                fis.close();
            } catch (Exception e) {
                e.printStackTrace();
            } catch (Throwable th) {
            }
            return result;
        }
        return null;
    }
}
