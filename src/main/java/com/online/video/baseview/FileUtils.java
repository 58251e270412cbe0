/*
 * Measures files and folders in bytes, adds up each file's channel size while walking folders
 * recursively, turns a byte count into short text with two decimals, and empties folders.
 * getFileSize chooses between the folder walk and the single-file read; deleteRecursively works on
 * its own.
 */
package com.online.video.baseview;

import java.io.File;
import java.io.FileInputStream;
import java.text.DecimalFormat;

public class FileUtils {
	private static final String TAG = "e";

	/**
	 * 获取文件大小
	 */
	public static Long getFileSize(String path) {
		File file = new File(path);
		// Stays 0 when any step throws, because the exception is only printed.
		Long size = 0l;
		try {
			if (file.isDirectory()) {
				size = getDirectorySize(file);
			} else {
				size = getSingleFileSize(file);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return size;
	}

	/**
	 * 获取单个文件的大小
	 */
	private static long getSingleFileSize(File f) throws Exception {
		long size = 0;
		if (f.exists()) {
			FileInputStream fis = new FileInputStream(f);
			try {
				size = fis.getChannel().size();
			} finally {
				fis.close();
			}
		} else {
			// A missing path is created as an empty file and counts as 0 bytes.
			f.createNewFile();
		}
		return size;
	}

	/**
	 * 获取文件夹大小
	 */
	private static long getDirectorySize(File f) throws Exception {
		long size = 0;
		File flist[] = f.listFiles();
		// Subfolders recurse, so the total covers every file at any depth.
		for (int i = 0; i < flist.length; i++) {
			if (flist[i].isDirectory()) {
				size = size + getDirectorySize(flist[i]);
			} else {
				size = size + getSingleFileSize(flist[i]);
			}
		}
		return size;
	}

	/**
	 * 转换文件大小
	 */
	public static String formatFileSize(long fileSize) {
		// Each step up divides by 1024, so 1536 gives "1.50KB" and 500 gives "500.00B".
		DecimalFormat df = new DecimalFormat("#.00");
		String fileSizeString = "";
		if (fileSize == 0) {
			return "0B";
		} else if (fileSize < 1024) {
			fileSizeString = df.format((double) fileSize) + "B";
		} else if (fileSize < 1048576) {
			fileSizeString = df.format((double) fileSize / 1024) + "KB";
		} else if (fileSize < 1073741824) {
			fileSizeString = df.format((double) fileSize / 1048576) + "MB";
		} else {
			fileSizeString = df.format((double) fileSize / 1073741824) + "GB";
		}
		return fileSizeString;
	}

	/**
	 * 清空文件夹
	 */
	public static void deleteRecursively(File fileOrDirectory) {
		// listFiles gives null for a plain file, so nothing happens for one. The contents are
		// removed, subfolders included; the directory itself goes only if it had no entries when
		// listed.
		File[] children = fileOrDirectory.listFiles();
		if (children != null) {
			for (int i = 0; i < children.length; i++) {
				if (children[i].isDirectory()) {
					deleteRecursively(children[i]);
					children[i].delete();
				} else {
					children[i].delete();
				}
			}
			if (children.length == 0) {
				fileOrDirectory.delete();
			}
		}
	}

}
