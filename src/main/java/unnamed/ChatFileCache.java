/*
 * Copies files the user sends into per-friend storage folders, gives each copy a new name, points
 * the message at the copy and saves it through MessageFacade, and later deletes those copies when
 * a sent message is cleaned up. Folder paths come from buildCacheDir (type root, friend name,
 * optional cache-type subfolder), and new file names come from createCacheEntry and
 * resolveCachePath. isInCacheDir decides whether a path already lies in the friend's folder. The
 * send methods use it to keep or delete the source, and cleanupSentMessage uses it to limit what
 * it deletes. Most methods print and swallow failures instead of throwing.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.google.protobuf.InvalidProtocolBufferException;
import com.garmevo.imsdk.cache.MessageCacheType;
import com.garmevo.imsdk.cache.file.FileUtil;
import com.garmevo.imsdk.cache.storage.StorageType;
import com.garmevo.imsdk.netty.model.FileMsgContent;
import com.garmevo.imsdk.netty.model.MsgBean;
import com.garmevo.imsdk.netty.model.VoiceMsgContent;
import com.garmevo.imsdk.proto.message.FileMessage;
import com.garmevo.imsdk.proto.message.VoiceMessage;

import java.io.File;
import java.io.FileFilter;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 聊天文件缓存管理协调器。
 * 负责将发送的图片、视频、语音、文件复制到对应的存储目录，
 * 并更新消息本地路径引用，同时提供消息删除后的本地文件清理能力。
 */
public class ChatFileCache {

    /**
     * 判断是否为安装包（apk/ipa）
     */
    public static boolean isPackageFile(String fileName) {
        // Null or empty names count as non-package files, so appendPackageSuffix returns them
        // unchanged.
        if (TextUtils.isEmpty(fileName)) {
            return false;
        }
        return fileName.endsWith(".apk") || fileName.endsWith(".ipa");
    }

    /**
     * Adds a trailing 1 to package names, e.g. "m11700-app.apk" becomes "m11700-app.apk1"; other
     * names pass through, and stripPackageSuffix undoes the change.
     */
    public static String appendPackageSuffix(String fileName) {
        return isPackageFile(fileName) ? fileName + "1" : fileName;
    }

    /**
     * 去掉包文件的重命名后缀
     */
    public static String stripPackageSuffix(String fileName) {
        // Only the renamed forms lose their last character, e.g. "app.ipa1" becomes "app.ipa";
        // null and all other names come back unchanged.
        if (fileName != null && (fileName.endsWith(".apk1") || fileName.endsWith(".ipa1"))) {
            return fileName.substring(0, fileName.length() - 1);
        }
        return fileName;
    }

    /**
     * 去掉文件名中第一个“-”及其之前的前缀
     */
    public static String stripTimestampPrefix(String fileName) {
        // Null and empty input give an empty string rather than null.
        if (TextUtils.isEmpty(fileName)) {
            return "";
        }
        // Only the first dash counts, e.g. "m11700-my-file.txt" gives "my-file.txt"; a name with
        // no dash is returned whole.
        int dashIndex = fileName.indexOf("-");
        if (dashIndex > -1) {
            return fileName.substring(dashIndex + 1);
        }
        return fileName;
    }

    public static void prepareStorage(Context context, String friendName) {
        StorageDirs.prepare(context, friendName);
    }

    /**
     * Each type's folder path is built with no cache-type subfolder, so the friend's folder for
     * that type is removed rather than one of its subfolders.
     */
    public static void clearAllTypes(String friendName) {
        clearTypeDir(friendName, StorageType.TYPE_FILE);
        clearTypeDir(friendName, StorageType.TYPE_IMAGE);
        clearTypeDir(friendName, StorageType.TYPE_VIDEO);
        clearTypeDir(friendName, StorageType.TYPE_VOICE);
    }

    /**
     * Passes a null cache type, so the friend's folder for the type is listed rather than one
     * cache-type subfolder.
     */
    public static List<File> listFilesByType(String friendName, StorageType storageType) {
        return listCachedFiles(friendName, storageType, null);
    }

    /**
     * 生成缓存条目，返回（缓存文件名，缓存文件路径）
     */
    public static Pair<String, String> createCacheEntry(String friendName, String fp, String localReferencePath, StorageType type, MessageCacheType cacheType) {
        // The new name starts from the source file's own name.
        String fileName = FileUtil.getFileName(localReferencePath);
        // For a source already in the friend's folder, everything up to and including the first
        // dash is dropped, so a name made here earlier is not prefixed twice. With fp "m1" and
        // time 1710, "m11700-photo.jpg" becomes "m11710-photo.jpg". If such a name has no dash,
        // indexOf gives -1 and the whole name is kept.
        if (isInCacheDir(friendName, localReferencePath, type)) {
            fileName = fileName.substring(fileName.indexOf("-") + 1);
        }
        // The entry name is fp, then the current time in milliseconds, then a dash, then the base
        // name; its distinctness rests on fp and the millisecond clock.
        String entryName = fp + System.currentTimeMillis() + "-" + fileName;
        // cacheType must be non-null here because resolveCachePath calls getType on it.
        String cachePath = resolveCachePath(friendName, entryName, type, cacheType);
        return new Pair<>(entryName, cachePath);
    }

    /**
     * 根据已有的缓存文件名生成新的缓存条目，返回（缓存文件名，缓存文件路径）
     */
    public static Pair<String, String> createCacheEntryFromName(String friendName, String fp, String cachedName, StorageType type, MessageCacheType cacheType) {
        // Drops everything through the first dash of the cached name. With no dash, indexOf
        // returns -1, so the substring starts at 0 and the full name is kept; a null cachedName
        // throws.
        String fileName = cachedName.substring(cachedName.indexOf("-") + 1);
        String entryName = fp + System.currentTimeMillis() + "-" + fileName;
        String cachePath = resolveCachePath(friendName, entryName, type, cacheType);
        return new Pair<>(entryName, cachePath);
    }

    public static String buildCacheDir(String friendName, StorageType type, MessageCacheType cacheType) {
        // A null cache type adds no subfolder, giving the friend's folder for the type;
        // isInCacheDir and clearTypeDir rely on this broader path.
        String cacheTypePath = cacheType == null ? "" : cacheType.getType();
        return StorageDirs.getTypeDir(type) + friendName + "/" + cacheTypePath;
    }

    public static List<File> listCachedFiles(String friendName, StorageType type, MessageCacheType cacheType) {
        // An empty friend name or a null type returns an immutable empty list without touching the
        // disk.
        if (TextUtils.isEmpty(friendName)) {
            return Collections.emptyList();
        }
        if (type == null) {
            return Collections.emptyList();
        }
        String cacheDir = buildCacheDir(friendName, type, cacheType);
        // Only regular files are kept, ordered by lastModified with the newest first.
        return FileUtil.listFiles(cacheDir, fileOnlyFilter, true, newestFirstComparator);
    }

    public static boolean isInCacheDir(String friendName, String localReferencePath, StorageType type) {
        String cacheDirPrefix = buildCacheDir(friendName, type, null);
        // Uses contains, not startsWith, so the folder may appear anywhere in the path. Because
        // the folder has no cache-type part, files in any cache-type subfolder of the friend
        // match. Null or empty paths give false.
        return !TextUtils.isEmpty(localReferencePath) && localReferencePath.contains(cacheDirPrefix);
    }

    public static String resolveCachePath(String friendName, String fileName, StorageType type, MessageCacheType cacheType) {
        // The relative path is the friend name, a slash, the cache type's value and the file name,
        // with no separator added between the last two. StorageDirs.getFilePath then places it
        // under the type's root.
        String cachePath = friendName + "/" + cacheType.getType() + fileName;
        return StorageDirs.getFilePath(cachePath, type);
    }

    public static void deleteFile(String localReferencePath) {
        try {
            // Errors from FileOperations.delete are printed and ignored, so the send and cleanup
            // flows carry on.
            FileOperations.delete(localReferencePath);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void clearTypeDir(String friendName, StorageType type) {
        try {
            String cacheDir = buildCacheDir(friendName, type, null);
            FileOperations.deleteDir(cacheDir);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 发送文件时，把文件复制到文件目录中
     */
    public static void sendFileMessage(String friendName, String fp, MsgBean message) {
        try {
            Pair<String, String> cacheEntry = createCacheEntry(friendName, fp, message.getLocalFilePath(), StorageType.TYPE_FILE, MessageCacheType.TYPE_SEND);
            // Copies the source into the cache; a result of -1 leaves the message untouched and
            // unsaved.
            long result = FileOperations.copy(message.getLocalFilePath(), cacheEntry.second);
            if (result != -1) {
                // Package files are renamed only in the message. The file on disk keeps the entry
                // name, e.g. it stays "m11700-app.apk" while the message says "m11700-app.apk1".
                String fileName = appendPackageSuffix(cacheEntry.first);
                message.setFileName(fileName);
                message.setLocalFilePath(cacheEntry.second);
                try {
                    // The FileMessage is rebuilt with the new name while path, type and size are
                    // copied over. If the stored bytes don't parse, the name and path changes
                    // above still stand and the message is still saved.
                    FileMessage fileMessage = FileMessage.parseFrom(message.getContentByte());
                    FileMessage newFileMessage = FileMessage.newBuilder()
                            .setName(fileName)
                            .setPath(fileMessage.getPath())
                            .setType(fileMessage.getType())
                            .setSize(fileMessage.getSize())
                            .build();
                    message.setContent(newFileMessage.toByteArray());
                    message.setFileMsgContent(FileMsgContent.from(newFileMessage.toByteArray()));
                } catch (InvalidProtocolBufferException e) {
                    e.printStackTrace();
                }
                MessageFacade.getInstance().saveGroupMessage(message, friendName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 发送语音时，把语音复制到语音目录中，并删除不在该目录下的原文件。
     */
    public static void sendVoiceMessage(String friendName, String fp, MsgBean message) {
        try {
            // Voice copies go into the send subfolder of the friend's voice folder.
            Pair<String, String> cacheEntry = createCacheEntry(friendName, fp, message.getLocalFilePath(), StorageType.TYPE_VOICE, MessageCacheType.TYPE_SEND);
            long result = FileOperations.copy(message.getLocalFilePath(), cacheEntry.second);
            if (result != -1) {
                // After a good copy, the source is deleted only when it lies outside the friend's
                // voice folder, so resending a cached voice keeps that file.
                if (!isInCacheDir(friendName, message.getLocalFilePath(), StorageType.TYPE_VOICE)) {
                    deleteFile(message.getLocalFilePath());
                }
                message.setLocalFilePath(cacheEntry.second);
                try {
                    VoiceMessage voiceMsg = VoiceMessage.parseFrom(message.getContentByte());
                    // The voice proto's name is set to the full cache path, not just the file
                    // name; only the length is carried over from the old content.
                    VoiceMessage messageVoiceMsg = VoiceMessage.newBuilder().setName(cacheEntry.second).setLength(voiceMsg.getLength()).build();
                    message.setContent(messageVoiceMsg.toByteArray());
                    message.setVoiceMsgContent(VoiceMsgContent.from(messageVoiceMsg.toByteArray()));
                } catch (InvalidProtocolBufferException e) {
                    e.printStackTrace();
                }
                MessageFacade.getInstance().saveGroupMessage(message, friendName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 发送视频时，把视频和缩略图复制到视频目录中，
     * 删除不在该目录下的原缩略图，
     * 并修改消息文件路径、缩略图路径，重新保存消息。
     */
    public static void sendVideoMessage(String friendName, String fp, MsgBean message) {
        try {
            Pair<String, String> cacheEntry = createCacheEntry(friendName, fp, message.getLocalFilePath(), StorageType.TYPE_VIDEO, MessageCacheType.TYPE_SEND);

            // A failed main copy keeps the old path but does not stop the thumbnail step or the
            // save.
            long result = FileOperations.copy(message.getLocalFilePath(), cacheEntry.second);
            if (result > -1) {
                message.setLocalFilePath(cacheEntry.second);
            }

            Pair<String, String> thumbCacheEntry = createCacheEntry(friendName, fp, message.getLocalFileThumbPath(), StorageType.TYPE_VIDEO, MessageCacheType.TYPE_THUMB);
            long thumbResult = FileOperations.copy(message.getLocalFileThumbPath(), thumbCacheEntry.second);
            if (thumbResult != -1) {
                // Only a thumbnail source outside the folder is deleted; the original video file
                // is left where it was.
                if (!isInCacheDir(friendName, message.getLocalFileThumbPath(), StorageType.TYPE_VIDEO)) {
                    deleteFile(message.getLocalFileThumbPath());
                }
                message.setLocalFileThumbPath(thumbCacheEntry.second);
            }

            // Saved whether or not either copy worked.
            MessageFacade.getInstance().saveGroupMessage(message, friendName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 发送照片时，把照片和缩略图复制到图片目录中，
     * 删除不在该目录下的原缩略图，
     * 并修改消息文件路径、缩略图路径，重新保存消息。
     */
    public static void sendImageMessage(String friendName, String fp, MsgBean message) {
        try {
            Pair<String, String> cacheEntry = createCacheEntry(friendName, fp, message.getLocalFilePath(), StorageType.TYPE_IMAGE, MessageCacheType.TYPE_SEND);

            long result = FileOperations.copy(message.getLocalFilePath(), cacheEntry.second);

            if (result != -1) {
                message.setLocalFilePath(cacheEntry.second);
            }

            // With no thumbnail, or when MessageRepository says the original should serve as
            // thumbnail, the thumb path becomes the full image's cache path, even if that copy
            // returned -1. The message is then saved at once.
            if (TextUtils.isEmpty(message.getLocalFileThumbPath())
                    || MessageRepository.getInstance().shouldUseOriginalAsThumb(message.getLocalFileThumbPath())) {
                //没有可用的缩略图时使用原图路径
                message.setLocalFileThumbPath(cacheEntry.second);
                MessageFacade.getInstance().saveGroupMessage(message, friendName);
                return;
            }
            //有缩略图
            Pair<String, String> thumbCacheEntry = createCacheEntry(friendName, fp, message.getLocalFileThumbPath(), StorageType.TYPE_IMAGE, MessageCacheType.TYPE_THUMB);
            long thumbResult = FileOperations.copy(message.getLocalFileThumbPath(), thumbCacheEntry.second);
            if (thumbResult != -1) {
                if (!isInCacheDir(friendName, message.getLocalFileThumbPath(), StorageType.TYPE_IMAGE)) {
                    deleteFile(message.getLocalFileThumbPath());
                }
                message.setLocalFileThumbPath(thumbCacheEntry.second);
            }
            MessageFacade.getInstance().saveGroupMessage(message, friendName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 清理自己发送的消息对应的本地文件。
     * 区分图片、视频、语音和文件类型分别处理。
     */
    public static void cleanupSentMessage(String friendName, MsgBean message) {
        // Null messages and messages not sent by this user are ignored.
        if (message == null || !message.isMeSend()) {
            return;
        }
        boolean update = false;
        // Cases 1, 2 and 5 each check their own storage folder before deleting, so files outside
        // the friend's folders stay.
        switch (message.getMessageType()) {
            case 1:
                if (isInCacheDir(friendName, message.getLocalFilePath(), StorageType.TYPE_IMAGE)) {
                    deleteFile(message.getLocalFilePath());
                }
                if (isInCacheDir(friendName, message.getLocalFileThumbPath(), StorageType.TYPE_IMAGE)) {
                    deleteFile(message.getLocalFileThumbPath());
                }
                update = true;
                break;
            case 2:
                if (isInCacheDir(friendName, message.getLocalFilePath(), StorageType.TYPE_VIDEO)) {
                    deleteFile(message.getLocalFilePath());
                }
                if (isInCacheDir(friendName, message.getLocalFileThumbPath(), StorageType.TYPE_VIDEO)) {
                    deleteFile(message.getLocalFileThumbPath());
                }
                update = true;
                break;
            case 5:
                if (isInCacheDir(friendName, message.getLocalFilePath(), StorageType.TYPE_FILE)) {
                    deleteFile(message.getLocalFilePath());
                }
                update = true;
                break;
            case 4:
                // Case 4 deletes the local file path with no folder check, wherever it points.
                deleteFile(message.getLocalFilePath());
                update = true;
                break;
            default:
                break;
        }
        // After any handled case, the paths are blanked on this object, and the translation and
        // content are cleared in storage by fp; other message types change nothing.
        if (update) {
            message.setLocalFilePath("");
            message.setLocalFileThumbPath("");
            MessageFacade.getInstance().updateMessageTranslation(friendName, message.getFp(), "");
            MessageFacade.getInstance().updateMessageContent(friendName, message.getFp(), "");
        }
    }

    public static boolean isRegularFile(File file) {
        return file != null && file.isFile();
    }

    public static int compareNewestFirst(File leftFile, File rightFile) {
        // Arguments are swapped so a larger lastModified sorts first: left 100 and right 200 give
        // 1, placing left after right.
        return Long.compare(rightFile.lastModified(), leftFile.lastModified());
    }

    /**
     * Public, static and reassignable; listCachedFiles reads it on every call.
     */
    public static FileFilter fileOnlyFilter = file -> isRegularFile(file);

    public static Comparator<File> newestFirstComparator = (leftFile, rightFile) -> compareNewestFirst(leftFile, rightFile);
}
