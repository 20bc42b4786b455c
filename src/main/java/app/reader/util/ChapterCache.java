/*
 * Maps chapter metadata to cached text files laid out as externalFilesDir/novelCode/chapterId.txt,
 * and converts that metadata into reader chapter entities. A chapter file is looked up first by
 * its id. Failing that, it is looked up by the name taken from the last path segment of the
 * chapter URL. A download is written under a ".tmp" name built from the id, and convertTempToTxt
 * swaps the extension to ".txt" so the name matches the one getChapterPath uses.
 */
package app.reader.util;

import android.text.TextUtils;

import app.reader.ui.model.TxtChapter;

import com.liulishuo.okdownload.DownloadTask;
import com.ralvolin.reader.lib.data.model.ChapterMd;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ChapterCache {

    //章节文件下载的临时文件
    public static String getTempFileName(ChapterMd chapterMd) {
        // Only the id is used, so id 42 gives "42.tmp", which later becomes "42.txt".
        return chapterMd.getId() + ".tmp";
    }

    public static boolean isChapterDownloaded(ChapterMd chapterMd) {
        if (chapterMd == null) {
            return false;
        }
        // A null chapter counts as not downloaded.
        return isChapterFileValid(chapterMd.getNovelCode(), chapterMd.getId(), chapterMd.getUrl());
    }

    public static boolean isChapterFileValid(String novelCode, String chapterId, String chapterUrl) {
        try {
            File chapterFile = new File(ChapterCache.getChapterPath(novelCode, chapterId));
            if (!chapterFile.exists()) {
                //先用chapterId，再用chapterUrl的名字
                if (!TextUtils.isEmpty(chapterUrl)) {
                    // For a URL ending in "/book/123.txt", the text between the last '/' and the
                    // last '.' is "123". A URL that lacks either character, or has its last dot
                    // before its last slash, keeps the id-based file.
                    int startIndex = chapterUrl.lastIndexOf("/");
                    int endIndex = chapterUrl.lastIndexOf(".");
                    if (startIndex != -1 && endIndex != -1 && startIndex < endIndex) {
                        String urlChapterId = chapterUrl.substring(startIndex + 1, endIndex);
                        chapterFile = new File(ChapterCache.getChapterPath(novelCode, urlChapterId));
                    }
                }
            }

            // A zero-length file is treated as a failed download and deleted, so it is not taken
            // for a cached chapter on a later check.
            if (chapterFile.exists()) {
                long length = chapterFile.length();
                if (length > 0) {
                    return true;
                }
                //空文件则删除
                chapterFile.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static String getNovelDir(ChapterMd chapterMd) {
        if (chapterMd != null) {
            return FileUtil.getExternalFilesDirPath() + File.separator + chapterMd.getNovelCode();
        }
        // A null chapter gives an empty string rather than null.
        return "";
    }

    /**
     * Uses the id-based path when that file exists; otherwise it builds the path from the name in
     * the URL, or keeps the id-based path when the URL holds no such name.
     */
    public static String getChapterFilePath(ChapterMd chapterMd) {
        if (chapterMd != null) {
            File file = new File(ChapterCache.getChapterPath(chapterMd.getNovelCode(), chapterMd.getId()));
            if (file.exists()) {
                return ChapterCache.getChapterPath(chapterMd.getNovelCode(), chapterMd.getId());
            } else {
                String url = chapterMd.getUrl();
                int startIndex = url.lastIndexOf("/");
                int endIndex = url.lastIndexOf(".");
                // With no '/' and no '.', both indexes are -1 and the id path is kept. With
                // ".../7.txt", the name "7" is used even if that file does not exist either.
                if (startIndex >= endIndex) {
                    return ChapterCache.getChapterPath(chapterMd.getNovelCode(), chapterMd.getId());
                }
                String chapterId = chapterMd.getUrl().substring(startIndex + 1, endIndex);
                return ChapterCache.getChapterPath(chapterMd.getNovelCode(), chapterId);
            }
        }
        return "";
    }


    /**
     * Renames the download in its own directory from ".tmp" to ".txt". FileUtil.renameFile
     * refuses to overwrite an existing file.
     */
    public static void convertTempToTxt(DownloadTask downloadTask) {
        // The new name is the download's file name with ".tmp" replaced by ".txt", for example
        // "42.tmp" to "42.txt", in the same directory as the downloaded file.
        FileUtil.renameFileInDir(downloadTask.getFile().getAbsolutePath(), downloadTask.getFilename()
                .replace(".tmp", ".txt"));
    }

    public static String getChapterPath(String novelCode, String chapterId) {
        return FileUtil.getExternalFilesDirPath()
                + File.separator + novelCode
                + File.separator + chapterId + ".txt";
    }

    /**
     * Null or empty input gives a new empty list, never null. Otherwise the elements are mapped in
     * order, one entity each.
     */
    public static List<TxtChapter> toChapterEntities(List<ChapterMd> chapterList){
        if (chapterList != null && chapterList.size()>=1){
            List<TxtChapter> txtChapterList = new ArrayList<>(chapterList.size());
            for(ChapterMd md : chapterList){
                txtChapterList.add(toChapterEntity(md));
            }
            return txtChapterList;
        }
        return new ArrayList<>();
    }

    /**
     * The mapping is fixed: id goes to name, novel code to chapterId, order to index, chapter
     * number to spacing and URL to content, and the source metadata is kept on the entity. A null
     * argument throws NullPointerException.
     */
    public static TxtChapter toChapterEntity(ChapterMd chapterMd){
        TxtChapter chapterEntity = new TxtChapter();
        chapterEntity.setName(chapterMd.getId());
        chapterEntity.setChapterId(chapterMd.getNovelCode());
        chapterEntity.setTitle(chapterMd.getChapterName());
        chapterEntity.setIndex(chapterMd.getChapterOrder());
        chapterEntity.setSpacing(chapterMd.getChapterNum());
        chapterEntity.setContent(chapterMd.getUrl());
        chapterEntity.setChapterMd(chapterMd);
        return chapterEntity;
    }

}
