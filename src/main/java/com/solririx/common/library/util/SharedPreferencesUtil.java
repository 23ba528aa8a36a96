/*
 * Wraps SharedPreferences reads and writes, and Java object serialization to app-private files.
 * Each get or put fetches the named preferences file in private mode on every call. The plain
 * variants use the user data file, while the InMap variants take the file name from the caller.
 * Writes use apply, so memory is updated at once and disk later. The object methods use
 * openFileOutput and openFileInput and share the class lock for saving and loading. They turn
 * failures into a printed stack trace, a null or an empty list instead of an exception.
 */
package com.solririx.common.library.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;

/**
 * 功能：share相关存储信息
 */
public class SharedPreferencesUtil {

    /**
     * Key names for callers to pass to the getters and putters; no method here reads any of them.
     */
    public static final String CHAT_BG = "chat_bg";
    public static final String CHAT_BG2 = "chat_bg2";
    public static final String CHAT_BG_LIST = "chat_bg_list";
    public static final String CHAT_SETTING_TOPPING = "chat_setting_topping2";
    public static final String CHAT_TIPS = "CHAT_TIPS6";
    public static final String CHAT_TIPS_POS = "chat_tips_pos1";
    /**
     * share xml name
     */
    protected final static String MAP_SHARE_SYSTEM_DATA = "MAP_SHARE_SYSTEM_DATA";
    /**
     * 隐私声明相关信息
     */
    protected final static String MAP_SHARE_SYSTEM_PRIVACY = "MAP_SHARE_SYSTEM_PRIVACY";
    /**
     * share xml name (用户个人相关信息)
     */
    protected final static String MAP_SHARE_USER_DATA = "MAP_SHARE_USER_DATA";
    public static final String JUDGE_NOTIFICATION = "judge_notification";
    public static final String LAUNCHER_VODEO_URL = "launcher_vodeo_url";
    public static final String PRIVACY_DIALOG = "privacy_dialog";
    public static final String RED_POLLING = "red_polling";
    public static final String RED_POLLING_CONFIG = "red_polling_config";
    public static final String RED_POLLING_UPDATE = "red_polling_update";
    public static final String REGION_CODE = "region_code";
    public static final String REGION_NAME = "region_name";
    public static final String SERVER_PATH = "SERVER_PATH_NEW";
    public static final String VISIT_MAXIMUM = "visit_maximum";

    /**
     * 获得字符串
     *
     * @param context
     * @param key
     * @param defaultStr
     * @return
     */
    public static String getStringByKey(Context context, String key, String defaultStr) {
        // Reads from the user data file, the same one the plain putters write and clearUserData
        // empties.
        return getStringByKeyInMap(context, MAP_SHARE_USER_DATA, key, defaultStr);
    }

    public static String getStringByKeyInMap(Context context, String mapName, String key, String defaultStr) {
        // An absent key yields defaultStr; a key stored with another type makes getString throw
        // ClassCastException.
        SharedPreferences pre = context.getSharedPreferences(mapName, Context.MODE_PRIVATE);
        return pre.getString(key, defaultStr);
    }

    /**
     * 获得int型参数
     *
     * @param context
     * @param key
     * @param defaultValue
     * @return
     */
    public static int getIntByKey(Context context, String key, int defaultValue) {
        return getIntByKeyInMap(context, MAP_SHARE_USER_DATA, key, defaultValue);
    }

    public static int getIntByKeyInMap(Context context, String mapName, String key, int defaultValue) {
        SharedPreferences pre = context.getSharedPreferences(mapName, Context.MODE_PRIVATE);
        return pre.getInt(key, defaultValue);
    }

    /**
     * 获取一个布尔型参数
     *
     * @param context
     * @param key
     * @param defaultValue
     * @return
     */
    public static boolean getBoolByKey(Context context, String key,
                                       boolean defaultValue) {
        return getBoolByKeyInMap(context, MAP_SHARE_USER_DATA, key, defaultValue);
    }

    public static boolean getBoolByKeyInMap(Context context, String mapName, String key, boolean defaultValue) {
        SharedPreferences pre = context.getSharedPreferences(mapName, Context.MODE_PRIVATE);
        return pre.getBoolean(key, defaultValue);
    }

    /**
     * 获取一个long型参数
     *
     * @param context
     * @param key
     * @param defaultValue
     * @return
     */
    public static long getLongByKey(Context context, String key, long defaultValue) {
        return getLongByKeyInMap(context, MAP_SHARE_USER_DATA, key, defaultValue);
    }

    public static long getLongByKeyInMap(Context context, String mapName, String key, long defaultValue) {
        SharedPreferences pre = context.getSharedPreferences(mapName, Context.MODE_PRIVATE);
        return pre.getLong(key, defaultValue);
    }

    /**
     * 保存字符串
     *
     * @param context
     * @param key
     * @param value
     */
    public static void putStringByKey(Context context, String key, String value) {
        // A null or empty key writes nothing; the other plain putters have no such check.
        if (TextUtils.isEmpty(key)) {
            return;
        }
        putStringByKeyInMap(context, MAP_SHARE_USER_DATA, key, value);
    }

    public static void putStringByKeyInMap(Context context, String mapName, String key, String value) {
        SharedPreferences pre = context.getSharedPreferences(mapName, Context.MODE_PRIVATE);
        // Passing a null value removes the key instead of storing null.
        pre.edit().putString(key, value).apply();
    }

    /**
     * 保存int数字
     *
     * @param context
     * @param key
     * @param value
     */
    public static void putIntByKey(Context context, String key, int value) {
        // Only the int putters skip a null context; the string, boolean and long putters call
        // getSharedPreferences on it directly.
        if (context != null) {
            putIntByKeyInMap(context, MAP_SHARE_USER_DATA, key, value);
        }
    }

    public static void putIntByKeyInMap(Context context, String mapName, String key, int value) {
        if (context != null) {
            SharedPreferences pre = context.getSharedPreferences(mapName, Context.MODE_PRIVATE);
            pre.edit().putInt(key, value).apply();
        }
    }

    /**
     * 保存布尔值
     *
     * @param context
     * @param key
     * @param value
     */
    public static void putBoolByKey(Context context, String key, boolean value) {
        putBoolByKeyInMap(context, MAP_SHARE_USER_DATA, key, value);
    }

    public static void putBoolByKeyInMap(Context context, String mapName, String key, boolean value) {
        SharedPreferences pre = context.getSharedPreferences(mapName, Context.MODE_PRIVATE);
        pre.edit().putBoolean(key, value).apply();
    }

    /**
     * 保存长字段
     *
     * @param context
     * @param key
     * @param value
     */
    public static void putLongByKey(Context context, String key, long value) {
        putLongByKeyInMap(context, MAP_SHARE_USER_DATA, key, value);
    }

    public static void putLongByKeyInMap(Context context, String mapName, String key, long value) {
        SharedPreferences pre = context.getSharedPreferences(mapName, Context.MODE_PRIVATE);
        pre.edit().putLong(key, value).apply();
    }



    /**
     * 保存对象序列化操作 ，存文件
     *
     * @param context
     * @param fileName
     * @param object
     */
    synchronized public static void saveObject(Context context, String fileName, Object object) {
        ObjectOutputStream objectOutputStream = null;
        try {
            // MODE_PRIVATE replaces any earlier file of that name, so once this stream opens, a
            // failed write has already lost the old contents.
            objectOutputStream = new ObjectOutputStream(context.openFileOutput(fileName, Context.MODE_PRIVATE));
            // The object and everything it references must be Serializable, or writeObject throws
            // NotSerializableException, an IOException caught below.
            objectOutputStream.writeObject(object);
            objectOutputStream.close();

        } catch (FileNotFoundException e) {
            // Failures are only printed and the caller is not told the save did not happen;
            // exceptions other than IOException are dropped without any output.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {

        } finally {
            // This close covers the paths that threw before the close inside the try block.
            try {
                if (objectOutputStream != null) {
                    objectOutputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 序列化读取
     *
     * @param context
     * @param fileName
     * @return
     */
    synchronized public static Object loadObject(Context context, String fileName) {
        // Stays null when the file is missing or unreadable, or holds data whose classes cannot be
        // loaded, since the catch swallows every exception.
        Object localObject = null;
        FileInputStream fileInputStream = null;
        ObjectInputStream inputStream = null;
        try {
            fileInputStream = context.openFileInput(fileName);
            inputStream = new ObjectInputStream(fileInputStream);
            localObject = inputStream.readObject();
        } catch (Exception localFileNotFoundException) {
        } finally {
            try {
                if (inputStream != null) {
                    // Closing inputStream also closes fileInputStream; the second close covers the
                    // case where the ObjectInputStream constructor failed.
                    inputStream.close();
                }
                if (fileInputStream != null) {
                    fileInputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Callers must cast the result; null means no object was read.
        return localObject;
    }

    /**
     * 保存对象序列化操作 ，存文件
     *
     * @param context
     * @param fileName
     * @param lis
     */
    synchronized public static <T> void saveObjects(Context context, String fileName,
                                                    ArrayList<T> lis) {
        ObjectOutputStream objectOutputStream = null;
        // A null context returns early without touching any file, unlike saveObject.
        if (context == null) {
            return;
        }
        try {
            objectOutputStream = new ObjectOutputStream(context.openFileOutput(fileName, Context.MODE_PRIVATE));
            // The whole list is written as one object, so loadObjects reads it back from the same
            // file name; every element must be Serializable.
            objectOutputStream.writeObject(lis);
            objectOutputStream.close();

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (objectOutputStream != null) {
                    objectOutputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static void removeObject(Context context, String path) {
        // getFilesDir is the directory openFileOutput writes into, so this removes files made by
        // saveObject or saveObjects. A missing file is ignored, and the result of delete is not
        // checked.
        File file = new File(context.getFilesDir(), path);
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * 序列化读取
     *
     * @param context
     * @param fileName
     * @return
     */
    synchronized public static <T> ArrayList<T> loadObjects(Context context,
                                                            String fileName) {
        // Starts as an empty list so that any failure returns an empty list instead of null,
        // unlike loadObject.
        ArrayList<T> localObject = new ArrayList<>();

        FileInputStream fileInputStream = null;
        ObjectInputStream inputStream = null;

        try {
            try {
                fileInputStream = context.openFileInput(fileName);
                if (null != fileInputStream) {
                    inputStream = new ObjectInputStream(fileInputStream);
                    // The cast checks only that the object is an ArrayList. Any other type throws
                    // ClassCastException, which the catch turns into an empty result, and element
                    // types are never checked here.
                    localObject = (ArrayList<T>) inputStream.readObject();
                }
            } catch (Exception localFileNotFoundException) {
            }
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (fileInputStream != null) {
                    fileInputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return localObject;
    }




    /**
     * 清空用户数据信息
     */
    public static void clearUserData(Context context) {
        SharedPreferences sp = context.getSharedPreferences(MAP_SHARE_USER_DATA, Context.MODE_PRIVATE);
        // Only the user data file is cleared; files named by callers through the InMap methods
        // keep their keys.
        sp.edit().clear().apply();
    }
}
