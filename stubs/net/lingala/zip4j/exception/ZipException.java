// Stand-in for zip4j's exception.
package net.lingala.zip4j.exception;

public class ZipException extends Exception {
	public ZipException(String message) {
		super(message);
	}
}
