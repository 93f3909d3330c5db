/*
 * Drives a logger class through reflection alone, so that class is named only by a string. Either
 * constructor builds a map from signature strings such as "d(java.lang.String,java.lang.String)"
 * to the target class's declared methods. Every interface method then looks up its key, invokes
 * the method on the held instance and discards any exception. A missing method therefore becomes a
 * null lookup and a caught NullPointerException. The call then does nothing, or returns false, 0
 * or null if it has a result. The non-critical logging toggles are not forwarded.
 */
package com.sap.maf.utilities.logger;

import java.io.BufferedWriter;
import java.io.Writer;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Vector;

/**
 * This class is an implementation of {@link IMAFLogger} based on the Supportability Logging Framework.
 */
public class MAFSDMLoggerAdapter implements IMAFLogger {

	/**
	 * Fully qualified name that the no-argument constructor passes to Class.forName;
	 * getSupportedSDMLoggerClass also exposes it.
	 */
	private static final String supportedSDMLoggerClass = "com.sap.mobile.lib.supportability.SDMLogger";
	/**
	 * Only returned by getSupportedSDMVersion; nothing in this class compares it with the loaded
	 * class.
	 */
	private static final String supportedSDMVersion = "2.2.1";
	/**
	 * Instance on which every cached Method is invoked. It is typed as Object because its class is
	 * known only by name.
	 */
	private Object sdmLogger;

	/**
	 * Signature-to-Method map that a constructor fills once and that is only read afterwards.
	 * Being volatile, the assigned reference is visible to other threads.
	 */
	private volatile HashMap<String, Method> sdmClassMethods;

	/**
	 * This constructor creates an instance of the used Supportability Logging component.
	 * 
	 * @throws MAFLoggerImplementationNotFoundException
	 */
	public MAFSDMLoggerAdapter() throws MAFLoggerImplementationNotFoundException {
		try {
			// Any Exception from loading or instantiating the class is wrapped in
			// MAFLoggerImplementationNotFoundException, so callers face a single checked type.
			// Causes include an absent class or one without an accessible no-argument constructor.
			Class<?> sdmClass = Class.forName(MAFSDMLoggerAdapter.supportedSDMLoggerClass);
			sdmLogger = sdmClass.newInstance();
			// getDeclaredMethods lists only methods declared by that class itself, not inherited
			// ones. An inherited logging method gets no cache entry, and calls to it do nothing.
			initializeMethodCache(sdmClass.getDeclaredMethods());
		} catch (Exception e) {
			throw new MAFLoggerImplementationNotFoundException(e);
		}
	}
	
	/**
	 * This constructor uses the <code>com.sap.mobile.lib.supportability.SDMLogger</code>
	 * instance that is supplied by the parameter argument.
	 * 
	 * @param logger
	 */
	public MAFSDMLoggerAdapter(Object logger) {
		this.sdmLogger = logger;
		// The supplied object gets no type check, and the cache is built from its runtime class.
		// Any method it lacks makes the matching call a no-op. A null logger fails here with
		// NullPointerException.
		initializeMethodCache(logger.getClass().getDeclaredMethods());
	}

	/**
	 * Init the Logger class method cache, keyed by the method signature.
	 * 
	 * @param methods
	 */
	private void initializeMethodCache(Method[] methods) {
		// A fresh map replaces any earlier one, so the cache holds exactly the methods passed in.
		sdmClassMethods = new HashMap<String, Method>();
		for (final Method method : methods) {
			// Keys take the form name(type,type,...) with no spaces, for example setLogLevel(int)
			// or getLogElementsByTimeStamp(long,long). The lookup strings in the methods below
			// must match this format character for character.
			StringBuilder sig = new StringBuilder();
			sig.append(method.getName()).append('(');
			final Type[] genericParameterTypes = method.getGenericParameterTypes();
			for (int j = 0; j < genericParameterTypes.length; j++) {
				String typeSig;
				// Plain classes use Class.getName, which gives "java.lang.String" or primitive
				// names such as "int" and "boolean". Generic types fall back to toString.
				if (genericParameterTypes[j] instanceof Class) {
					typeSig = ((Class) genericParameterTypes[j]).getName();
				} else {
					typeSig = genericParameterTypes[j].toString();
				}
				// On the last parameter of a varargs method, a trailing "[]" in the type string is
				// rewritten to "...".
				if (method.isVarArgs() && j == genericParameterTypes.length - 1) {
					typeSig = typeSig.replaceFirst("\\[\\]$", "...");
				}
				sig.append(typeSig);

				if (j < genericParameterTypes.length - 1) {
					sig.append(',');
				}
			}
			sig.append(')');
			// If two declared methods produce the same key, the one listed later replaces the
			// earlier one.
			sdmClassMethods.put(sig.toString(), method);
		}
	}

	@Override
	public boolean canLog() {
		try {
			// A missing entry makes invoke throw NullPointerException. That, a null result, a
			// non-Boolean result or any invocation failure all end in false.
			Method method = sdmClassMethods.get("canLog()");
			return ((Boolean) method.invoke(sdmLogger)).booleanValue();
		} catch (Exception e) {
			return false;
		}
	}

	@Override
	public void setLogLevel(int logLevel) {
		Method method;
		try {
			// The int is boxed because Method.invoke takes Object arguments, and reflection
			// unboxes it for the target's int parameter.
			method = sdmClassMethods.get("setLogLevel(int)");
			method.invoke(sdmLogger, Integer.valueOf(logLevel));
		} catch (Exception e) {
			// ignore
		}
	}

	@Override
	public int getLogLevel() {
		Method method;
		// 0 is returned when the method is missing, fails or yields a non-Integer, so callers
		// cannot tell a failure from a real level of 0.
		int logLevel = 0;
		try {
			method = sdmClassMethods.get("getLogLevel()");
			logLevel = ((Integer) method.invoke(sdmLogger)).intValue();
		} catch (Exception e) {
			// ignore
		}
		return logLevel;
	}

	@Override
	public void p(String tag, String message) {
		Method method;
		try {
			// Arguments go in the order the key lists them. Any exception is discarded, including
			// one thrown by the target itself and wrapped in InvocationTargetException.
			method = sdmClassMethods.get("p(java.lang.String,java.lang.String)");
			method.invoke(sdmLogger, tag, message);
		} catch (Exception e) {
			// ignore
		}
	}

	@Override
	public void p(String tag, String message, String log) {
		Method method;
		try {
			method = sdmClassMethods.get("p(java.lang.String,java.lang.String,java.lang.String)");
			method.invoke(sdmLogger, tag, message, log);
		} catch (Exception e) {
		}
	}

	@Override
	public void d(String tag, String message) {
		Method method;
		try {
			method = sdmClassMethods.get("d(java.lang.String,java.lang.String)");
			method.invoke(sdmLogger, tag, message);
		} catch (Exception e) {
			// ignore
		}
	}

	@Override
	public void d(String tag, String message, String log) {
		Method method;
		try {
			method = sdmClassMethods.get("d(java.lang.String,java.lang.String,java.lang.String)");
			method.invoke(sdmLogger, tag, message, log);
		} catch (Exception e) {
			// ignore
		}
	}

	@Override
	public void d(String tag, String message, Throwable throwable) {
		Method method;
		try {
			// Each overload is looked up by its own exact key. A target that declares only some d
			// variants handles those and silently drops the rest.
			method = sdmClassMethods.get("d(java.lang.String,java.lang.String,java.lang.Throwable)");
			method.invoke(sdmLogger, tag, message, throwable);
		} catch (Exception e) {
			// ignore
		}
	}

	@Override
	public void d(String tag, String message, Throwable throwable, String log) {
		Method method;
		try {
			// The key's parameter order, tag, message, throwable and log, must match the target's
			// declaration exactly. A target declaring another order is simply not found.
			method = sdmClassMethods
					.get("d(java.lang.String,java.lang.String,java.lang.Throwable,java.lang.String)");
			method.invoke(sdmLogger, tag, message, throwable, log);
		} catch (Exception e) {
			// ignore
		}
	}

	@Override
	public void e(String tag, String message) {
		Method method;
		try {
			method = sdmClassMethods.get("e(java.lang.String,java.lang.String)");
			method.invoke(sdmLogger, tag, message);
		} catch (Exception e) {
			// ignore
		}
	}

	@Override
	public void e(String tag, String message, String log) {
		Method method;
		try {
			method = sdmClassMethods.get("e(java.lang.String,java.lang.String,java.lang.String)");
			method.invoke(sdmLogger, tag, message, log);
		} catch (Exception e) {
			// ignore
		}
	}

	@Override
	public void e(String tag, String message, Throwable throwable) {
		Method method;
		try {
			method = sdmClassMethods.get("e(java.lang.String,java.lang.String,java.lang.Throwable)");
			method.invoke(sdmLogger, tag, message, throwable);
		} catch (Exception e) {
			// ignore
		}
	}

	@Override
	public void e(String tag, String message, Throwable throwable, String log) {
		Method method;
		try {
			method = sdmClassMethods
					.get("e(java.lang.String,java.lang.String,java.lang.Throwable,java.lang.String)");
			method.invoke(sdmLogger, tag, message, throwable, log);
		} catch (Exception e) {
			// ignore
		}
	}

	@Override
	public void i(String tag, String message) {
		Method method;
		try {
			method = sdmClassMethods.get("i(java.lang.String,java.lang.String)");
			method.invoke(sdmLogger, tag, message);
		} catch (Exception e) {
			// ignore
		}
	}

	@Override
	public void i(String tag, String message, String log) {
		Method method;
		try {
			method = sdmClassMethods.get("i(java.lang.String,java.lang.String,java.lang.String)");
			method.invoke(sdmLogger, tag, message, log);
		} catch (Exception e) {
			// ignore
		}
	}

	@Override
	public void i(String tag, String message, Throwable throwable) {
		Method method;
		try {
			method = sdmClassMethods.get("i(java.lang.String,java.lang.String,java.lang.Throwable)");
			method.invoke(sdmLogger, tag, message, throwable);
		} catch (Exception e) {
			// ignore
		}
	}

	@Override
	public void i(String tag, String message, Throwable throwable, String log) {
		Method method;
		try {
			method = sdmClassMethods
					.get("i(java.lang.String,java.lang.String,java.lang.Throwable,java.lang.String)");
			method.invoke(sdmLogger, tag, message, throwable, log);
		} catch (Exception e) {
			// ignore
		}
	}

	@Override
	public void v(String tag, String message) {
		Method method;
		try {
			// This adapter does no level filtering of its own. Whether v, p or any other call is
			// written is left to the target's configured level.
			method = sdmClassMethods.get("v(java.lang.String,java.lang.String)");
			method.invoke(sdmLogger, tag, message);
		} catch (Exception e) {
			// ignore
		}
	}

	@Override
	public void v(String tag, String message, String log) {
		Method method;
		try {
			method = sdmClassMethods.get("v(java.lang.String,java.lang.String,java.lang.String)");
			method.invoke(sdmLogger, tag, message, log);
		} catch (Exception e) {
			// ignore
		}
	}

	@Override
	public void v(String tag, String message, Throwable throwable) {
		Method method;
		try {
			method = sdmClassMethods.get("v(java.lang.String,java.lang.String,java.lang.Throwable)");
			method.invoke(sdmLogger, tag, message, throwable);
		} catch (Exception e) {
			// ignore
		}
	}

	@Override
	public void v(String tag, String message, Throwable throwable, String log) {
		Method method;
		try {
			method = sdmClassMethods
					.get("v(java.lang.String,java.lang.String,java.lang.Throwable,java.lang.String)");
			method.invoke(sdmLogger, tag, message, throwable, log);
		} catch (Exception e) {
			// ignore
		}
	}

	@Override
	public void w(String tag, Throwable throwable) {
		Method method;
		try {
			// Here the second parameter is a Throwable, so this key differs from
			// w(java.lang.String,java.lang.String) below, and the two are cached separately.
			method = sdmClassMethods.get("w(java.lang.String,java.lang.Throwable)");
			method.invoke(sdmLogger, tag, throwable);
		} catch (Exception e) {
			// ignore
		}
	}

	@Override
	public void w(String tag, Throwable throwable, String log) {
		Method method;
		try {
			method = sdmClassMethods.get("w(java.lang.String,java.lang.Throwable,java.lang.String)");
			method.invoke(sdmLogger, tag, throwable, log);
		} catch (Exception e) {
			// ignore
		}
	}

	@Override
	public void w(String tag, String message, Throwable throwable) {
		Method method;
		try {
			method = sdmClassMethods.get("w(java.lang.String,java.lang.String,java.lang.Throwable)");
			method.invoke(sdmLogger, tag, message, throwable);
		} catch (Exception e) {
			// ignore
		}
	}

	@Override
	public void w(String tag, String message, Throwable throwable, String log) {
		Method method;
		try {
			method = sdmClassMethods
					.get("w(java.lang.String,java.lang.String,java.lang.Throwable,java.lang.String)");
			method.invoke(sdmLogger, tag, message, throwable, log);
		} catch (Exception e) {
			// ignore
		}
	}

	@Override
	public void w(String tag, String message) {
		Method method;
		try {
			method = sdmClassMethods.get("w(java.lang.String,java.lang.String)");
			method.invoke(sdmLogger, tag, message);
		} catch (Exception e) {
			// ignore
		}
	}

	@Override
	public void w(String tag, String message, String log) {
		Method method;
		try {
			method = sdmClassMethods.get("w(java.lang.String,java.lang.String,java.lang.String)");
			method.invoke(sdmLogger, tag, message, log);
		} catch (Exception e) {
			// ignore
		}
	}

	@Override
	public void wtf(String tag, Throwable throwable) {
		Method method;
		try {
			// Severity is chosen only by which method name is looked up; these calls pass no level
			// value.
			method = sdmClassMethods.get("wtf(java.lang.String,java.lang.Throwable)");
			method.invoke(sdmLogger, tag, throwable);
		} catch (Exception e) {
			// ignore
		}
	}

	@Override
	public void wtf(String tag, Throwable throwable, String log) {
		Method method;
		try {
			method = sdmClassMethods.get("wtf(java.lang.String,java.lang.Throwable,java.lang.String)");
			method.invoke(sdmLogger, tag, throwable, log);
		} catch (Exception e) {
			// ignore
		}
	}

	@Override
	public void wtf(String tag, String message) {
		Method method;
		try {
			method = sdmClassMethods.get("wtf(java.lang.String,java.lang.String)");
			method.invoke(sdmLogger, tag, message);
		} catch (Exception e) {
			// ignore
		}
	}

	@Override
	public void wtf(String tag, String message, String log) {
		Method method;
		try {
			method = sdmClassMethods.get("wtf(java.lang.String,java.lang.String,java.lang.String)");
			method.invoke(sdmLogger, tag, message, log);
		} catch (Exception e) {
			// ignore
		}
	}

	@Override
	public void wtf(String tag, String message, Throwable throwable) {
		Method method;
		try {
			method = sdmClassMethods.get("wtf(java.lang.String,java.lang.String,java.lang.Throwable)");
			method.invoke(sdmLogger, tag, message, throwable);
		} catch (Exception e) {
			// ignore
		}
	}

	@Override
	public void wtf(String tag, String message, Throwable throwable, String log) {
		Method method;
		try {
			method = sdmClassMethods
					.get("wtf(java.lang.String,java.lang.String,java.lang.Throwable,java.lang.String)");
			method.invoke(sdmLogger, tag, message, throwable, log);
		} catch (Exception e) {
			// ignore
		}
	}

	@Override
	public void setHeaderData(String osVersion, String appName, String appVersion, String firmwareVersion,
			String hardwareVersion, String userName, String timeZone, String language, String deviceName) {
		Method method;
		try {
			// All nine String parameters appear in the key in declaration order. The arguments are
			// passed by position, so their order here decides which value the target receives for
			// each parameter.
			method = sdmClassMethods
					.get("setHeaderData(java.lang.String,java.lang.String,java.lang.String,java.lang.String,java.lang.String,java.lang.String,java.lang.String,java.lang.String,java.lang.String)");
			method.invoke(sdmLogger, osVersion, appName, appVersion, firmwareVersion, hardwareVersion, userName,
					timeZone, language, deviceName);
		} catch (Exception e) {
			// ignore
		}
	}

	@Override
	public boolean logsFullLocation() {
		try {
			Method method = sdmClassMethods.get("logsFullLocation()");
			return ((Boolean) method.invoke(sdmLogger)).booleanValue();
		} catch (Exception e) {
			return false;
		}
	}

	@Override
	public void logFullLocation(boolean flag) {
		Method method;
		try {
			method = sdmClassMethods.get("logFullLocation(boolean)");
			// The boolean is autoboxed to Boolean for invoke and unboxed again for the target's
			// boolean parameter.
			method.invoke(sdmLogger, flag);
		} catch (Exception e) {
			// ignore
		}
	}

	@Override
	public void log(int logLevel, String tag, String message, Throwable throwable, String log) {
		Method method;
		try {
			// Unlike the fixed-severity methods, this one carries the level as the first argument,
			// boxed to Integer and matched to the int in the key.
			method = sdmClassMethods
					.get("log(int,java.lang.String,java.lang.String,java.lang.Throwable,java.lang.String)");
			method.invoke(sdmLogger, logLevel, tag, message, throwable, log);
		} catch (Exception e) {
			// ignore
		}
	}

	@Override
	public void cleanUp(int logLevel) {
		Method method;
		try {
			method = sdmClassMethods.get("cleanUp(int)");
			method.invoke(sdmLogger, logLevel);
		} catch (Exception e) {
			// ignore
		}
	}

	@Override
	public void terminate() {
		Method method;
		try {
			method = sdmClassMethods.get("terminate()");
			// Afterwards the adapter still holds the same instance and keeps forwarding calls;
			// nothing here records that it was terminated.
			method.invoke(sdmLogger);
		} catch (Exception e) {
			// ignore
		}
	}

	@Override
	public boolean logsToAndroid() {
		try {
			Method method = sdmClassMethods.get("logsToAndroid()");
			return ((Boolean) method.invoke(sdmLogger)).booleanValue();
		} catch (Exception e) {
			return false;
		}
	}

	@Override
	public void logToAndroid(boolean flag) {
		Method method;
		try {
			method = sdmClassMethods.get("logToAndroid(boolean)");
			method.invoke(sdmLogger, flag);
		} catch (Exception e) {
			// ignore
		}
	}

	@Override
	public Vector<?> getLogElements(int logLevel) {
		Method method;
		try {
			method = sdmClassMethods.get("getLogElements(int)");
			// The raw cast lets a null result through as null. A result that is not a Vector
			// throws ClassCastException, which is caught, so the method falls through to null.
			return (Vector) method.invoke(sdmLogger, logLevel);
		} catch (Exception e) {
			// ignore
		}

		return null;
	}

	@Override
	public Vector<?> getLogElementsByTag(String tag) {
		Method method;
		try {
			method = sdmClassMethods.get("getLogElementsByTag(java.lang.String)");
			return (Vector) method.invoke(sdmLogger, tag);
		} catch (Exception e) {
			// ignore
		}
		return null;
	}

	@Override
	public Vector<?> getLogElementsByTimeStamp(long start, long end) {
		Method method;
		try {
			method = sdmClassMethods.get("getLogElementsByTimeStamp(long,long)");
			// Both longs are boxed for invoke and forwarded as given, with no check that start
			// does not come after end.
			return (Vector) method.invoke(sdmLogger, start, end);
		} catch (Exception e) {
			// ignore
		}
		return null;
	}

	@Override
	public Vector<?> getLogElementsByPID(long pid) {
		Method method;
		try {
			method = sdmClassMethods.get("getLogElementsByPID(long)");
			return (Vector) method.invoke(sdmLogger, pid);
		} catch (Exception e) {
			// ignore
		}
		return null;
	}

	@Override
	public Vector<?> getLogElementsByCorrelationId(String id) {
		Method method;
		try {
			method = sdmClassMethods.get("getLogElementsByCorrelationId(java.lang.String)");
			return (Vector) method.invoke(sdmLogger, id);
		} catch (Exception e) {
			// ignore
		}
		return null;
	}

	@Override
	public void write(Writer writer) {
		Method method;
		try {
			// The target method takes a BufferedWriter. Any other Writer is wrapped in one, and
			// the wrapper is flushed afterwards so the data reaches the given writer.
			method = sdmClassMethods.get("write(java.io.BufferedWriter)");
			// A null writer is passed through unchanged as null, leaving its handling to the
			// target.
			BufferedWriter bufferedWriter = (writer == null || writer instanceof BufferedWriter) ? (BufferedWriter) writer
					: new BufferedWriter(writer);
			method.invoke(sdmLogger, bufferedWriter);
			// Only a wrapper created here is flushed. It is never closed, so the caller's writer
			// stays open. If invoke throws, the flush is skipped.
			if (bufferedWriter != writer) {
				bufferedWriter.flush();
			}
		} catch (Exception e) {
			// ignore
		}
	}

	@Override
	public boolean isNonCriticalLoggingEnabled() {
		//not supported
		return false;
	}

	@Override
	public void enableNonCriticalLogging() {
		//not supported
	}

	@Override
	public void disableNonCriticalLogging() {
		//not supported
	}

	/**
	 * This method returns the Supportability Framework component that is used by this class.
	 * 
	 * @return Object An instance of the used Supportability Framework component.
	 */
	public Object getSDMLoggerAsObject() {
		// Returns the live instance the cache was built from. Calls made directly on it bypass
		// this adapter's exception handling.
		return this.sdmLogger;
	}

	/**
	 * This method returns the name of the Supportability Framework component that this class is able to assume.
	 * 
	 * @return String
	 */
	public static String getSupportedSDMLoggerClass() {
		return MAFSDMLoggerAdapter.supportedSDMLoggerClass;
	}

	/**
	 * This method returns the Supportability Framework version number that this class is able to assume.
	 * 
	 * @return String
	 */
	public static String getSupportedSDMVersion() {
		return MAFSDMLoggerAdapter.supportedSDMVersion;
	}

}
