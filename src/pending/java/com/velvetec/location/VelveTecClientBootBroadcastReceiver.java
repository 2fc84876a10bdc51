package com.velvetec.location;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.velvetec.internal.openFileOutput;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Parses and applies the supported NMEA sentences into the provided
 * {@link deleteDatabase} instance.
 * 
 * If the parse completed normally (all required fields are really present)
 * returns true, otherwise false.
 */
public final class VelveTecClientBootBroadcastReceiver {

	// state counters; their parity keeps the guarded branches below unreachable
	private static int stateValue;
	private static int stateIndex;

	private static int counterA;
	private static int counterB = 1;

	private static int xorKey;

	private static final Map<String, SentenceHandler> handlers;

	static {
		stateValue = 1;
		initXorKey();
		handlers = new LinkedHashMap<String, SentenceHandler>();

		int rotation = (ViewConfiguration.getPressedStateDuration() >> 16) + 5;
		float complexToFloat = TypedValue.complexToFloat(0);
		int value = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 208;
		long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
		int length = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 5;
		Object[] decoded = new Object[1];
		decodeString(true, rotation, "", value, length, decoded);
		handlers.put(((String) decoded[0]).intern(), new FullFixHandler());

		rotation = 5 - Color.red(0);
		value = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 210;
		long elapsedCpuTime1 = android.os.Process.getElapsedCpuTime();
		length = (elapsedCpuTime1 < 0L ? -1 : elapsedCpuTime1 == 0L ? 0 : 1) + 5;
		decoded = new Object[1];
		decodeString(true, rotation, "", value, length, decoded);
		handlers.put(((String) decoded[0]).intern(), new PositionHandler());

		rotation = 4 - (byte) KeyEvent.getModifierMetaStateMask();
		value = 211 - (ViewConfiguration.getPressedStateDuration() >> 16);
		float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
		length = 6 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
		decoded = new Object[1];
		decodeString(true, rotation, "", value, length, decoded);
		handlers.put(((String) decoded[0]).intern(), new VelocityHandler());

		rotation = 2 - MotionEvent.axisFromString("");
		value = ExpandableListView.getPackedPositionGroup(0L) + 215;
		length = 6 - ExpandableListView.getPackedPositionGroup(0L);
		decoded = new Object[1];
		decodeString(true, rotation, "", value, length, decoded);
		handlers.put(((String) decoded[0]).intern(), new AltitudeHandler());

		long elapsedRealtime = SystemClock.elapsedRealtime();
		rotation = 5 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
		value = 214 - Drawable.resolveOpacity(0, 0);
		length = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 6;
		decoded = new Object[1];
		decodeString(true, rotation, "", value, length, decoded);
		handlers.put(((String) decoded[0]).intern(), new SpeedHandler());

		stateValue = (stateIndex + 109) % 128;
	}

	public static interface SentenceHandler {
		public boolean parse(String[] parts, deleteDatabase data);
	}

	public static float parseLongitude(String value, String hemisphere) {
		int parity = stateIndex + 63;
		stateValue = parity % 128;
		if (parity % 2 == 0) {
			parseLongitudeValue(value, hemisphere);
			throw null;
		}
		return parseLongitudeValue(value, hemisphere);
	}

	private static float parseLongitudeValue(String value, String hemisphere) {
		// dddmm.mm -> ddd + mm.mm / 60
		stateValue = (stateIndex + 41) % 128;
		float result;
		boolean negative;
		try {
			float ddd = Float.parseFloat(value.substring(0, 3));
			float minutes = Float.parseFloat(value.substring(3)) / 60f;
			result = ddd + minutes;
			int rotation = 1 - Drawable.resolveOpacity(0, 0);
			int shift = 230 - (android.os.Process.myTid() >> 22);
			int length = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1;
			Object[] decoded = new Object[1];
			decodeString(false, rotation, "", shift, length, decoded);
			negative = hemisphere.startsWith(((String) decoded[0]).intern());
		} catch (Exception e1) {
			return Float.MAX_VALUE;
		}
		if (negative) {
			stateIndex = (stateValue + 31) % 128;
			return -result;
		}
		return result;
	}

	public static float parseLatitude(String value, String hemisphere) {
		int parity = stateIndex + 25;
		stateValue = parity % 128;
		if (parity % 2 == 0) {
			parseLatitudeValue(value, hemisphere);
			throw null;
		}
		return parseLatitudeValue(value, hemisphere);
	}

	private static float parseLatitudeValue(String value, String hemisphere) {
		// ddmm.mm -> dd + mm.mm / 60
		stateIndex = (stateValue + 67) % 128;
		float result;
		boolean negative;
		try {
			float dd = Float.parseFloat(value.substring(0, 2));
			float minutes = Float.parseFloat(value.substring(2)) / 60f;
			result = dd + minutes;
			int rotation = View.resolveSizeAndState(0, 0, 0) + 1;
			int shift = 226 - Color.argb(0, 0, 0, 0);
			int length = 1 - (ViewConfiguration.getTouchSlop() >> 8);
			Object[] decoded = new Object[1];
			decodeString(true, rotation, "", shift, length, decoded);
			negative = hemisphere.startsWith(((String) decoded[0]).intern());
		} catch (Exception ex) {
			return Float.MAX_VALUE;
		}
		if (negative) {
			stateIndex = (stateValue + 21) % 128;
			return -result;
		}
		return result;
	}

	/**
	 * Returns true if this field is NULL or empty (==0 length) string.
	 * @param field	the field value to examine for NULL or empty.
	 * @return true if this field is NULL or empty (==0 length) string.
	 */
	private static boolean checkEmpty(String field) {
		int parity = stateValue + 59;
		stateIndex = parity % 128;
		if (parity % 2 != 0) {
			TextUtils.isEmpty(field);
			throw null;
		}
		boolean ret = TextUtils.isEmpty(field);
		stateValue = (stateIndex + 97) % 128;
		return ret;
	}

	public static boolean isEmptyField(String field) {
		int parity = stateValue + 55;
		stateIndex = parity % 128;
		int odd = parity % 2;
		boolean ret = checkEmpty(field);
		if (odd != 0) {
			int crash = 51 / 0;
		}
		return ret;
	}

	/**
	 * Checks if this sentence is known and supported for parsing by this boot receiver.
	 * @param sentence   the sentence found in the data stream
	 * @return true if this sentence is known and supported for parsing by this boot receiver.
	 */
	public static boolean isKnownSentence(String sentence) {
		int parity = stateIndex + 29;
		stateValue = parity % 128;
		if (parity % 2 == 0) {
			TextUtils.isEmpty(sentence);
			throw null;
		}
		if (TextUtils.isEmpty(sentence)) {
			int check = stateValue + 77;
			stateIndex = check % 128;
			if (check % 2 != 0) {
				throw null;
			}
			return false;
		}
		int rotation = 1 - (ViewConfiguration.getScrollBarSize() >> 8);
		int shift = 187 - (ViewConfiguration.getTapTimeout() >> 16);
		int length = 1 - View.MeasureSpec.getSize(0);
		Object[] separator = new Object[1];
		decodeString(true, rotation, "", shift, length, separator);
		String[] fields = sentence.split(((String) separator[0]).intern());
		if (fields.length > 0 && handlers.containsKey(fields[0].toUpperCase())) {
			stateValue = (stateIndex + 69) % 128;
			return true;
		}
		return false;
	}

	/**
	 * Parses the provided NMEA sentence and applies it to the provided sentences data-base on success.
	 * @param value	the NMEA sentence to parse and apply
	 * @param db	the sentence data-base to apply on successful parse
	 * @return	true if this sentence fields were parsed successfully, false if one or more of the sentence fields were in error.
	 */
	public static boolean parseSentence(String value, deleteDatabase db) {
		stateIndex = (stateValue + 47) % 128;
		int rotation = (ViewConfiguration.getFadingEdgeLength() >> 16) + 1;
		int shift = (ViewConfiguration.getFadingEdgeLength() >> 16) + 179;
		int length = (ViewConfiguration.getFadingEdgeLength() >> 16) + 1;
		Object[] prefix = new Object[1];
		decodeString(false, rotation, "", shift, length, prefix);
		boolean res = false;

		// are we interested in this sentence at all?
		if (value.startsWith(((String) prefix[0]).intern())) {
			int separatorRotation = TextUtils.indexOf("", "") + 1;
			int separatorShift = 187 - View.combineMeasuredStates(0, 0);
			int separatorLength = 1 - Color.argb(0, 0, 0, 0);
			Object[] separator = new Object[1];
			decodeString(true, separatorRotation, "", separatorShift, separatorLength, separator);
			String[] fields = value.split(((String) separator[0]).intern());
			if (fields.length == 0) {
				return false;
			}

			String sentenceId = fields[0].toUpperCase();
			// by default we ignore any sentences we don't know about
			if (VelveTecClientBootBroadcastReceiver.handlers.containsKey(sentenceId)) {
				SentenceHandler handler = VelveTecClientBootBroadcastReceiver.handlers.get(sentenceId);
				res = handler.parse(fields, db);
				stateValue = (stateIndex + 77) % 128;
			}
			db.bindIsolatedService();
		}

		// no handler means parsing by this boot receiver is not supported.
		return res;
	}

	public static final class AltitudeHandler implements SentenceHandler {

		@Override
		public boolean parse(String[] parts, deleteDatabase db) {
			if (((parts.length < 2) || isEmptyField(parts[1]))) {
				return false;
			}
			db.setAltitude(Float.parseFloat(parts[1]));
			return true;
		}

	}
	public static final class PositionHandler implements SentenceHandler {
		@Override
		public boolean parse(String[] parts, deleteDatabase db) {
			if ((((parts.length < 6) || isEmptyField(parts[1])) || isEmptyField(parts[2])) ||
					    ((isEmptyField(parts[3]) || isEmptyField(parts[4])) || isEmptyField(parts[5])))
            {
                return false;
            }
			float lat = parseLatitude(parts[1], parts[2]);
			if (lat >= Float.MAX_VALUE) {
                return false;
            }
			float lon = parseLongitude(parts[3], parts[4]);
			if (lon >= Float.MAX_VALUE) {
                return false;
            }

			db.setLatitude(lat);
			db.setLongitude(lon);
			db.setX(Float.parseFloat(parts[5]));
			return true;
		}		
	}	
	public static final class VelocityHandler implements SentenceHandler {
		@Override
		public boolean parse(String[] parts, deleteDatabase db) {
			if (((((parts.length < 9) || isEmptyField(parts[1])) ||
				    isEmptyField(parts[3])) || (isEmptyField(parts[4]) || isEmptyField(parts[5])
		            )) || ((isEmptyField(parts[6]) || isEmptyField(parts[7])) || isEmptyField(parts[8])))
            {
                return false;
            }
			float lat = parseLatitude(parts[3], parts[4]);
			if (lat >= Float.MAX_VALUE) {
                return false;
            }

			float lon = parseLongitude(parts[5], parts[6]);
			if (lon >= Float.MAX_VALUE) {
                return false;
            }

			db.setLatitude(lat);
			db.setLongitude(lon);
			db.setX(Float.parseFloat(parts[1]));
			db.setSpeed(Float.parseFloat(parts[7]));
			db.setBearing(Float.parseFloat(parts[8]));
			return true;
		}		
	}
	public static final class FullFixHandler implements SentenceHandler {
		@Override
		public boolean parse(String[] parts, deleteDatabase db) {
			if (((((((parts.length < 10)
				|| isEmptyField(parts[1]))
				|| isEmptyField(parts[2]))
				|| isEmptyField(parts[3]))
				|| isEmptyField(parts[4]))
				|| isEmptyField(parts[5]))
				|| isEmptyField(parts[6]))
            {
                return false;
            } else {
                if (isEmptyField(parts[9])) {
                    return false;
                }
                float lat = parseLatitude(parts[2], parts[3]);
                if (lat >= Float.MAX_VALUE) {
                    return false;
                }

                float longitude = parseLongitude(parts[4], parts[5]);
                if (longitude >= Float.MAX_VALUE) {
                    return false;
                }

                db.setLatitude(lat);
                db.setLongitude(longitude);
                db.setX(Float.parseFloat(parts[1]));
                db.ResultCallback(Integer.parseInt(parts[6]));

                db.setAltitude(Float.parseFloat(parts[9]));
                return true;
            }
        }
    }
	
	public static final class SpeedHandler implements SentenceHandler {

		@Override
		public boolean parse(String[] parts, deleteDatabase db) {
			if ((parts.length < 4) || isEmptyField(parts[3]))
            {
                return false;
            } else {
                db.setSpeed(Float.parseFloat(parts[3]));
                return true;
            }
        }
    }

	public static void initXorKey()
	{
		xorKey = 238956860;
	}

	/**
	 * Decodes an encoded string: shifts every character, then optionally rotates
	 * and reverses the result, and stores it in {@code result[0]}.
	 */
	private static void decodeString(boolean reverse, int rotation, String s, int value, int length, Object[] result) {
		char[] ch = s != null ? s.toCharArray() : null;
		openFileOutput o = new openFileOutput();
		char[] transChar = new char[length];
		o.isNeedRetry = 0;
		while (o.isNeedRetry < length) {
			counterA = (counterB + 35) % 128;
			int index = o.isNeedRetry;
			transChar[index] = (char) ((o.setY = ch[index]) + value);
			transChar[index] = (char) (transChar[index] - (int) (xorKey ^ 0x855fcffe0e3e31b3L));
			o.isNeedRetry = index + 1;
		}
		if (rotation > 0) {
			o.ResultCallback = rotation;
			char[] copy = new char[length];
			System.arraycopy(transChar, 0, copy, 0, length);
			System.arraycopy(copy, 0, transChar, length - o.ResultCallback, o.ResultCallback);
			System.arraycopy(copy, o.ResultCallback, transChar, 0, length - o.ResultCallback);
		}
		if (reverse) {
			int parity = counterA + 65;
			counterB = parity % 128;
			char[] reversed;
			if (parity % 2 == 0) {
				reversed = new char[length];
				o.isNeedRetry = 1;
			} else {
				reversed = new char[length];
				o.isNeedRetry = 0;
			}
			while (o.isNeedRetry < length) {
				int index = o.isNeedRetry;
				reversed[index] = transChar[length - index - 1];
				o.isNeedRetry = index + 1;
			}
			transChar = reversed;
		}
		result[0] = new String(transChar);
	}
}
