/*
 * Stand-in for the APK expansion-file zip library's APKExpansionSupport
 * (com.google.android.vending.expansion.zipfile): opens the expansion files that the store lays
 * out in <shared storage>/Android/obb/<package>/.
 */
package com.google.android.vending.expansion.zipfile;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.IOException;

public class APKExpansionSupport {
	/**
	 * Opens main.<mainVersion>.<package>.obb and patch.<patchVersion>.<package>.obb, the patch's
	 * entries winning over main's; null when shared storage is not mounted or neither file is
	 * there.
	 */
	public static ZipResourceFile getAPKExpansionZipFile(Context context, int mainVersion, int patchVersion)
			throws IOException {
		if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			return null;
		}
		String packageName = context.getPackageName();
		File obbDir = new File(Environment.getExternalStorageDirectory(), "Android/obb/" + packageName);
		// Version 0 is looked up too; the library skips versions of 0 or less.
		File[] files = {
				new File(obbDir, "main." + mainVersion + "." + packageName + ".obb"),
				new File(obbDir, "patch." + patchVersion + "." + packageName + ".obb")
		};
		ZipResourceFile zipFile = null;
		for (File file : files) {
			if (file.isFile()) {
				if (zipFile == null) {
					zipFile = new ZipResourceFile();
				}
				zipFile.addPatchFile(file);
			}
		}
		return zipFile;
	}
}
