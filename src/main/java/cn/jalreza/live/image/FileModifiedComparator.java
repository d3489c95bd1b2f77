/*
 * Orders files by last-modified time, oldest first, for sorting cache files before trimming.
 */
package cn.jalreza.live.image;

import java.io.File;
import java.util.Comparator;

class FileModifiedComparator implements Comparator<File> {
	@Override
	public int compare(File f1, File f2) {
		if( f1.lastModified() > f2.lastModified()){
			return 1;
		} else if(f1.lastModified() == f2.lastModified()) {
			return 0;
		} else {
			return -1;
		}
	}
}
