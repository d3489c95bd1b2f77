/*
 * Measures a folder by summing file lengths recursively, and deletes a folder's contents depth
 * first, children before their parent.
 */
package cn.jalreza.live.util;

import java.io.File;

/**
 * Size and clearing of cache folders.
 */
public class FileUtils {

	/**
	 * 文件夹大小，单位KB；文件夹不存在时为0
	 */
	public static float getFolderSize(File folder) {
		return sizeOf(folder) / 1024f;
	}

	private static long sizeOf(File file) {
		File[] children = file.listFiles();
		// listFiles gives null for a plain file or a missing path, so a file counts its length and
		// a missing path counts 0.
		if (children == null) {
			return file.isFile() ? file.length() : 0;
		}
		long size = 0;
		for (File child : children) {
			size += sizeOf(child);
		}
		return size;
	}

	/**
	 * 删除文件夹下的所有文件和子文件夹
	 * 
	 * @param deleteThisPath
	 *            是否同时删除这个文件夹本身
	 */
	public static void clearDirectory(String path, boolean deleteThisPath) {
		File dir = new File(path);
		File[] children = dir.listFiles();
		if (children != null) {
			for (File child : children) {
				clearDirectory(child.getPath(), true);
			}
		}
		if (deleteThisPath) {
			dir.delete();
		}
	}
}
