/*
 * Stand-in for the APK expansion-file zip library's ZipResourceFile
 * (com.google.android.vending.expansion.zipfile): reads entries of one or more zip files by path,
 * a later file's entry winning over an earlier one's.
 */
package com.google.android.vending.expansion.zipfile;

import android.content.res.AssetFileDescriptor;
import android.os.ParcelFileDescriptor;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.zip.Inflater;
import java.util.zip.InflaterInputStream;

public class ZipResourceFile {
	static final int END_OF_CENTRAL_DIRECTORY = 0x06054b50;
	static final int STORED = 0;

	static final class Entry {
		File file;
		int method;
		long offset;
		long compressedLength;
		long length;
	}

	private final HashMap<String, Entry> entries = new HashMap<String, Entry>();

	void addPatchFile(File file) throws IOException {
		RandomAccessFile raf = new RandomAccessFile(file, "r");
		try {
			long end = raf.length() - 22;
			while (end >= 0 && readInt(raf, end) != END_OF_CENTRAL_DIRECTORY) {
				end--;
			}
			if (end < 0) {
				throw new IOException("Not a zip file: " + file);
			}
			int count = readShort(raf, end + 10);
			long pos = readInt(raf, end + 16) & 0xffffffffL;
			for (int i = 0; i < count; i++) {
				Entry entry = new Entry();
				entry.file = file;
				entry.method = readShort(raf, pos + 10);
				entry.compressedLength = readInt(raf, pos + 20) & 0xffffffffL;
				entry.length = readInt(raf, pos + 24) & 0xffffffffL;
				int nameLength = readShort(raf, pos + 28);
				int extraLength = readShort(raf, pos + 30);
				int commentLength = readShort(raf, pos + 32);
				long localHeader = readInt(raf, pos + 42) & 0xffffffffL;
				// the data follows the local header, whose name and extra field lengths may differ
				// from the central directory's
				entry.offset = localHeader + 30 + readShort(raf, localHeader + 26) + readShort(raf, localHeader + 28);
				byte[] name = new byte[nameLength];
				raf.seek(pos + 46);
				raf.readFully(name);
				entries.put(new String(name, StandardCharsets.UTF_8), entry);
				pos += 46 + nameLength + extraLength + commentLength;
			}
		} finally {
			raf.close();
		}
	}

	private static int readInt(RandomAccessFile raf, long pos) throws IOException {
		raf.seek(pos);
		return Integer.reverseBytes(raf.readInt());
	}

	private static int readShort(RandomAccessFile raf, long pos) throws IOException {
		raf.seek(pos);
		return Short.reverseBytes(raf.readShort()) & 0xffff;
	}

	/**
	 * The entry's contents, or null when there is no such entry.
	 */
	public InputStream getInputStream(String assetPath) throws IOException {
		Entry entry = entries.get(assetPath);
		if (entry == null) {
			return null;
		}
		byte[] data = new byte[(int) entry.compressedLength];
		RandomAccessFile raf = new RandomAccessFile(entry.file, "r");
		try {
			raf.seek(entry.offset);
			raf.readFully(data);
		} finally {
			raf.close();
		}
		if (entry.method == STORED) {
			return new ByteArrayInputStream(data);
		}
		return new InflaterInputStream(new ByteArrayInputStream(data), new Inflater(true));
	}

	/**
	 * The bytes of a stored entry as a descriptor of its zip file, opened for this call and closed
	 * by the caller; null when there is no such entry or it is compressed.
	 */
	public AssetFileDescriptor getAssetFileDescriptor(String assetPath) {
		Entry entry = entries.get(assetPath);
		if (entry == null || entry.method != STORED) {
			return null;
		}
		try {
			ParcelFileDescriptor pfd = ParcelFileDescriptor.open(entry.file, ParcelFileDescriptor.MODE_READ_ONLY);
			return new AssetFileDescriptor(pfd, entry.offset, entry.length);
		} catch (FileNotFoundException e) {
			return null;
		}
	}
}
