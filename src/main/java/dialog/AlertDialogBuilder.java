/*
 * Sets up an AlertDialog.Builder with a single-line text field in the constructor; create then
 * builds the dialog from it, and each call to create gives a new dialog over the same field.
 */
package dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

import callback.InputCallback;

/**
 * Text input dialog: OK hands the entered text to the callback; an empty entry shows the error
 * message instead.
 */
public class AlertDialogBuilder {
	private final AlertDialog.Builder builder;

	public AlertDialogBuilder(final Context context, int titleId, int messageId, final int errorId, int iconId,
			final InputCallback callback, DialogInterface.OnCancelListener cancelListener) {
		// The field is final so the OK listener can read its text when the button is clicked.
		final EditText input = new EditText(context);
		input.setSingleLine(true);
		builder = new AlertDialog.Builder(context);
		builder.setTitle(titleId);
		builder.setMessage(messageId);
		builder.setIcon(iconId);
		builder.setView(input);
		builder.setOnCancelListener(cancelListener);
		builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				String text = input.getText().toString();
				if (text.length() == 0) {
					Toast.makeText(context, errorId, Toast.LENGTH_SHORT).show();
					return;
				}
				// The callback receives the text as a String through its Object parameter.
				callback.onResult(text);
			}
		});
		// A null listener makes Cancel only dismiss the dialog; the cancel listener set above runs
		// for back-key or outside cancels, not for this button.
		builder.setNegativeButton(android.R.string.cancel, null);
	}

	public AlertDialog create() {
		return builder.create();
	}
}
