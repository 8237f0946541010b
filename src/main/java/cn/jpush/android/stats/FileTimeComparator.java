package cn.jpush.android.stats;

import java.io.File;
import java.util.Comparator;

/**
 * Orders files newest first, so the oldest sorts last.
 */
public final class FileTimeComparator implements Comparator<File> {

	@Override
	public int compare(File a, File b) {
		long ta = a.lastModified();
		long tb = b.lastModified();
		return ta < tb ? 1 : (ta == tb ? 0 : -1);
	}
}
