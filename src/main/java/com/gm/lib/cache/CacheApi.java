/*
 * Two-level cache of parsed models keyed by string: a HashMap in memory in front of one file per
 * key in the app cache directory. Reads check memory first, then parse the file and promote the
 * result into memory; writes replace both copies. Both public methods are synchronized on the
 * singleton, so the memory and file updates for one key never interleave. Because the class name
 * is stored ahead of the JSON, readCache can rebuild the right type without the caller naming it.
 */
package com.gm.lib.cache;

import android.content.Context;

import com.gm.common.context.GlobalContext;
import com.gm.common.utils.LogUtil;
import com.gm.lib.utils.JsonUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.HashMap;
import java.util.Map;

/***
 * 按key（请求的md5）缓存返回的model：内存里一份，应用缓存目录下一个文件一份
 * 文件第一行是model的类名，其后是model的json
 *
 */
public class CacheApi {

    private static final String DIR_NAME = "gm_cache";

    private static CacheApi INSTANCE = new CacheApi();

    /**
     * Entries are only added or replaced, never removed, so they stay until the process ends.
     */
    private final Map<String, Object> mMemory = new HashMap<>();

    public static CacheApi getInstance() {
        return INSTANCE;
    }

    /**
     * @return 缓存的model，没有时返回null
     */
    public synchronized Object readCache(String key) {
        if (key == null) {
            return null;
        }
        Object object = mMemory.get(key);
        if (object != null) {
            return object;
        }
        File file = getFile(key);
        if (file == null || !file.exists()) {
            return null;
        }
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"));
            // A model class that has been renamed or removed makes Class.forName throw; the
            // exception is logged and null is returned.
            String className = reader.readLine();
            StringBuilder json = new StringBuilder();
            char[] buffer = new char[4096];
            int len;
            while ((len = reader.read(buffer)) != -1) {
                json.append(buffer, 0, len);
            }
            // Only a non-null parse is promoted to memory; an empty JSON body parses to null, so
            // the next read goes to the file again.
            object = JsonUtil.getInstance().getGson().fromJson(json.toString(), Class.forName(className));
            if (object != null) {
                mMemory.put(key, object);
            }
            return object;
        } catch (Exception mE) {
            LogUtil.e("readCache %s failed: %s", key, mE.toString());
            return null;
        } finally {
            close(reader);
        }
    }

    /**
     * 写入缓存，同一个key的旧值被替换
     */
    public synchronized void writeCache(String key, Object object) {
        if (key == null || object == null) {
            return;
        }
        // Memory is updated before the file, so the value is still served for the rest of the
        // process even when there is no Context or the file write fails.
        mMemory.put(key, object);
        File file = getFile(key);
        if (file == null) {
            return;
        }
        Writer writer = null;
        try {
            writer = new OutputStreamWriter(new FileOutputStream(file), "UTF-8");
            writer.write(object.getClass().getName());
            writer.write("\n");
            writer.write(JsonUtil.getInstance().getGson().toJson(object));
            writer.flush();
        } catch (Exception mE) {
            LogUtil.e("writeCache %s failed: %s", key, mE.toString());
        } finally {
            close(writer);
        }
    }

    /**
     * Returns null when there is no global Context or the directory cannot be created, and the
     * callers then skip the disk. The key is used directly as the file name, so it must be a valid
     * file name.
     */
    private File getFile(String key) {
        Context context = GlobalContext.getContext();
        if (context == null) {
            return null;
        }
        File dir = new File(context.getCacheDir(), DIR_NAME);
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        return new File(dir, key);
    }

    private void close(java.io.Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception mE) {
            mE.printStackTrace();
        }
    }
}
