/*
 * Unchecked base for the SDK's exceptions, so callers are not forced to catch them; each
 * constructor only passes its arguments through to RuntimeException.
 */
package cn.com.obmenix.pdk.exception;

public class PstoreException extends RuntimeException {

	public static final String DEFAULT_AUTH_ERROR_TYPE = "Unknown Error Type";
	public static final String DEFAULT_AUTH_ERROR_DESC = "Unknown Error Description";
	public static final int DEFAULT_AUTH_ERROR_CODE = -1;
	
	public PstoreException() {
		super();
	}

	public PstoreException(String detailMessage) {
		super(detailMessage);
	}

	public PstoreException(String detailMessage, Throwable throwable) {
		super(detailMessage, throwable);
	}

	public PstoreException(Throwable throwable) {
		super(throwable);
	}
	
}
