/*
 * Sends each logging call straight to android.util.Log and filters output by one numeric threshold
 * held in logLevel. Each family of methods compares that threshold with a fixed priority and
 * writes only when the threshold is at or below it: 2 for p and v, 3 for d, 4 for i, 5 for w, 6
 * for e and 7 for wtf. These match android.util.Log's priority constants. The optional log
 * argument is put in brackets ahead of the message. Output exists only in the Android log, so the
 * query, cleanup and option methods do nothing, return fixed values, return null or throw. log()
 * alone chooses the Android method from its own level argument and never consults the threshold.
 */
package com.sap.maf.utilities.logger;

import android.util.Log;

import java.io.Writer;
import java.util.Vector;

/**
 * This class is an implementation of {@link IMAFLogger} based on the android framework {@link Log}
 * logging facility.
 */

public class MAFAndroidLogAdapter implements IMAFLogger {

    /**
     * Marks p output, which is written with Log.d, so it can be told apart from d output under the
     * same tag.
     */
    private static final String PERFORMANCE_PREXIX = "[PERFORMANCE]";
    /**
     * Minimum priority that gets written. It starts at 0, so every level passes until setLogLevel
     * raises it. For example, after setLogLevel(5) only w, e and wtf calls reach the log.
     */
    private int logLevel;

    public MAFAndroidLogAdapter() {
    }

    @Override
    public void setLogLevel(int level) {
		// Any int is stored without a range check. A value above 7 silences every method except
		// log, which ignores this field.
		this.logLevel = level;
	}

    @Override
    public int getLogLevel() {
		return logLevel;
	}

    @Override
    public void p(String tag, String message) {
        // Performance lines use the verbose threshold of 2, not the debug one. They disappear at
        // level 3 even though they are written with Log.d.
        if (logLevel <= 2) {
			Log.d(tag, PERFORMANCE_PREXIX + message);
		}
	}

    @Override
    public void p(String tag, String message, String log) {
        if (logLevel <= 2) {
			// Example: message "took 12ms" with log "req1" gives "[PERFORMANCE][req1]took 12ms".
			// No space separates the parts, and a null log prints as "[null]".
			Log.d(tag, PERFORMANCE_PREXIX + "[" + log + "]" + message);
		}
	}

    @Override
    public void d(String tag, String message) {
        if (logLevel <= 3) {
			Log.d(tag, message);
		}
	}

    @Override
    public void d(String tag, String message, String log) {
        if (logLevel <= 3) {
			// The bracketed log value goes before the message, so log "abc" and message "start"
			// produce "[abc]start". The other variants that take a log argument build their text
			// the same way.
			Log.d(tag, "[" + log + "]" + message);
		}
	}

    @Override
    public void d(String tag, String message, Throwable throwable) {
        if (logLevel <= 3) {
			Log.d(tag, message, throwable);
		}
	}

    @Override
    public void d(String tag, String message, Throwable throwable, String log) {
        if (logLevel <= 3) {
			Log.d(tag, "[" + log + "]" + message, throwable);
		}
	}

    @Override
    public void e(String tag, String message) {
        // Errors pass for every threshold up to 6, so only a level of 7 or more suppresses them.
        if (logLevel <= 6) {
			Log.e(tag, message);
		}
	}

    @Override
    public void e(String tag, String message, String log) {
        if (logLevel <= 6) {
			Log.e(tag, "[" + log + "]" + message);
		}
	}

    @Override
    public void e(String tag, String message, Throwable throwable) {
        if (logLevel <= 6) {
			Log.e(tag, message, throwable);
		}
	}

    @Override
    public void e(String tag, String message, Throwable throwable, String log) {
        if (logLevel <= 6) {
			Log.e(tag, "[" + log + "]" + message, throwable);
		}
	}

    @Override
    public void i(String tag, String message) {
        if (logLevel <= 4) {
			Log.i(tag, message);
		}
	}

    @Override
    public void i(String tag, String message, String log) {
        if (logLevel <= 4) {
			Log.i(tag, "[" + log + "]" + message);
		}
	}

    @Override
    public void i(String tag, String message, Throwable throwable) {
        if (logLevel <= 4) {
			Log.i(tag, message, throwable);
		}
	}

    @Override
    public void i(String tag, String message, Throwable throwable, String log) {
        if (logLevel <= 4) {
			Log.i(tag, "[" + log + "]" + message, throwable);
		}
	}

    @Override
    public void v(String tag, String message) {
        if (logLevel <= 2) {
			Log.v(tag, message);
		}
	}

    @Override
    public void v(String tag, String message, String log) {
        if (logLevel <= 2) {
			Log.v(tag, "["+ log + "]" + message);
		}
	}

    @Override
    public void v(String tag, String message, Throwable throwable) {
        if (logLevel <= 2) {
			Log.v(tag, message, throwable);
		}
	}

    @Override
    public void v(String tag, String message, Throwable throwable, String log) {
        if (logLevel <= 2) {
			Log.v(tag, "["+ log + "]" + message, throwable);
		}
	}

    @Override
    public void w(String tag, Throwable throwable) {
        if (logLevel <= 5) {
			// This overload writes only the throwable, with no message text.
			Log.w(tag, throwable);
		}
	}

    @Override
    public void w(String tag, Throwable throwable, String log) {
        if (logLevel <= 5) {
			// With no message, the entry text is just the bracketed log value, and the throwable
			// is attached to it.
			Log.w(tag, "["+ log + "]", throwable);
		}
	}

    @Override
    public void w(String tag, String message, Throwable throwable) {
        if (logLevel <= 5) {
			Log.w(tag, message, throwable);
		}
	}

    @Override
    public void w(String tag, String message, Throwable throwable, String log) {
        if (logLevel <= 5) {
			Log.w(tag, "["+ log + "]" + message, throwable);
		}
	}

    @Override
    public void w(String tag, String message) {
        if (logLevel <= 5) {
			Log.w(tag, message);
		}
	}

    @Override
    public void w(String tag, String message, String log) {
        if (logLevel <= 5) {
			Log.w(tag, "["+ log + "]" + message);
		}
	}

    @Override
    public void wtf(String tag, Throwable throwable) {
        // 7 is the highest priority checked here, so wtf calls are suppressed only when the level
        // is set above 7.
        if (logLevel <= 7) {
			Log.wtf(tag, throwable);
		}
	}

    @Override
    public void wtf(String tag, Throwable throwable, String log) {
        if (logLevel <= 7) {
			Log.wtf(tag, "["+ log + "]", throwable);
		}
	}

    @Override
    public void wtf(String tag, String message) {
        if (logLevel <= 7) {
			Log.wtf(tag, message);
		}
	}

    @Override
    public void wtf(String tag, String message, String log) {
        if (logLevel <= 7) {
			Log.wtf(tag, "["+ log + "]" + message);
		}
	}

    @Override
    public void wtf(String tag, String message, Throwable throwable) {
        if (logLevel <= 7) {
			Log.wtf(tag, message, throwable);
		}
	}

    @Override
    public void wtf(String tag, String message, Throwable throwable, String log) {
        if (logLevel <= 7) {
			Log.wtf(tag, "["+ log + "]" + message, throwable);
		}
	}

    @Override
    public void terminate() {

	}

    @Override
    public void cleanUp(int arg0) {

	}

    @Override
    public boolean canLog() {
		// Returns true whatever logLevel holds, so it cannot tell a caller whether a given level
		// will be written.
		return true;
	}

    @Override
    public void setHeaderData(String osVersion, String appName,
            String appVersion, String firmwareVersion, String hardwareVersion,
            String userName, String timeZone, String language,
            String deviceName) {
        // Header lines go out through Log.d, so they are skipped under the same rule as d: any
        // threshold above 3.
        if(logLevel > 3)
        {
            return;
        }

		// Each value becomes a separate entry in the form label = value under the fixed tag
		// "HEADER DATA", giving nine entries per call.
		Log.d("HEADER DATA", "osVersion = " + osVersion);
		Log.d("HEADER DATA", "appName = " + appName);
		Log.d("HEADER DATA", "appVersion = " + appVersion);
		Log.d("HEADER DATA", "thirdParty = " + firmwareVersion);
		Log.d("HEADER DATA", "hwVersion = " + hardwareVersion);
		Log.d("HEADER DATA", "user = " + userName);
		Log.d("HEADER DATA", "timeZone = " + timeZone);
		Log.d("HEADER DATA", "language = " + language);
		Log.d("HEADER DATA", "baseUrl = " + deviceName);
	}

    @Override
    public void log(int logLevel, String tag, String message, Throwable throwable, String log) {
        // The switch reads the level parameter, which shadows the field, so no threshold check
        // happens here. A call with level 6 is still written as an error after setLogLevel(7).
        switch(logLevel)
        {
            case 4:
                Log.i(tag, "[" + log + "]" + message, throwable);
                break;
            case 5:
                Log.w(tag, "[" + log + "]" + message, throwable);
                break;
            case 6:
                Log.e(tag, "[" + log + "]" + message, throwable);
                break;
            case 7:
                Log.wtf(tag, "[" + log + "]" + message, throwable);
                break;
            // Any value outside 4 to 7, including 2 and out-of-range numbers, is written at debug
            // priority.
            default:
                Log.d(tag, "[" + log + "]" + message, throwable);
        }
	}

    @Override
    public void logFullLocation(boolean arg0) {
        // not implemented
    }

    @Override
    public void logToAndroid(boolean arg0) {
        //Log remains enabled for Android Developer Tools
        if(arg0 == false)
        {
            // Only false is rejected, because output always goes to the Android log; true is
            // accepted and changes nothing.
            throw new IllegalArgumentException("This value is not changeable for " + this.getClass().getSimpleName());
        }
    }

    @Override
    public boolean logsFullLocation() {
		return false;
	}

    @Override
    public boolean logsToAndroid() {
		return true;
	}

    @Override
    public Vector<?> getLogElements(int logLevel) {
		// No entries are kept, so each query method returns null rather than an empty Vector, and
		// callers must check for null.
		return null;
	}

    @Override
    public Vector<?> getLogElementsByCorrelationId(String id) {
		return null;
	}

    @Override
    public Vector<?> getLogElementsByPID(long logLevel) {
		return null;
	}

    @Override
    public Vector<?> getLogElementsByTag(String tag) {
		return null;
	}

    @Override
    public Vector<?> getLogElementsByTimeStamp(long start, long end) {
		return null;
	}

    @Override
    public void enableNonCriticalLogging() {
        //not supported
    }

    @Override
    public void disableNonCriticalLogging() {
        //not supported
    }

    @Override
    public boolean isNonCriticalLoggingEnabled() {
        return false;
    }

    @Override
    public void write(Writer arg0) {
        // There are no stored entries to write, so callers get UnsupportedOperationException
        // instead of empty output.
        throw new UnsupportedOperationException("This method is not supported for " + this.getClass().getSimpleName());
	}

}
