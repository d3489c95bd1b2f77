/*
 * Keeps images as JPEG files under qylive/image on external storage, named after the last URL
 * segment plus ".pic". Constructing an instance trims the directory; getBitmap decodes a file and
 * touches its timestamp, and put writes one when enough free space remains. Trimming and put both
 * check free space through StatFs, and trimming deletes the oldest files first, so touching keeps
 * recently read images.
 */
package cn.jalreza.live.image;

import android.graphics.Bitmap;
import android.os.Environment;
import android.os.StatFs;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;

public class ImageFileCache{
	private static final int MB = 1024 * 1024;
	/**
	 * CACHE_SIZE and FREE_SD_SPACE_NEEDED_TO_CACHE are counted in megabytes.
	 */
	private static final int CACHE_SIZE = 50;
	private static final int FREE_SD_SPACE_NEEDED_TO_CACHE = 10;
	
	public ImageFileCache(){
		//清理文件缓存
		trimCacheDir(getCacheDir());
	}
	
	private int availableSpaceMb(){
		StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());  
        // Available blocks times block size, divided by MB; the int cast drops the fraction, so
        // 10.9 MB reads as 10.
        double sdFreeMB = ((double)stat.getAvailableBlocks()*(double)stat.getBlockSize())/MB; 
		return (int)sdFreeMB;
	}
	
	private String getCacheDir(){
		String cacheDir = getStorageRoot() + "/" + "/qylive/image/";
		return cacheDir;
	}
	
	private boolean trimCacheDir(String cacheDir){
		try {
			File dir = new File(cacheDir);
			File[] dirs = dir.listFiles();
			
			// An absent or unreadable directory counts as nothing to trim.
			if(dirs == null)
				return true;
			if(!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) 
				return false;
			
			int dirSize = 0;
			for(int i = 0; i < dirs.length; i++) {
				// Only .pic files count toward the size; other entries are ignored.
				if (dirs[i].getName().contains(".pic")) {
					dirSize += dirs[i].length();
				}
			}		
			
			// Trims when .pic files exceed 50 MB or free space falls under 10 MB.
			if(dirSize > CACHE_SIZE * MB || FREE_SD_SPACE_NEEDED_TO_CACHE > availableSpaceMb()) {
				// Removes about 40% of all entries plus one: 10 entries give (int)(4.0 + 1) = 5.
				int removeFactor = (int) ((0.4 * dirs.length) + 1);
				
				Arrays.sort(dirs, new FileModifiedComparator());
				for(int i = 0; i < removeFactor; i++) {
					// Non-.pic entries among the oldest still use up slots of the removal count.
					if (dirs[i].getName().contains(".pic")) {
						dirs[i].delete();
					}
				}
			}

			// Returns false if free space is still at most 50 MB after trimming; the constructor
			// ignores the result.
			if(availableSpaceMb() <= CACHE_SIZE) {
				return false;
			}
		} catch (Exception e) {
			return true;
		}
		return true;
	}

	private String getStorageRoot(){
		File   file   =  null;  
        if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){ 
        	file   =   Environment.getExternalStorageDirectory();  
        }
        return (file != null) ? file.toString() : "";
	}
	
	/**
	 * A URL ending in a/b/c.png maps to c.png.pic, so URLs with the same last segment share one
	 * file.
	 */
	private String fileNameOf(String url) {
		String[] fileName = url.split("/");
		return fileName[fileName.length - 1]+".pic";
	}
	
	public Bitmap getBitmap(String url,int width,int height){
		String cacheUrl = getCacheDir()+ "/" + fileNameOf(url);
		File file = new File(cacheUrl);
		
		if(file.exists()){
			Bitmap bitmap = BitmapDecoder.decodeFile(file, width, height);
			// A file that fails to decode is deleted, so a later put can write it afresh.
			if(bitmap == null){
				file.delete();
			} else {
				// Refreshing the timestamp makes this file sort later, so trimming removes it
				// after older ones.
				touch(cacheUrl);
				return bitmap;
			}
		}
		
		return null;
	}
	
	public void put(Bitmap bitmap, String url) {
		//判断sd空间是否充足
		if(bitmap == null || FREE_SD_SPACE_NEEDED_TO_CACHE > availableSpaceMb())
			return;
		
		String fileName = fileNameOf(url);
		String cacheDir = getCacheDir();
		File dirFile = new File(cacheDir);
		if(!dirFile.exists()) {
			dirFile.mkdirs();
		}
		
		File file = new File(cacheDir + "/" + fileName);
		try {
			file.createNewFile();
			OutputStream outStream = new FileOutputStream(file);
			// Stored as JPEG at quality 100 whatever the source format, so transparency is not
			// kept.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
			outStream.flush();
			outStream.close();
		} catch (FileNotFoundException e) {
			Log.w("ImageFileCache", "FileNotFoundException");
		} catch (IOException e) {
			Log.w("ImageFileCache", "IOException");
		}
	}
	
	public void touch(String imgPath) {
		File f = new File(imgPath);
		f.setLastModified(System.currentTimeMillis());
	}
}
