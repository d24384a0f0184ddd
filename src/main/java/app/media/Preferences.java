/*
 * Stores settings as typed key-value pairs in Paper's default book, with one static getter and
 * setter per key, and derives the model name used as the prefix of saved file names. Each getter
 * returns a fixed default when its key was never written. Paper must be initialised before any of
 * these methods runs.
 */
package app.media;

import io.paperdb.Paper;

public class Preferences {

	public static float getShijiao() {
			// Each key must always be written with the type its getter reads, or unboxing the
			// stored value fails at runtime.
			return Paper.book().read("shijiao", 0f);
		}

	public static void setShijiao(float data) {
		Paper.book().write("shijiao", data);
	}

	public static int getWatermark1Flag() {
			// Defaults differ from key to key: 7 here, 3 for watermark2_flag, and 0 for the other
			// int flags.
			return Paper.book().read("watermark1_flag", 7);
		}

	public static void setWatermark1Flag(int data) {
		Paper.book().write("watermark1_flag", data);
	}

	public static int getWatermark2Flag() {
			return Paper.book().read("watermark2_flag", 3);
		}

	public static void setWatermark2Flag(int data) {
		Paper.book().write("watermark2_flag", data);
	}

	public static int getWatermarkIndex() {
			return Paper.book().read("watermark_index", 0);
		}

	public static void setWatermarkIndex(int data) {
		Paper.book().write("watermark_index", data);
	}

	public static float getYunying() {
			// Unlike the other float settings, this one defaults to 1.0 rather than 0.
			return Paper.book().read("yunying", 1.0f);
		}

	public static void setYunying(float data) {
		Paper.book().write("yunying", data);
	}

	public static float getZaodian() {
			return Paper.book().read("zaodian", 0f);
		}

	public static void setZaodian(float data) {
		Paper.book().write("zaodian", data);
	}

	public static void setZhen(boolean p) {
		Paper.book().write("zhen", p);
	}

	public static boolean getZhen() {
		// Defaults to true, while the other boolean settings default to false.
		return Paper.book().read("zhen", true);
	}

	public static void setAgree(boolean p) {
		Paper.book().write("agree", p);
	}

	public static boolean getAgree() {
		return Paper.book().read("agree", false);
	}

	public static float getBaoguang() {
			return Paper.book().read("baoguang", 0f);
		}

	public static void setBaoguang(float data) {
		Paper.book().write("baoguang", data);
	}

	public static void setCheckPremissions(boolean p) {
		// The key string must stay exactly as spelled, or values stored earlier are no longer
		// found and false is returned.
		Paper.book().write("check_premissions", p);
	}

	public static boolean getCheckPremissions() {
		return Paper.book().read("check_premissions", false);
	}

	public static int getDaoshu() {
			return Paper.book().read("daoshu", 0);
		}

	public static void setDaoshu(int data) {
		Paper.book().write("daoshu", data);
	}

	public static int getDatetime0Flag() {
			return Paper.book().read("datetime0_flag", 0);
		}

	public static void setDatetime0Flag(int data) {
		Paper.book().write("datetime0_flag", data);
	}

	public static int getDatetime1Flag() {
			return Paper.book().read("datetime1_flag", 0);
		}

	public static void setDatetime1Flag(int data) {
		Paper.book().write("datetime1_flag", data);
	}

	public static long getDatetime1Value() {
			// When nothing has been written, this returns a fixed long constant rather than
			// anything computed at call time.
			return Paper.book().read("datetime1_value", 1705048462000L);
		}

	public static void setDatetime1Value(long data) {
		Paper.book().write("datetime1_value", data);
	}

	public static int getDatetimeIndex() {
			return Paper.book().read("datetime_index", 0);
		}

	public static void setDatetimeIndex(int data) {
		Paper.book().write("datetime_index", data);
	}

	public static int getFlash() {
			return Paper.book().read("flash", 0);
		}

	public static void setFlash(int data) {
		Paper.book().write("flash", data);
	}

	/**
	 * 0: CM1 1: GR D 2: ES75 3: FX7 4: GZ-DV
	 * @return frame type code
	 */
	public static int getFrameType() {
			return Paper.book().read("frame_type", 0);
		}


	public static void setFront(boolean p) {
		Paper.book().write("front", p);
	}

	public static boolean getFront() {
		return Paper.book().read("front", false);
	}

	public static String getModelName() {
			// Unknown codes, including the unset default of 0, fall through to CM1; e.g. frame
			// type 3 gives FX7. MediaSaver puts this name at the start of every saved file name.
			return switch (getFrameType()) {
				case 1 -> "GR D";
				case 2 -> "ES75";
				case 3 -> "FX7";
				case 4 -> "GZ-DV";
				default -> "CM1";
			};
		}

	public static void setJingxiang(boolean p) {
		Paper.book().write("jingxiang", p);
	}

	public static boolean getJingxiang() {
		return Paper.book().read("jingxiang", false);
	}

	public static float getSewen() {
			return Paper.book().read("sewen", 0f);
		}

	public static void setSewen(float data) {
		Paper.book().write("sewen", data);
	}

}
