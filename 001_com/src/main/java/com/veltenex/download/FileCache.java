/*
 * Path-based file helper, built as a singleton, that writes, appends, reads, copies, zips and
 * deletes files, and trims cache directories once they grow past a size cap. The per-file methods
 * are synchronized on the single instance, so they do not interleave with each other; the static
 * writeTextFile and cleanOldFiles take no lock. I/O failures are caught and then logged or
 * ignored, and callers see them only as a null result or false. readTextFile and writeTextFile
 * resolve names inside the app's private files directory, while every other method takes a full
 * path. cleanOldFiles stores its last run time through the BaseCacheManager int store.
 */
package com.veltenex.download;

import android.content.Context;
import android.util.Pair;

import com.veltenex.app.AppInitializer;
import com.veltenex.media.StoragePaths;
import com.veltenex.data.chat.BaseCacheManager;
import com.veltenex.util.AppLog;
import com.veltenex.util.TimeUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class FileCache extends BaseCacheManager
{
	/**
	 * Created lazily by getInstance; the second null check inside the lock keeps two threads that
	 * both saw null from building two instances.
	 */
	private static FileCache instance = null;

    public static FileCache getInstance()
    {
        if (instance == null)
        {
            synchronized (FileCache.class)
            {
                if (instance == null)
                {
                    instance = new FileCache();
                }
            }
        }
        return instance;
    }

    private FileCache() 
    {
        check();
    }

    protected String _getUserProfileName()
    {
        return "file_system_check";
    }

    /**
     * 创建文件，不管是否已经存在，都覆盖文件。
     */
    private synchronized void overwriteFile(String path, byte[] buffer, int size) throws IOException
    {
        // Opening without append truncates an existing file or creates a new one. size must lie
        // between 0 and buffer.length, or write throws IndexOutOfBoundsException, which the public
        // callers catch and log.
        FileOutputStream fo = new FileOutputStream(path);
        fo.write(buffer, 0, size);
        fo.flush();
        fo.close();
    }

    /**
     * 如果文件存在，不需要进行任何操作
     * 不存在任何异常
     */
    public final synchronized void writeFileIfAbsent(String path, byte[] buffer, int size)
    {
        File file = null;

        try
        {
            file = new File(path);
            // An existing file is never rewritten, even if its content differs from buffer. The
            // check and the write run under one lock, so two calls on this instance cannot both
            // create the file.
            if (file.exists()) return;
            overwriteFile(path, buffer, size);
        }
        catch (IOException e)
        {
            // The failure is only logged; the caller cannot tell whether the file was written.
            AppLog.error("Write File :%s error:%s", path, e.toString());
        }
    }

    /**
     * Writes the first size bytes of buffer to path, replacing what stood there; an error is logged.
     */
    public final synchronized void writeFileBytes(String path, byte[] buffer, int size)
    {
        try
        {
            overwriteFile(path, buffer, size);
        }
        catch (IOException e)
        {
            AppLog.error("Write File :%s error:%s", path, e.toString());
        }
    }

    /**
     * 将一段数据append到文件的结尾
     */
    private synchronized void appendFile(String path, byte[] buffer, int size) throws IOException
    {
        // true opens in append mode, so existing bytes stay and the new ones go after them; a
        // missing file is created first.
        FileOutputStream fo = new FileOutputStream(path, true);
        fo.write(buffer, 0, size);
        fo.flush();
        fo.close();
    }

    /**
     * 将一段数据append到文件的结尾
     */
    public final synchronized void appendToFile(String path, byte[] buffer, int size)
    {
        try
        {
            appendFile(path, buffer, size);
        }
        catch (IOException e)
        {
            AppLog.error("Write File :%s error:%s", path, e.toString());
        }
    }

    /**
     * 读取一个文本文件，实现，将所有的整个文件读取成为一个字符串
     */
    public final synchronized String readTextFile(String path)
    {
        String toReturn = null;
        // The argument must be a bare file name, not a path. getFileStreamPath and openFileInput
        // both resolve it in the app's private files directory and throw IllegalArgumentException
        // for a name containing a path separator.
        File file = AppInitializer.getApplication().getFileStreamPath(path);
        // A missing file returns null without logging, the same result as a read failure.
        if (file.exists())
        {
            try
            {
                InputStream is = AppInitializer.getApplication().openFileInput(path);
                Writer writer = new StringWriter();
                char[] buffer = new char[1024];
                try
                {
                    // Decodes the bytes as UTF-8 and copies them 1024 chars at a time into the
                    // StringWriter until read returns -1.
                    Reader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
                    int n;
                    while ((n = reader.read(buffer)) != -1)
                    {
                        writer.write(buffer, 0, n);
                    }
                }
                finally
                {
                    if (is != null)
                    {
                        is.close();
                    }
                }
                // Set only after the whole file has been read, so any exception leaves the result
                // null; an empty file gives an empty string.
                toReturn = writer.toString();
            }
            catch (Exception e)
            {
                AppLog.logException(e);
            }
        }
        return toReturn;
    }

    /**
     * 将一个字符串写入到这个文本文件中，从而替换原有的内容
     */
    public static void writeTextFile(String path, String content)
    {
        try
        {
            // MODE_PRIVATE replaces any earlier content of the file with the same name in the
            // private directory that readTextFile reads from. This method is static and
            // unsynchronized, so it can run while readTextFile holds the instance lock.
            FileOutputStream fos = AppInitializer.getApplication().openFileOutput(path, Context.MODE_PRIVATE);
            byte[] data = content.getBytes("UTF-8");
            fos.write(data);
            fos.close();
        }
        catch (Exception e)
        {
            AppLog.logException(e);
        }
    }

    /**
     * 将指定的文件全部读取出来 这个过程中会更新文件的修改时间
     */
    public final synchronized byte[] readFileBytes(String path)
    {
        FileInputStream fis = null;
        byte[] data = null;
        File file = new File(path);
        // A missing file returns null without opening a stream.
        if (!file.exists())
        {
            return data;
        }
        try
        {
            fis = new FileInputStream(file);
            byte[] buf = new byte[4096];
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            int count = 0;
            while ((count = fis.read(buf)) != -1)
            {
                os.write(buf, 0, count);
            }
            // Touching the modification time after a full read marks the file as recently used.
            // cleanOldFiles deletes the oldest modification times first, so a file that is read
            // often is removed last.
            file.setLastModified(TimeUtils.getCurrentMillis());
            fis.close();
            // Cleared so the finally block does not close the stream a second time.
            fis = null;
            data = os.toByteArray();
        }
        catch (IOException e)
        {
        }
        finally
        {
            if (null != fis)
            {
                try
                {
                    fis.close();
                }
                catch (IOException e)
                {
                }
            }
        }
        // Null when the file is missing and also when reading fails; an empty file gives a
        // zero-length array instead.
        return data;
    }

    /**
     * 删除一个文件
     */
    public final synchronized void deleteFile(String path)
    {
        // The outcome is only logged; callers get no result, and a missing file counts as a failed
        // delete.
        if (!new File(path).delete())
        {
            AppLog.error("Can not delete file:%s", path);
        }
        else
        {
        	AppLog.debug("delete file:%s", path);
        }
    }

    /**
     * 将文件复制到新的路径
     */
    public final synchronized boolean copyFile(String src, String dst)
    {
        InputStream in = null;
        OutputStream out = null;
        boolean success = false;
        try
        {
            in = new FileInputStream(new File(src));
            // The source is opened first, so a missing source throws before the destination is
            // created or truncated.
            out = new FileOutputStream(new File(dst));

            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) > 0)
            {
                out.write(buffer, 0, read);
            }

            out.flush();
            in.close();
            out.close();

            // Reached only after both streams closed cleanly. Any IOException leaves false, and
            // the destination may then hold a partial copy.
            success = true;
        }
        catch (IOException e)
        {
            if (in != null)
            {
                try
                {
                    in.close();
                }
                catch (IOException e1)
                {
                }
            }
            if (null != out)
            {
                try
                {
                    out.close();
                }
                catch (IOException e1)
                {
                }
            }
        }
        return success;
    }

    public final synchronized boolean zipFiles(String[] srcPaths, String zipFile)
    {
        boolean result = false;
        try
        {
            FileOutputStream out = new FileOutputStream(zipFile);
            ZipOutputStream zos = new ZipOutputStream(new BufferedOutputStream(out));
            // The same 4096 size sets the BufferedInputStream buffer and the chunk length passed
            // to each read.
            int buffer = 4096;
            byte data[] = new byte[buffer];
            for (String path : srcPaths)
            {
                FileInputStream fi = new FileInputStream(path);
                BufferedInputStream origin = new BufferedInputStream(fi, buffer);
                // The entry name keeps only the part after the last '/', so directories are
                // dropped. For example, a/b/photo.jpg becomes photo.jpg, and a path with no slash
                // gives index -1 and keeps the whole string. Two sources with the same file name
                // give a duplicate entry, which ZipOutputStream rejects with a ZipException, and
                // the result then stays false.
                int li = path.lastIndexOf("/");
                String entryName = path.substring(li + 1);
                ZipEntry entry = new ZipEntry(entryName);
                zos.putNextEntry(entry);
                int count;
                while ((count = origin.read(data, 0, buffer)) != -1)
                {
                    zos.write(data, 0, count);
                }
                origin.close();
                zos.closeEntry();
            }
            zos.close();
            // true only after every source was added and the archive was closed; any failure is
            // logged and returns false.
            result = true;
        }
        catch (Exception e)
        {
            AppLog.logException(e);
        }
        return result;
    }

    /**
     * 定期清理缓存文件 防止占用的空间过大
     */
    public final void cleanOldFiles()
    {
        // Seconds of the previous completed run, or 0 when nothing has been stored yet.
        int last = _getInt("last_check", 0);
        int now = TimeUtils.getCurrentSeconds();
        // Runs at most once per 3600 seconds. For example, last 1000 and now 4000 gives 3000 and
        // returns without scanning, while now 4600 gives 3600 and proceeds.
        if (now - last < 3600)
        {
            AppLog.debug("clean_files action aborted");
            return;
        }
        List<Pair<String, Long>> dirs = new ArrayList();
        String fileDir = StoragePaths.getInstance().getBuzzImageDirPath();
        // Each directory gets its own cap in bytes, compared with the summed lengths of its files:
        // 10485760 (10 MiB) for the first four, 20971520 for voice notes, 31457280 for avatars and
        // 62914560 for the bar directory.
        long limit = 10485760;
        dirs.add(new Pair(fileDir, Long.valueOf(limit)));
        String webDir = StoragePaths.getInstance().getWebDirPath();
        limit = 10485760;
        dirs.add(new Pair(webDir, Long.valueOf(limit)));
        String thumbDir = StoragePaths.getInstance().getBuzzThumbDirPath();
        limit = 10485760;
        dirs.add(new Pair(thumbDir, Long.valueOf(limit)));
        String staticImageDir = StoragePaths.getInstance().getImagesDirPath();
        limit = 10485760;
        dirs.add(new Pair(staticImageDir, Long.valueOf(limit)));
        String voiceNoteDir = StoragePaths.getInstance().getVoiceNoteDir();
        limit = 20971520;
        dirs.add(new Pair(voiceNoteDir, Long.valueOf(limit)));
        String avatarDir = StoragePaths.getInstance().getAvatarDirPath();
        limit = 31457280;
        dirs.add(new Pair(avatarDir, Long.valueOf(limit)));
        String barDir = StoragePaths.getInstance().getBarDirPath();
        limit = 62914560;
        dirs.add(new Pair(barDir, Long.valueOf(limit)));
        
        // Names starting with a dot are excluded, so hidden files are neither counted toward the
        // cap nor deleted.
        VisibleFileFilter filter = new VisibleFileFilter(this);
        for (Pair<String, Long> entry : dirs)
        {
            File dir = new File(entry.first);
            // listFiles returns null for a directory that does not exist or cannot be read, and
            // that directory is skipped.
            File[] files = dir.listFiles(filter);
            if (files != null)
            {
                long totalSize = 0;
                for (File file : files)
                {
                    // Only direct children are summed; nested directories are not walked.
                    totalSize += file.length();
                }
                long target = entry.second.longValue();
                if (totalSize > target)
                {
                    AppLog.debug("clean_files size before clean up %d %s", Long.valueOf(totalSize), entry.first);
                    FileAgeEntry[] oldFiles = new FileAgeEntry[files.length];
                    for (int i = 0; i < files.length; i++)
                    {
                        oldFiles[i] = new FileAgeEntry(this, files[i]);
                    }
                    // Sorted by the modification time captured in each FileAgeEntry, oldest first.
                    Arrays.sort(oldFiles);
                    for (FileAgeEntry pair : oldFiles)
                    {
                        // Deletion stops as soon as the total fits the cap. For example, with the
                        // 10485760 cap and files of 6000000, 4000000 and 3000000 bytes, oldest
                        // first (13000000 in total), only the 6000000-byte file goes, leaving
                        // 7000000.
                        if (totalSize <= target)
                        {
                            break;
                        }
                        // the size has to be read before the file is gone
                        long fileSize = pair.file.length();
                        // A file that cannot be deleted still counts toward the total, so the loop
                        // moves on to the next older file.
                        if (pair.file.delete())
                        {
                            totalSize -= fileSize;
                        }
                    }
                    AppLog.debug("clean_files size after clean up %d", Long.valueOf(totalSize));
                }
            }
        }
        // The time is taken again after the scan, so the one-hour wait counts from the end of the
        // last cleanup.
        now = TimeUtils.getCurrentSeconds();
        _setInt("last_check", now);
        AppLog.debug("clean_files action completed %d", Integer.valueOf(now));
    }
}
