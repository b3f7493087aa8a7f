package callback;

/**
 * Receives the value entered in an input dialog.
 */
public interface InputCallback {
	void onResult(Object result);
}
