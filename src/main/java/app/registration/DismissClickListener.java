package app.registration;

import android.content.DialogInterface;

/**
 * This negative button only closes the dialog and does nothing else.
 */
public final class DismissClickListener implements DialogInterface.OnClickListener {
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
