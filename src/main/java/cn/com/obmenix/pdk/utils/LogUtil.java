/*
 * Switchable logging to logcat and to an appended text file. Each level method writes only when
 * GLOBAL and its own level flag are both true; GLOBAL starts false, so nothing reaches logcat
 * until setGLOBAL(true) is called. File logging checks only FILE, which starts true, and ignores
 * GLOBAL. All flags are plain static fields shared by the whole process.
 */
package cn.com.obmenix.pdk.utils;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class LogUtil{
	
	private static boolean GLOBAL = false;
	private static boolean VERBOSE = true;
	private static boolean DEBUG = true;
	private static boolean INFO = true;
	private static boolean WARN = true;
	private static boolean ERROR = true;
	private static boolean FILE = true;

	public static void setGLOBAL(boolean global) {
		GLOBAL = global;
	}

	public static void setVERBOSE(boolean verbose) {
		VERBOSE = verbose;
	}

	public static void setDEBUG(boolean debug) {
		DEBUG = debug;
	}

	public static void setINFO(boolean info) {
		INFO = info;
	}

	public static void setWARN(boolean warn) {
		WARN = warn;
	}

	public static void setERROR(boolean error) {
		ERROR = error;
	}

	public static void setFILE(boolean file) {
		FILE = file;
	}

	/**
	 * VERBOSE.
	 * 
	 * @param tag
	 * @param msg
	 */
	public static void v(String tag, String msg) {
		if (GLOBAL && VERBOSE) {
			// A null message is printed as the text "null" and is not passed to Log as null.
			Log.v(tag, (msg == null) ? "null" : msg);
		}
	}

	/**
	 * DEBUG.
	 * 
	 * @param tag
	 * @param msg
	 */
	public static void d(String tag, String msg) {
		if (GLOBAL && DEBUG) {
			Log.d(tag, (msg == null) ? "null" : msg);
		}
	}

	/**
	 * INFO.
	 * 
	 * @param tag
	 * @param msg
	 */
	public static void i(String tag, String msg) {
		if (GLOBAL && INFO) {
			Log.i(tag, (msg == null) ? "null" : msg);
		}
	}

	/**
	 * WARN.
	 * 
	 * @param tag
	 * @param msg
	 */
	public static void w(String tag, String msg) {
		if (GLOBAL && WARN) {
			Log.w(tag, (msg == null) ? "null" : msg);
		}
	}

	/**
	 * ERROR.
	 * 
	 * @param tag
	 * @param msg
	 */
	public static void e(String tag, String msg) {
		if (GLOBAL && ERROR) {
			Log.e(tag, (msg == null) ? "null" : msg);
		}
	}

	public static void saveLog(String fileName, String msg) {
		// Default location is the obmenix/log folder under the external storage root.
		String filePath = Environment.getExternalStorageDirectory().getPath()
				+ "/obmenix/log";
		saveLog(filePath, fileName, msg);
	}

	/**
	 * Each call opens the file in append mode, writes a line break, a "yyyy-MM-dd HH:mm:ss"
	 * timestamp, a full-width colon and the message, then closes it. Every IOException is printed
	 * and swallowed.
	 */
	public static void saveLog(String filePath, String fileName, String msg) {
		if (!FILE) {
			return;
		}

		File folder = new File(filePath);
		if (!folder.exists()) {
			// The result of mkdirs is not checked; if the folder cannot be made, the FileWriter
			// below fails and that IOException is printed.
			folder.mkdirs();
		}

		File file = new File(filePath + File.separator + fileName);
		if (!file.exists()) {
			try {
				file.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		FileWriter fw = null;
		try {
			fw = new FileWriter(file, true);
			fw.write("\n");
			fw.write(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(
					new Date()) + "：" + msg);
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// Closing in finally releases the file even when a write throws.
			if (fw != null) {
				try {
					fw.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

	}

}
