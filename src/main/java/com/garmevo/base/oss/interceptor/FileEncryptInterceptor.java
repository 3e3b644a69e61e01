/*
 * Chooses the local file to upload, records its path in the model's penetrateParams under "path"
 * for uploaders to read, and then passes the model on with chain.proceed. A file that
 * FileEncryptChecker flags for the "type" entry is rewritten from FileBytesReader's bytes into a
 * timestamped temp file in the external cache. A package file is copied under a suffixed name, and
 * ossPath gets the same suffix. Otherwise the original path is used. A generated object name is
 * also stored under "name".
 */
package com.garmevo.base.oss.interceptor;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.FileUtils;
import com.garmevo.base.oss.core.UploadInterceptor;
import com.garmevo.base.oss.core.UploadModel;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

import unnamed.ChatFileCache;
import unnamed.FileBytesReader;
import unnamed.FileEncryptChecker;
import unnamed.MessageRepository;
import unnamed.FileNameUtils;

public class FileEncryptInterceptor implements UploadInterceptor {

    @Override
    public void intercept(UploadChain chain) throws IOException {
        UploadModel model = chain.model();
        File file = new File(model.filePath());
        // Computed before the package branch changes ossPath, so "name" never carries the package
        // suffix.
        String name = model.ossPath() + FileNameUtils.generateObjectName(System.currentTimeMillis() + file.getName());
        //文件类型, 用于判断是否为加密文件
        Object o = model.penetrateParams().get("type");
        boolean isEncodeFile = false;
        boolean isPackageFile = ChatFileCache.isPackageFile(model.filePath());
        if (o != null) {
            // The "type" entry must be an Integer or the cast throws. When a file is both
            // encrypted-type and a package file, the encryption branch wins.
            isEncodeFile = FileEncryptChecker.needsEncryption((Integer) o, file);
        }
        if (isEncodeFile) {
            //加密文件: 读出内容写入cache目录下的临时文件后上传
            byte[] bytes = FileBytesReader.readBytes(file);
            Context applicationContext = MessageRepository.getInstance().getContext();
            String absolutePath = applicationContext.getExternalCacheDir().getAbsolutePath();
            String extension = FileUtils.getFileExtension(file.getName());
            // A file name with no extension gives the temp file a "jpg" extension.
            if (TextUtils.isEmpty(extension)) {
                extension = "jpg";
            }
            File f = new File(absolutePath + "/" + System.currentTimeMillis() + "_temp." + extension);
            // Deleting first matters because RandomAccessFile in "rw" mode does not truncate an
            // existing file, so longer old content would remain past the new bytes.
            if (f.exists()) {
                f.delete();
            }
            RandomAccessFile randomAccessFile = new RandomAccessFile(f, "rw");
            randomAccessFile.write(bytes);
            randomAccessFile.close();
            model.penetrateParams().put("path", f.getAbsolutePath());
        } else if (isPackageFile) {
            Context applicationContext = MessageRepository.getInstance().getContext();
            String absolutePath = applicationContext.getExternalCacheDir().getAbsolutePath();
            String s = ChatFileCache.appendPackageSuffix(file.getName());

            File f = new File(absolutePath + "/" + s);
            if (f.exists()) {
                f.delete();
            }
            FileUtils.copy(file, f);
            // The ossPath suffix mirrors the suffix on the copied file's name.
            model.setOssPath(ChatFileCache.appendPackageSuffix(model.ossPath()));
            model.penetrateParams().put("path", f.getAbsolutePath());
        } else {
            model.penetrateParams().put("path", model.filePath());
        }

        //设置上传oss文件名称
        model.penetrateParams().put("name", name);
        // Runs only after "path" and "name" are set, so later stages always find both entries.
        chain.proceed(model);
    }
}
