/*
 * Stand-in for appcompat-v7's AlertDialog, which no registry here serves: the platform dialog,
 * created by Builder.create().
 */
package android.support.v7.app;

import android.content.Context;

/**
 * This extends the platform dialog, unlike appcompat, whose AlertDialog extends AppCompatDialog.
 */
public class AlertDialog extends android.app.AlertDialog {

	protected AlertDialog(Context context) {
		super(context);
	}

	public static class Builder {
		private final Context context;

		public Builder(Context context) {
			this.context = context;
		}

		public AlertDialog create() {
			return new AlertDialog(context);
		}
	}
}
